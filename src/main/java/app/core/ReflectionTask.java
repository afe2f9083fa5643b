/*
 * Callable that looks up a method through the TaskContext by class and method name. Only when a
 * method is found does it run the subclass's collect step, which can use the public method field
 * and write into the builder. A missing method makes call return null without collecting, and
 * exceptions from collect pass to whoever runs the task.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ReflectionTask implements Callable<Void> {

    public Method method;
    public final SignalData.Builder builder;
    private final TaskContext context;
    private final String className;
    private final String methodName;

    public ReflectionTask(TaskContext context, String className, String methodName, SignalData.Builder builder, int index, int code) {
        this.context = context;
        this.className = className;
        this.methodName = methodName;
        this.builder = builder;
    }

    @Override
    public Void call() throws Exception {
        method = context.findMethod(className, methodName);
        if (method != null) {
            collect();
        }
        return null;
    }

    public abstract void collect() throws IllegalAccessException, InvocationTargetException;
}
