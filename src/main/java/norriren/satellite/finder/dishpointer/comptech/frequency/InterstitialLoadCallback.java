/*
 * Receives the result of the interstitial load started by MainActivityFrequency.launchWithAd,
 * carrying that activity, its overlay and the pending intent. Either outcome hides the overlay. A
 * loaded ad is shown with a FullScreenCallback that opens the intent on dismissal. A failed load
 * hands the activity and intent to InterstitialAds.showInterstitial.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.InterstitialAds;
import ads.RemoteConfig;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final MainActivityFrequency activity;
    final Intent intent;
    final RelativeLayout layout;

    InterstitialLoadCallback(MainActivityFrequency activity, RelativeLayout layout, Intent intent) {
        this.activity = activity;
        this.layout = layout;
        this.intent = intent;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.layout.setVisibility(View.GONE);
        InterstitialAds.showInterstitial(this.activity, this.intent, RemoteConfig.getInstance().getInterstitialShow());
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.layout.setVisibility(View.GONE);
        // The content callback is attached before show, so dismissal and show-failure events reach
        // FullScreenCallback.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
        interstitialAd.show(this.activity);
    }
}
