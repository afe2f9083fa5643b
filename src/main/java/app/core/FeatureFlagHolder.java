package app.core;

public final class FeatureFlagHolder implements ValueSupplier {
    /**
     * Shared instance backed by DefaultFeatureFlags, and isEnabled always reads through it.
     */
    public static FeatureFlagHolder instance = new FeatureFlagHolder();
    public final ValueSupplier<FeatureFlags> provider;

    public FeatureFlagHolder() {
        this(SupplierUtils.wrap(new DefaultFeatureFlags()));
    }

    public FeatureFlagHolder(ValueSupplier<FeatureFlags> supplier) {
        // The supplier is wrapped here even when the no-arg constructor has already wrapped it.
        this.provider = SupplierUtils.wrap(supplier);
    }

    public static boolean isEnabled() {
        return ((FeatureFlags) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureFlags) this.provider.get();
    }
}
