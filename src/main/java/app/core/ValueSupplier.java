package app.core;

public interface ValueSupplier<T> extends ValueProvider<T> {
}
