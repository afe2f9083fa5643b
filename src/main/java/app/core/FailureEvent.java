/*
 * TaskEvent subtype that marks a failed task; it adds no members.
 */
package app.core;

public class FailureEvent extends TaskEvent {
}
