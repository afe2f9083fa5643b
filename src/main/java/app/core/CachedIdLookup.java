/*
 * Reads a Long once by reflectively invoking a static method and copies that shared value into
 * each task's builder. The first caller to run collect pays for the invocation; every later caller
 * reuses the cached result.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

public final class CachedIdLookup extends ReflectionTask {

    // Looked up once and shared by all instances
    public static volatile Long cachedValue;
    public static final Object cacheLock = new Object();

    public CachedIdLookup(TaskContext context, String className, String methodName, SignalData.Builder builder, int index, int code) {
        super(context, className, methodName, builder, index, 33);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking. The volatile field lets the unlocked check skip the lock once a
        // value is published, and the second check stops two racing threads from both invoking the
        // method.
        if (cachedValue == null) {
            synchronized (cacheLock) {
                if (cachedValue == null) {
                    // Passing null as the receiver means the reflected method must be static; its
                    // result must be a Long or the cast throws.
                    cachedValue = (Long) this.method.invoke(null);
                }
            }
        }
        // Locking the builder keeps this write from interleaving with other code that synchronizes
        // on the same builder.
        synchronized (this.builder) {
            this.builder.setValue(cachedValue);
        }
    }
}
