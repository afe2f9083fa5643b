/*
 * Creates a new FailureEvent on every call; nothing is cached.
 */
package app.core;

public class TaskFactory {

    public FailureEvent createFailureEvent() {
        return new FailureEvent();
    }
}
