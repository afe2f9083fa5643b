/*
 * Generic marker for a holder of a listener of type T; it declares no methods.
 */
package app.core;

public interface ListenerHolder<T> {
}
