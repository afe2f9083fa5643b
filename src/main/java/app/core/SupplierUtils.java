package app.core;

public final class SupplierUtils {

    public static <T> ValueSupplier<T> wrap(T instance) {
        return () -> instance;
    }

    public static <T> ValueSupplier<T> wrap(ValueSupplier<T> supplier) {
        return new ValueSupplier<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T get() {
                if (!done) {
                    value = supplier.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
