/*
 * Shows full-screen ads from AdMob, Facebook and IronSource before starting an Intent, and reloads
 * them afterwards. showInterstitial turns a code from 0 to 6 into a first network plus a flag that
 * says whether to fall back to another one. Each show method does one of two things. If it has an
 * ad, it shows it, and when the ad is dismissed it reloads and starts the Intent. If it has no ad
 * or the show fails, it reloads and then either tries the next network or starts the Intent. The
 * ad objects are static and shared by every caller, and every loader returns early when
 * AdSettings.isAdFree is true.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.base.AdSettings;

public class InterstitialAds {

    /**
     * Shared Facebook ad. The constructor or loadFbInterstitial creates it on demand;
     * releaseInterstitials and a show error set it back to null, so the next load builds a new
     * instance.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Read by showAdMobInterstitial, which takes its no-ad branch while this is null.
     */
    private static InterstitialAd admobInterstitial;

    /**
     * Building an instance creates the shared Facebook ad object bound to this activity, unless one
     * exists already. All other state is static.
     */
    public  InterstitialAds(Activity activity){
        initFbInterstitial(activity);
    }
    /**
     * Package-level, so other classes in this package can reload IronSource without calling the
     * private loader.
     */
    static void reloadIronSourceInterstitial() {
        loadIronSourceInterstitial();
    }
    /**
     * The Facebook ad is destroyed before the reference is dropped. After this, the constructor or
     * the next load builds a new one bound to whatever Context it is given.
     */
    public static void releaseInterstitials() {
        if (fbInterstitial!=null)fbInterstitial.destroy();
        fbInterstitial = null;
        if (admobInterstitial!=null)admobInterstitial = null;
    }
    /**
     * With a null Intent nothing is started, so callers can pass null when no screen follows the
     * ad.
     */
    public static void openIntent(Activity activity, Intent intent) {
        if (intent != null) activity.startActivity(intent);
    }
    private static void loadAdMobInterstitial(Context context) {
        // Only the ad-free check runs here; admobInterstitial is never loaded
        if (AdSettings.isAdFree()) return;
    }
    /**
     * Each load is started without waiting for the one before it.
     */
    public static void loadAllInterstitials(Activity activity) {
        loadAdMobInterstitial(activity);
        loadFbInterstitial(activity);
        loadIronSourceInterstitial();
    }
    private static void loadFbInterstitial(Context context) {
        if (AdSettings.isAdFree()) return;
        Log.i("InterstitialAds", "loadFbInterstitial: ");
        // The instance is reused across calls; each loadAd on it requests a new ad.
        if (fbInterstitial == null) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(context, AdIds.fbPlacementIdSecondary);
        }
        fbInterstitial.loadAd();
    }
    /**
     * fromWhere picks the network: 0 none, 1 AdMob, 2 Facebook, 3 IronSource, and any other value
     * loads all three. The show callbacks call this with 1, 2 or 3 to refill the network they just
     * used.
     */
    public static void loadInterstitial(Activity activity, int fromWhere) {
        Log.d("InterstitialAds", "loadInterstitial() called with: context = [" + activity + "], condition = [" + fromWhere + "]");
        if (AdSettings.isAdFree()) return;
        if (fromWhere == 0) {
            Log.i("InterstitialAds", "Load Interstitial : Do nothing");
        } else if (fromWhere == 1) {
            loadAdMobInterstitial(activity);
        } else if (fromWhere == 2) {
            loadFbInterstitial(activity);
        } else if (fromWhere == 3) {
            loadIronSourceInterstitial();
        } else {
            loadAllInterstitials(activity);
        }
    }
    private static void loadIronSourceInterstitial() {
        if (AdSettings.isAdFree()) return;
        Log.i("InterstitialAds", "loadIronSourceInterstitial: ");
        IronSource.loadInterstitial();
    }
    private void initFbInterstitial(Activity activity) {
        if (fbInterstitial == null) fbInterstitial = new com.facebook.ads.InterstitialAd(activity, AdIds.fbPlacementIdSecondary);
    }

    /**
     * from is the showFrom code of the original request and decides what gets reloaded and which
     * network comes next. tryOther chooses between falling back and starting the Intent directly.
     */
    private static void showAdMobInterstitial(Activity activity, boolean tryOther, Integer from, Intent intent) {
        Log.i("InterstitialAds", "showAdMobInterstitial: from [" + from + "]");
        if (admobInterstitial != null) {
            admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.i("InterstitialAds", "showAdMobInterstitial:adError [ " + adError.getMessage() + "]");
                    // Code 1 is the AdMob-only request, so only that code reloads AdMob after a
                    // failure.
                    if (from == 1) loadInterstitial(activity, 1);
                    // With tryOther set, codes 3, 4 and 6 each go on to their next network; any
                    // other code with tryOther set gets neither a fallback nor the Intent.
                    if (tryOther) {
                        if (from == 3) {
                            showFbInterstitial(activity, true, 3, intent);
                        } else if (from == 4) {
                            // For code 4, AdMob is the second step after Facebook, so IronSource
                            // is the last step and gets tryOther false.
                            showIronSourceInterstitial(activity, false, 4, intent);
                        } else if (from == 6) {
                            showFbInterstitial(activity, false, 6, intent);
                        }
                    } else {
                        openIntent(activity, intent);
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Dismissal refills the networks in this chain: code 4 also reloads Facebook,
                    // and code 6 also reloads IronSource.
                    if (from == 3 || from == 1) {
                        loadInterstitial(activity, 1);
                    } else if (from == 4) {
                        loadInterstitial(activity, 1);
                        loadInterstitial(activity, 2);
                    } else if (from == 6) {
                        loadInterstitial(activity, 1);
                        loadInterstitial(activity, 3);
                    }
                    // The Intent starts here, after the ad is closed, not at the moment show is
                    // called.
                    openIntent(activity, intent);
                }
            });
            // show returns before the ad closes; the callback above carries the rest of the flow.
            admobInterstitial.show(activity);
        } else {
            // The same reload and fallback as the failure callback, taken at once when there is no
            // ad object.
            if (from == 1) loadInterstitial(activity, 1);
            if (tryOther) {
                if (from == 3) {
                    showFbInterstitial(activity, true, 3, intent);
                } else if (from == 4) {
                    showIronSourceInterstitial(activity, false, 4, intent);
                } else if (from == 6) {
                    showFbInterstitial(activity, false, 6, intent);
                }
            } else {
                openIntent(activity, intent);
            }
        }
    }
    /**
     * showFrom codes: 0 starts the Intent with no ad; 1 is AdMob only, 2 Facebook only, 5
     * IronSource only. Code 3 tries AdMob, then Facebook, then IronSource. Code 4 tries Facebook,
     * then AdMob, then IronSource. Code 6 tries IronSource, then AdMob, then Facebook. Any other
     * value does nothing, the Intent included.
     */
    public static void showInterstitial(Activity activity, Intent intent, int showFrom) {
        if (showFrom == 0) {
            Log.i("InterstitialAds", "showInterstitial: Do Nothing");
            // Unlike openIntent, this path does not check the Intent for null.
            activity.startActivity(intent);
        } else if (showFrom == 1) {
            showAdMobInterstitial(activity, false, 1, intent);
        } else if (showFrom == 2) {
            showFbInterstitial(activity, false, 2, intent);
        } else if (showFrom == 3) {
            showAdMobInterstitial(activity, true, 3, intent);
        } else if (showFrom == 4) {
            showFbInterstitial(activity, true, 4, intent);
        } else if (showFrom == 5) {
            showIronSourceInterstitial(activity, false, 5, intent);
        } else if (showFrom == 6) {
            showIronSourceInterstitial(activity, true, 6, intent);
        }
    }

    private static void showFbInterstitial(Activity activity, boolean tryOther, Integer from, Intent intent) {
        Log.i("InterstitialAds", "showFbInterstitial: from [" + from + "]");
        // isAdLoaded only gates this branch. The ad that is actually shown comes from the new load
        // started below, once onAdLoaded fires.
        if ((fbInterstitial != null) && (fbInterstitial.isAdLoaded())) {
            com.facebook.ads.InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dismissal reloads by code: 2 and 4 refill Facebook, 3 refills AdMob and
                    // Facebook, and 6 reloads all three networks.
                    if (from == 2 || from == 4) {
                        loadInterstitial(activity, 2);
                    } else {
                        if (from == 3) {
                            loadInterstitial(activity, 1);
                            loadInterstitial(activity, 2);
                        } else {
                            if (from == 6) {
                                loadAllInterstitials(activity);
                            }
                        }
                    }
                    openIntent(activity, intent);

                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    Log.i("InterstitialAds", "showFbInterstitial:adError [" + adError + "]");
                    // The failed ad is destroyed and dropped, so the next loadFbInterstitial
                    // creates a new instance.
                    fbInterstitial.destroy();
                    fbInterstitial = null;
                    if (from == 2) loadInterstitial(activity, 2);
                    else if (from == 6) loadAllInterstitials(activity);

                    // Code 3 ends at IronSource with tryOther false. Code 4 moves on to AdMob,
                    // which then ends at IronSource.
                    if (tryOther) {
                        if (from == 3) {
                            showIronSourceInterstitial(activity, false, 3, intent);
                        } else if (from == 4) {
                            showAdMobInterstitial(activity, true, 4, intent);
                        }
                    } else {
                        openIntent(activity, intent);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.i("InterstitialAds", "showFbInterstitial:onAdLoaded ");
                    // The listener comes with a new load, so the ad is shown once that load is in.
                    fbInterstitial.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            // The listener goes in with this load's config, so only this request reports to it;
            // the show itself happens in onAdLoaded.
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else {
            // No loaded ad: the same reload and fallback as onError, but with no instance to
            // destroy.
            if (from == 2) loadInterstitial(activity, 2);
            else if (from == 6) loadAllInterstitials(activity);
            if (tryOther) {
                if (from == 3) {
                    showIronSourceInterstitial(activity, false, 3, intent);
                } else if (from == 4) {
                    showAdMobInterstitial(activity, true, 4, intent);
                }
            } else {
                openIntent(activity, intent);
            }
        }
    }

    private static void showIronSourceInterstitial(Activity activity, boolean tryOther, Integer from, Intent intent) {
        Log.i("InterstitialAds", "showIronSourceInterstitial: from [" + from + "]");
        // The listener is installed on the IronSource SDK itself, so each show call replaces the
        // one set by the previous call.
        if (IronSource.isInterstitialReady()) {
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                }

                @Override
                public void onInterstitialAdOpened() {
                }

                @Override
                public void onInterstitialAdClosed() {
                    // Closing reloads by code: 5 and 6 reload IronSource only, while 3 and 4
                    // reload every network.
                    if (from == 5 || from == 6) {
                        reloadIronSourceInterstitial();
                    } else {
                        if (from == 3 || from == 4) {
                            loadAllInterstitials(activity);
                        }
                    }
                    openIntent(activity, intent);
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    // IronSource is the last step for codes 3 and 4, which reload everything; code
                    // 5 reloads only IronSource.
                    if (from == 5) reloadIronSourceInterstitial();
                    else if (from == 3 || from == 4) loadAllInterstitials(activity);
                    if (tryOther) {
                        // Only code 6 has a fallback from here, to AdMob. With tryOther set, any
                        // other code gets neither a fallback nor the Intent.
                        if (from == 6) showAdMobInterstitial(activity, true, 6, intent);
                    } else {
                        openIntent(activity, intent);
                    }
                }

                @Override
                public void onInterstitialAdClicked() {
                }
            });
            IronSource.showInterstitial();

        } else {
            // The ad was not ready, so the code reloads and falls back as in
            // onInterstitialAdShowFailed.
            if (from == 5) loadIronSourceInterstitial();
            else if (from == 3 || from == 4) loadAllInterstitials(activity);
            if (tryOther) {
                if (from == 6) showAdMobInterstitial(activity, true, 6, intent);
            } else {
                openIntent(activity, intent);
            }
        }
    }
}
