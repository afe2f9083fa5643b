/*
 * Carries a status int, declared volatile so a value set on one thread is visible when read on
 * another.
 */
package app.core;

public class TaskEvent {

    private volatile int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
