/*
 * Holds the view that one home-grid ad position may show, with a flag saying whether to show it
 * and a placeholder flag.
 */
package app.core;

import android.view.View;

public class AdContainer {

    private View adView;
    /**
     * GridItemThree shows the ad view only when this is true and the view is non-null.
     */
    private boolean showAd;
    private boolean placeholder;

    public AdContainer() {
    }

    public AdContainer(View adView) {
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }
}
