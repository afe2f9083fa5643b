/*
 * Reads the flag from the ModuleSwitch in AppController's module map, so it reflects the stored
 * preference.
 */
package app.core;

public class DefaultFeatureFlags implements FeatureFlags {

    @Override
    public boolean isEnabled() {
        return ((ModuleSwitch) ((AppController) AppHost.getApp()).getModule("deerll_mod")).isEnabled();
    }
}
