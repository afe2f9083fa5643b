/*
 * A named boolean stored in the shared preferences under its own name, false until it is set.
 */
package app.core;

public class ModuleSwitch {

    private final String name;

    public ModuleSwitch(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return AppHost.prefs().getBoolean(name, false);
    }

    public void setEnabled(boolean enabled) {
        AppHost.prefs().edit().putBoolean(name, enabled).apply();
    }
}
