/*
 * Marker interface for config listeners; it declares no methods.
 */
package app.core;

public interface ConfigListener {
}
