/*
 * Keeps one AdContainer for each of four home-grid ad positions, and each GridItemThree subclass
 * reads one of them when it binds. AppController.prepareHome fills the video-sites, roulette and
 * movie containers with placeholders. It does not set the second video-sites container, so that
 * one stays null unless it is set elsewhere, and GridItemTwo then shows a text label.
 */
package app.core;

public class AdManager {

    private AdContainer videoSitesAd;
    private AdContainer videoSites2Ad;
    private AdContainer rouletteAd;
    private AdContainer movieAd;

    public AdContainer getVideoSitesAd() {
        return videoSitesAd;
    }

    public void setVideoSitesAd(AdContainer container) {
        videoSitesAd = container;
    }

    public AdContainer getVideoSites2Ad() {
        return videoSites2Ad;
    }

    public void setVideoSites2Ad(AdContainer container) {
        videoSites2Ad = container;
    }

    public AdContainer getRouletteAd() {
        return rouletteAd;
    }

    public void setRouletteAd(AdContainer container) {
        rouletteAd = container;
    }

    public AdContainer getMovieAd() {
        return movieAd;
    }

    public void setMovieAd(AdContainer container) {
        movieAd = container;
    }
}
