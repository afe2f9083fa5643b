/*
 * Looks up a declared no-argument method by class name and method name and makes it accessible.
 * Returns null when the class or the method is not found.
 */
package app.core;

import java.lang.reflect.Method;

public class TaskContext {

    public Method findMethod(String className, String methodName) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
