/*
 * Walks an object graph by reflection, one step at a time. Each step either reads a declared field
 * or invokes a public method on the current object, then wraps the result in a new AdConfigSaver,
 * so steps chain as of(x).field(a).call(b). Every reflective failure is rethrown as an
 * IllegalStateException.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AdConfigSaver {

    private final Object target;

    private AdConfigSaver(Object target) {
        this.target = target;
    }

    public static AdConfigSaver of(Object target) {
        return new AdConfigSaver(target);
    }

    public AdConfigSaver field(String name) {
        try {
            // getDeclaredField searches only the runtime class itself, so a field declared in a
            // superclass is not found. A null field value becomes the next target, and the next
            // step on it throws NullPointerException.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return of(field.get(target));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public AdConfigSaver call(String name) {
        return callWithArgs(name, new Object[0]);
    }

    public AdConfigSaver callWithArgs(String name, Object[] args) {
        try {
            for (Method method : target.getClass().getMethods()) {
                // The first public method whose name and argument count match is used; argument
                // types are not compared.
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return of(method.invoke(target, args));
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
