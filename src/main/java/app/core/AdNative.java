/*
 * Marker type for a loaded native ad; AdWebNative implements it here.
 */
package app.core;

public interface AdNative {
}
