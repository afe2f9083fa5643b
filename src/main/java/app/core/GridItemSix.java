package app.core;

/**
 * The movie box.
 */
public class GridItemSix extends GridItemThree {

    @Override
    AdContainer container(AdManager ads) {
        return ads.getMovieAd();
    }
}
