// Stand-in for Facebook Audience Network (an ad service, not rebuilt): ads never fill.
// What buildLoadAdConfig() builds: the listener that the (never filled) load answers.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig {
    AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    static void noFill(Ad ad, LoadAdConfig config) {
        if (config != null && config.listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(ad, AdError.NO_FILL));
        }
    }
}
