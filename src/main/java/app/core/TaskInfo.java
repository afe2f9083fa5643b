package app.core;

/**
 * What a task works on.
 */
public interface TaskInfo {
}
