/*
 * Bundles a config source, a set of listener holders and an executor into public final fields. It
 * keeps the caller's set as given and dispatches nothing itself.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.Executor;

public class ConfigDispatcher {

    public final ConfigSource source;
    public final Set<ListenerHolder<ConfigListener>> listeners;
    public final Executor executor;

    public ConfigDispatcher(ConfigSource source, Set<ListenerHolder<ConfigListener>> listeners, Executor executor) {
        this.source = source;
        this.listeners = listeners;
        this.executor = executor;
    }
}
