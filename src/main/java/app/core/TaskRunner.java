/*
 * Removes a site from SiteStore on a new thread and reports on the app handler thread: status 0 on
 * success, 2 otherwise. info must be a SiteEntry, or the cast throws.
 */
package app.core;

public class TaskRunner {

    public void run(ContentListener listener, TaskEvent event, TaskInfo info) {
        AppController app = (AppController) AppHost.getApp();
        new Thread(() -> {
            event.setStatus(app.getSiteStore().remove((SiteEntry) info) ? 0 : 2);
            app.handler.post(() -> listener.handleResult(event, info, null));
        }).start();
    }
}
