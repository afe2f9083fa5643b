/*
 * Holds a process-wide FeatureFlags supplier and exposes a static shortcut for its enabled flag.
 * The default instance supplies a DefaultFeatureFlags, computed once through memoization.
 */
package app.core;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FeatureFlagHolder implements Supplier<FeatureFlags> {
    /**
     * Static and mutable, so isEnabled reads whichever holder is stored here when it is called.
     */
    public static FeatureFlagHolder instance = new FeatureFlagHolder();
    public final Supplier<FeatureFlags> provider;

    public FeatureFlagHolder() {
        this(Suppliers.ofInstance(new DefaultFeatureFlags()));
    }

    public FeatureFlagHolder(Supplier<FeatureFlags> supplier) {
        // The supplier is memoized here even when the no-arg constructor has already wrapped it.
        this.provider = Suppliers.memoize(supplier);
    }

    public static boolean isEnabled() {
        // Routes through the memoized provider, so the first call fixes the FeatureFlags instance
        // for later calls.
        return instance.get().isEnabled();
    }

    @Override
    public final FeatureFlags get() {
        return this.provider.get();
    }
}
