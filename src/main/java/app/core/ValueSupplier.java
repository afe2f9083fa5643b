package app.core;

public interface ValueSupplier<T> {

    T get();
}
