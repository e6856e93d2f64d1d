/*
 * Fills a given FrameLayout with one banner from AdMob, Facebook Audience Network or ironSource,
 * picked by an integer loader type. The constructor destroys the previous static views, builds
 * fresh ones for all three networks, and then starts a single load unless the app is ad-free. Each
 * loader attaches a listener whose failure callback calls the next loader with the same type
 * number. The type thus decides the chain: 3 runs AdMob, Facebook, ironSource; 4 runs Facebook,
 * AdMob, ironSource; 6 runs ironSource, AdMob, Facebook. The last step of each chain gets false,
 * so it stops there.
 */
package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import app.base.AdSettings;

public class BannerAds {
    /**
     * These views are static and shared by every BannerAds. Each constructor destroys the ones it
     * replaces, so destroyBanners reaches the most recently created ones.
     */
    private static AdView fbBannerView;
    private static com.google.android.gms.ads.AdView adMobBannerView;
    private static IronSourceBannerLayout ironSourceBannerLayout;
    /**
     * Used for display metrics and for posting ironSource failure handling back to the UI thread.
     */
    private Activity activity;
    private FrameLayout bannerLayout;

    public BannerAds(Activity activity, FrameLayout frameLayout, int adLoaderType) {
        Log.d("BannerAds", "BannerAds() called with: context = [" + activity + "], bannerLayout = [" + frameLayout + "], condition = [" + adLoaderType + "]");
        this.activity = activity;
        this.bannerLayout = frameLayout;
        // Must come before the static fields are reassigned, otherwise the previous views would be
        // replaced without being destroyed.
        destroyBanners();
        fbBannerView = new AdView(activity, AdIds.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adMobBannerView = new com.google.android.gms.ads.AdView(activity);
        adMobBannerView.setAdUnitId(AdIds.admobBannerPrefix);
        // adaptiveBannerSize reads this.activity, so the assignment above has to happen first.
        adMobBannerView.setAdSize(adaptiveBannerSize());
        ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // All three views are still created when ad-free, so a later destroyBanners has objects to
        // release, but none is added to the layout or loaded.
        if (AdSettings.isAdFree()) {
            return;
        }
        // The loader type picks the first network and whether to fall back to others on failure
        if (adLoaderType == 1) {
            loadAdMobBanner(false, 1);
            return;
        }
        if (adLoaderType == 2) {
            loadFbBanner(false, 2);
            return;
        }
        if (adLoaderType == 3) {
            loadAdMobBanner(true, 3);
            return;
        }
        if (adLoaderType == 4) {
            loadFbBanner(true, 4);
        } else if (adLoaderType == 5) {
            loadIronSourceBanner(false, 5);
        } else if (adLoaderType == 6) {
            loadIronSourceBanner(true, 6);
        }
    }

    /**
     * The null checks cover calls made before any BannerAds exists.
     */
    public static void destroyBanners() {
        if (fbBannerView != null) {
            fbBannerView.destroy();
        }
        if (adMobBannerView != null) {
            adMobBannerView.destroy();
        }
        if (ironSourceBannerLayout != null) {
            IronSource.destroyBanner(ironSourceBannerLayout);
        }
    }

    private com.google.android.gms.ads.AdSize adaptiveBannerSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts the screen width from pixels to dp, truncated toward zero; for example 1080 px
        // at density 2.75 gives 392.7, which becomes 392 dp.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    private void loadAdMobBanner(final Boolean canLoadMediation, final Integer mediationType) {
        this.bannerLayout.removeAllViews();
        // addView throws if the view still has a parent, so it is detached first; the cast assumes
        // that parent is a FrameLayout, and all of that parent's children are removed, not just
        // this view.
        if (adMobBannerView.getParent() != null) {
            ((FrameLayout) adMobBannerView.getParent()).removeAllViews();
        }
        this.bannerLayout.addView(adMobBannerView);
        AdRequest build = new AdRequest.Builder().build();
        adMobBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("BannerAds", "loadAdMobBanner - onAdFailedToLoad() called with: loadAdError = [" + loadAdError + "]");
                // Fallback by type: 3 moves on to Facebook, which may still fall back; 4 ends at
                // ironSource and 6 ends at Facebook. Types 1 and 4 from the constructor arrive
                // here with canLoadMediation false.
                if (canLoadMediation) {
                    if (mediationType == 3) {
                        BannerAds.this.loadFbBanner(true, 3);
                        return;
                    }
                    if (mediationType == 4) {
                        BannerAds.this.loadIronSourceBanner(false, 4);
                    } else if (mediationType == 6) {
                        BannerAds.this.loadFbBanner(false, 6);
                    }
                }
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                Log.d("BannerAds", "loadAdMobBanner - onAdLoaded() called");
            }

            @Override
            public void onAdOpened() {
            }
        });
        // The listener is attached before loadAd so that an early failure still triggers the
        // fallback.
        adMobBannerView.loadAd(build);
    }

    private void loadFbBanner(final Boolean canLoadMediation, final Integer mediationType) {
        this.bannerLayout.removeAllViews();
        if (fbBannerView.getParent() != null) {
            ((FrameLayout) fbBannerView.getParent()).removeAllViews();
        }
        this.bannerLayout.addView(fbBannerView);
        fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("BannerAds", "loadFbBanner - onAdLoaded() called with: ad = [" + ad + "]");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("BannerAds", "loadFbBanner - onError() called with: ad = [" + ad + "], adError = [" + adError.getErrorMessage() + "]");
                // Type 3 ends at ironSource, and type 4 moves on to AdMob, which keeps fallback
                // on. Type 6 reaches here with canLoadMediation false, so it stops.
                if (canLoadMediation) {
                    if (mediationType == 3) {
                        BannerAds.this.loadIronSourceBanner(false, 3);
                    } else if (mediationType == 4) {
                        BannerAds.this.loadAdMobBanner(true, 4);
                    }
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private void loadIronSourceBanner(final Boolean canLoadMediation, final Integer mediationType) {
        // Unlike the other loaders, this one does not clear the layout first; it inserts the
        // banner at index 0, full width and wrapping its height.
        this.bannerLayout.addView(ironSourceBannerLayout, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ironSourceBannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdClicked() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // The layout change and any next load are posted with runOnUiThread, because
                // Android only allows view hierarchy changes on the UI thread.
                BannerAds.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the failed banner along with anything else in the layout before
                        // any fallback adds a new view.
                        BannerAds.this.bannerLayout.removeAllViews();
                        // Only type 6 falls back from here; types 3, 4 and 5 reach ironSource with
                        // canLoadMediation false.
                        if (canLoadMediation && mediationType == 6) {
                            BannerAds.this.loadAdMobBanner(true, 6);
                        }
                    }
                });
            }

            @Override
            public void onBannerAdLoaded() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdScreenPresented() {
            }
        });
        // The listener is set beforehand so that load failures reach the fallback logic.
        IronSource.loadBanner(ironSourceBannerLayout);
    }
}
