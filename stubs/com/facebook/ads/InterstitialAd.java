// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd() {
    }

    public void loadAd(LoadAdConfig config) {
        LoadAdConfig.noFill(this, config);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
    }
}
