/*
 * Dagger factory that builds a ConfigDispatcher from three injected providers: the config source,
 * the set of listener holders, and the executor. create is a static shortcut for the constructor.
 * The factory only stores the providers and resolves them when a dispatcher is requested.
 */
package app.core;

import dagger.internal.Factory;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<ConfigDispatcher> {

    public final Provider<ConfigSource> configProvider;
    public final Provider<Set<ListenerHolder<ConfigListener>>> listenersProvider;
    public final Provider<Executor> executorProvider;

    public ProviderFactory(Provider<ConfigSource> configProvider, Provider<Set<ListenerHolder<ConfigListener>>> listenersProvider, Provider<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.listenersProvider = listenersProvider;
        this.executorProvider = executorProvider;
    }

    public static ProviderFactory create(Provider<ConfigSource> configProvider, Provider<Set<ListenerHolder<ConfigListener>>> listenersProvider, Provider<Executor> executorProvider) {
        return new ProviderFactory(configProvider, listenersProvider, executorProvider);
    }

    @Override
    public final ConfigDispatcher get() {
        // Each call resolves all three providers again and builds a new dispatcher, so instances
        // are not shared unless the providers themselves return shared objects.
        return new ConfigDispatcher(this.configProvider.get(), this.listenersProvider.get(), this.executorProvider.get());
    }
}
