/*
 * Behaves exactly like GridItemFour; it adds nothing.
 */
package app.core;

public class GridItemSeven extends GridItemFour {
}
