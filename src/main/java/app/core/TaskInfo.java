/*
 * A marker interface with no methods; SiteEntry implements it so a site can be passed to
 * TaskRunner.
 */
package app.core;

public interface TaskInfo {
}
