/*
 * Callback for a state change identified by a message id, and for a task result together with its
 * event and task info.
 */
package app.core;

public interface ContentListener {

    void onStateChanged(int msgId);

    void handleResult(TaskEvent event, TaskInfo taskInfo, Object result);
}
