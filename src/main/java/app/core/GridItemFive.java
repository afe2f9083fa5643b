package app.core;

/**
 * The roulette box.
 */
public class GridItemFive extends GridItemThree {

    @Override
    AdContainer container(AdManager ads) {
        return ads.getRouletteAd();
    }
}
