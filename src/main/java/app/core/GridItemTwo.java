package app.core;

/**
 * The second video sites box.
 */
public class GridItemTwo extends GridItemThree {

    @Override
    AdContainer container(AdManager ads) {
        return ads.getVideoSites2Ad();
    }
}
