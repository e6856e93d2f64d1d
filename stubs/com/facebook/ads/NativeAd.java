// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
// A native ad; since nothing fills, none is ever handed out, and its texts are empty.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickable) {
    }

    @Override
    public void destroy() {
    }
}
