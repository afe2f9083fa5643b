/*
 * Grid cell that shows the movie ad container, or a label when there is no ad.
 */
package app.core;

public class GridItemSix extends GridItemThree {

    @Override
    AdContainer container(AdManager ads) {
        return ads.getMovieAd();
    }
}
