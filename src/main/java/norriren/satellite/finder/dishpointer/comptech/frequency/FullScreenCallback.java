/*
 * Reacts to the full-screen interstitial shown by InterstitialLoadCallback. The destination screen
 * held there opens only after the user dismisses the ad. If the ad fails to show, the loading
 * overlay is hidden and the same activity and intent go to InterstitialAds.showInterstitial with
 * RemoteConfig's interstitial value.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.InterstitialAds;
import ads.RemoteConfig;

class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Shared with the load callback, which supplies the activity, the pending intent and the
     * overlay.
     */
    final InterstitialLoadCallback loadCallback;

    FullScreenCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.loadCallback = interstitialLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialLoadCallback interstitialLoadCallback = this.loadCallback;
        interstitialLoadCallback.activity.startActivity(interstitialLoadCallback.intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.loadCallback.layout.setVisibility(View.GONE);
        InterstitialLoadCallback interstitialLoadCallback = this.loadCallback;
        InterstitialAds.showInterstitial(interstitialLoadCallback.activity, interstitialLoadCallback.intent, RemoteConfig.getInstance().getInterstitialShow());
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
