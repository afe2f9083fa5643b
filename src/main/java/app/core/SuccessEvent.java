/*
 * A TaskEvent subtype with no members of its own; it only adds a distinct type.
 */
package app.core;

public class SuccessEvent extends TaskEvent {
}
