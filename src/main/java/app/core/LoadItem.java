package app.core;

/**
 * Marker interface for a loadable item; it declares no methods.
 */
public interface LoadItem {
}
