package app.core;

import java.lang.reflect.Method;

public class TaskContext {

    /**
     * The class's method of that name taking no arguments, or null when there is none.
     */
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
