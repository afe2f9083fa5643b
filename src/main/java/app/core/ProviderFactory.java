package app.core;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Factory that builds a new ConfigDispatcher on every get() call, without caching any instance.
 */
public final class ProviderFactory implements ValueFactory {

    public final ValueProvider<ConfigSource> configProvider;
    public final ValueProvider<Set<ListenerHolder<ConfigListener>>> listenersProvider;
    public final ValueProvider<Executor> executorProvider;

    public ProviderFactory(ValueProvider<ConfigSource> configProvider, ValueProvider<Set<ListenerHolder<ConfigListener>>> listenersProvider, ValueProvider<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.listenersProvider = listenersProvider;
        this.executorProvider = executorProvider;
    }

    public static ProviderFactory create(ValueProvider<ConfigSource> configProvider, ValueProvider<Set<ListenerHolder<ConfigListener>>> listenersProvider, ValueProvider<Executor> executorProvider) {
        return new ProviderFactory(configProvider, listenersProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // All three providers are queried on each call, so each dispatcher gets whatever instances
        // they return at that moment.
        return new ConfigDispatcher(this.configProvider.get(), this.listenersProvider.get(), this.executorProvider.get());
    }
}
