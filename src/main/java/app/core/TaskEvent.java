package app.core;

/**
 * A task's outcome: status 0 done, 2 failed.
 */
public class TaskEvent {

    private volatile int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
