/*
 * Contract for a single boolean switch; DefaultFeatureFlags reads it from a stored module
 * preference.
 */
package app.core;

public interface FeatureFlags {

    boolean isEnabled();
}
