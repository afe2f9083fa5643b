package app.core;

public interface ValueFactory<T> extends ValueProvider<T> {
}
