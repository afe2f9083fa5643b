package app.core;

/**
 * Reads the "deerll_mod" module switch on each call.
 */
public class DefaultFeatureFlags implements FeatureFlags {

    @Override
    public boolean isEnabled() {
        return ((ModuleSwitch) ((AppController) AppHost.getApp()).getModule("deerll_mod")).isEnabled();
    }
}
