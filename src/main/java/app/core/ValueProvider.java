package app.core;

public interface ValueProvider<T> {

    T get();
}
