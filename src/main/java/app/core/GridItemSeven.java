package app.core;

/**
 * A site link that takes the whole row.
 */
public class GridItemSeven extends GridItemFour {
}
