package app.core;

/**
 * Marker interface for a config source; it declares no methods.
 */
public interface ConfigSource {
}
