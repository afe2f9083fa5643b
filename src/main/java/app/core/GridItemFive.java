/*
 * Grid cell that shows the roulette ad container, or a label when there is no ad.
 */
package app.core;

public class GridItemFive extends GridItemThree {

    @Override
    AdContainer container(AdManager ads) {
        return ads.getRouletteAd();
    }
}
