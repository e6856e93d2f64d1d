// Stand-in for the IronSource mediation SDK (an ad service, not rebuilt): ads never fill.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static InterstitialListener interstitialListener;

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        // Size is ignored here.
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Always fails with no fill; no ad is ever requested.
            if (banner.listener != null) banner.listener.onBannerAdLoadFailed(IronSourceError.NO_FILL);
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.listener = null;
    }

    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialAdLoadFailed(IronSourceError.NO_FILL));
        }
    }

    public static boolean isInterstitialReady() {
        // Fixed false here.
        return false;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void showInterstitial() {
        if (interstitialListener != null) interstitialListener.onInterstitialAdShowFailed(IronSourceError.NO_FILL);
    }

    /**
     * Empty here, unlike the SDK's lifecycle handling.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
