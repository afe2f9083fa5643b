/*
 * Grid cell that shows the second video-sites ad container, or a label when it is missing.
 */
package app.core;

public class GridItemTwo extends GridItemThree {

    @Override
    AdContainer container(AdManager ads) {
        return ads.getVideoSites2Ad();
    }
}
