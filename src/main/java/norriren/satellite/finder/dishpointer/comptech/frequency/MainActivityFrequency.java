/*
 * Hub screen where seven satellite buttons each lead, through an interstitial ad, to that
 * satellite's channel list. onCreate inflates the layout, requests a native ad and registers this
 * activity as the click listener for all seven buttons. onClick maps the tapped id to a
 * destination activity, and launchWithAd shows the overlay and starts the ad load. The callbacks
 * then open the destination, or launchWithAd opens it directly for ad-free users. Lifecycle hooks
 * forward pause and resume to IronSource and release banners on destroy.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import app.base.AdSettings;
import app.base.BaseActivity;

import ads.BannerAds;
import ads.NativeAds;
import ads.RemoteConfig;

import norriren.satellite.finder.dishpointer.comptech.R;
import norriren.satellite.finder.dishpointer.comptech.frequency.astraset.TV_astra;
import norriren.satellite.finder.dishpointer.comptech.frequency.astratwenty.TV_astratwenty;
import norriren.satellite.finder.dishpointer.comptech.frequency.eutelSat8W.TVEutelSat;
import norriren.satellite.finder.dishpointer.comptech.frequency.hotbird.TVHotbird;
import norriren.satellite.finder.dishpointer.comptech.frequency.nailset.TV_nilesat;
import norriren.satellite.finder.dishpointer.comptech.frequency.eshailSat.TVEshailSat;
import norriren.satellite.finder.dishpointer.comptech.frequency.turkSat.TVTurkSat;

public class MainActivityFrequency extends BaseActivity implements View.OnClickListener {

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    protected int getLayoutId() {
        return R.layout.activity_drawer_frequency;
    }

    // Shows an interstitial ad before opening the given screen, unless ads are disabled.
    public void launchWithAd(final Intent launchIntent) {
        // InterstitialLoadCallback hides this overlay once the ad loads or fails, so it covers
        // the wait for the ad; ad-free users have it hidden at once.
        final RelativeLayout progressLayout = findViewById(R.id.progress_lay);
        progressLayout.setVisibility(View.VISIBLE);

        // The initialisation result is ignored; the load below is issued straight after this call
        // rather than from the listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Only in the ad-free branch does this method start the activity itself. In the ad branch
        // the intent travels inside InterstitialLoadCallback and a callback starts it later.
        if (!AdSettings.isAdFree()) {
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(this, progressLayout, launchIntent));
        } else {
            progressLayout.setVisibility(View.GONE);
            startActivity(launchIntent);
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for any id not in the chain below, so clicks from other views do nothing.
        Intent nextActivity = null;
        int viewId = v.getId();
        // Each of the seven ids registered in onCreate maps to one satellite's list activity. A
        // new button needs both a listener in onCreate and a branch here.
        if (viewId == R.id.astra_set) {
            nextActivity = new Intent(this, TV_astra.class);
        } else if (viewId == R.id.astra_twenty) {
            nextActivity = new Intent(this, TV_astratwenty.class);
        } else if (viewId == R.id.nail_set) {
            nextActivity = new Intent(this, TV_nilesat.class);
        } else if (viewId == R.id.hotbird_set) {
            nextActivity = new Intent(this, TVHotbird.class);
        } else if (viewId == R.id.turkSat) {
            nextActivity = new Intent(this, TVTurkSat.class);
        } else if (viewId == R.id.eshailSat) {
            nextActivity = new Intent(this, TVEshailSat.class);
        } else if (viewId == R.id.eutelSat_W) {
            nextActivity = new Intent(this, TVEutelSat.class);
        }
        if (nextActivity != null) {
            launchWithAd(nextActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // The generic, Facebook and AdMob containers go to NativeAds together with one layout for
        // each network and the native size from RemoteConfig.
        ConstraintLayout nativeContainer = findViewById(R.id.native_container);
        NativeAdLayout fbNativeContainer = findViewById(R.id.fb_native_container);
        FrameLayout admobNativeContainer = findViewById(R.id.admob_native_container);
        new NativeAds(this).showNativeAd(nativeContainer, fbNativeContainer, admobNativeContainer,
                R.layout.native_gps_fb, R.layout.native_admob_gps, RemoteConfig.getInstance().getNativeSize());

        // This must follow setContentView, since findViewById returns null before a layout is set
        // and the call would then throw.
        findViewById(R.id.astra_set).setOnClickListener(this);
        findViewById(R.id.nail_set).setOnClickListener(this);
        findViewById(R.id.hotbird_set).setOnClickListener(this);
        findViewById(R.id.astra_twenty).setOnClickListener(this);
        findViewById(R.id.turkSat).setOnClickListener(this);
        findViewById(R.id.eshailSat).setOnClickListener(this);
        findViewById(R.id.eutelSat_W).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases banners through the static BannerAds helper once this screen is destroyed.
        BannerAds.destroyBanners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // IronSource is told of pause and resume, so its state follows this activity's lifecycle.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
}
