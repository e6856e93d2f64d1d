/*
 * Loads batches of native ads from AdMob and Facebook into static lists, then binds one ad at a
 * time into containers the caller supplies, cycling through each list with a counter. showNativeAd
 * picks the network: 1 AdMob, 2 Facebook, 3 AdMob then Facebook, 4 Facebook then AdMob. It hides
 * all containers when ads are off or the code is unknown. The lists, flags and counters are static
 * and shared by every instance, while the Context and the AdMob loader belong to one instance. A
 * show call binds only after a load has set its loaded flag; until then it hides the layout and
 * may start a load.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import app.base.AdSettings;
import norriren.satellite.finder.dishpointer.comptech.R;

public class NativeAds {

    /**
     * Cleared and refilled on each successful Facebook load.
     */
    private static ArrayList<com.facebook.ads.NativeAd> fbNativeAds = new ArrayList<>();
    /**
     * Each AdMob ad is appended as it arrives; the list is cleared just before a new batch is
     * requested.
     */
    private static ArrayList<NativeAd> admobNativeAds = new ArrayList<>();
    /**
     * A show call binds nothing while the loaded flag for its network is false.
     */
    private static boolean admobLoaded = false, fbLoaded = false;
    /**
     * Index of the next ad to bind. It wraps to 0 when it reaches the list size: with 5 ads, the
     * sixth show binds index 0 again.
     */
    private static int fbCounter = 0, admobCounter = 0;
    /**
     * admobLoading blocks a second AdMob load while one is running. fbLoading starts false and
     * only the delayed task after a Facebook error sets it to true; showFbNative starts a load
     * only while it is true.
     */
    private static boolean admobLoading = false, fbLoading = false;
    private Context context;
    /**
     * Kept so onAdLoaded can ask whether the multi-ad request is still running.
     */
    private AdLoader admobLoader = null;

    public NativeAds(Context context) {
        this.context = context;
    }

    /**
     * Inflates layout into fbAdView, fills the text views from the ad and registers the view for
     * clicks. Missing text hides its view as INVISIBLE, which keeps its space in the layout, while
     * a missing call to action uses GONE.
     */
    private void bindFbAd(com.facebook.ads.NativeAd ad, NativeAdLayout fbAdView, int layout) {
        // Detaches the ad from any view it was registered with before; the counter cycles ads, so
        // the same ad can be bound again.
        ad.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(context);
        ConstraintLayout adView = (ConstraintLayout) inflater.inflate(layout, fbAdView, false);
        fbAdView.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, fbAdView);
        if (adChoicesContainer != null) {
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        if (ad.getAdvertiserName() != null && nativeAdTitle != null) {
            nativeAdTitle.setText(ad.getAdvertiserName());
        } else if (nativeAdTitle != null) {
            nativeAdTitle.setVisibility(View.INVISIBLE);
        }

        if (ad.getAdBodyText() != null && nativeAdBody != null) {
            nativeAdBody.setText(ad.getAdBodyText());
        } else if (nativeAdBody != null) {
            nativeAdBody.setVisibility(View.INVISIBLE);
        }

        if (ad.getAdSocialContext() != null && nativeAdSocialContext != null) {
            nativeAdSocialContext.setText(ad.getAdSocialContext());
        } else if (nativeAdSocialContext != null) {
            nativeAdSocialContext.setVisibility(View.INVISIBLE);
        }

        // The button text is not set here; only its visibility follows hasCallToAction.
        if (ad.getAdCallToAction() != null && nativeAdCallToAction != null) {
            nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        } else if (nativeAdCallToAction != null) {
            nativeAdCallToAction.setVisibility(View.GONE);
        }

        if (ad.getSponsoredTranslation() != null && sponsoredLabel != null) {
            sponsoredLabel.setText(ad.getSponsoredTranslation());
        } else if (sponsoredLabel != null) {
            sponsoredLabel.setVisibility(View.INVISIBLE);
        }

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views are handed to the SDK to fill, and only the call-to-action
        // button is registered as clickable.
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Inflates a NativeAdView, replaces anything already in adView with it, maps each asset view
     * by id and fills it, hiding the view of any null asset. setNativeAd runs last, after every
     * asset view has been registered on the NativeAdView.
     */
    private void bindAdMobAd(NativeAd ad, FrameLayout adView, int layout) {
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(layout, null);
        adView.setVisibility(View.VISIBLE);
        adView.removeAllViews();
        adView.addView(nativeAdView);
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        // Headline and media are set without a null check, so the AdMob layout must contain
        // ad_headline and ad_media.
        nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
        if (ad.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // The price view is hidden for every ad, whatever the ad carries.
        nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        if (ad.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
        }
        if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(ad);
    }

    /**
     * Requests up to 5 ads in one call. onNativeAdLoaded fires once per ad, and onAdLoaded marks
     * the batch as loaded only when the loader has stopped loading.
     */
    private void loadAdMobAds() {
        admobLoading = true;
        admobLoader = new AdLoader.Builder(context, AdIds.admobAppPrefix)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        admobNativeAds.add(nativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Both flags are reset, so the next showAdMobNative starts a new load.
                        admobLoading = false;
                        admobLoaded = false;
                        Log.i("AdsStatus", "failed: " + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (admobLoader != null) {
                            if (!admobLoader.isLoading()) {
                                admobLoaded = true;
                                admobLoading = false;
                            }
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                .build();
        // The list is cleared before loadAds, so the new batch replaces the old one instead of
        // adding to it. If admobLoaded is still true from an earlier batch, a show made before the
        // first new ad arrives finds an empty list and hides the layout.
        admobNativeAds.clear();
        admobLoader.loadAds(new AdRequest.Builder().build(), 5);
    }

    private void loadFbAds() {

        // Asks for 5 ads under one placement. Only onAdError changes fbLoading; onAdsLoaded sets
        // just fbLoaded.
        NativeAdsManager manager = new NativeAdsManager(context, AdIds.fbBannerPlacementId, 5);

        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                fbLoaded = true;
                Log.i("AdsStatus", "loadedFB: ");
                // Only unique ads are copied: if 5 are requested and 3 are unique, the list gets 3
                // entries.
                int fbAdsCount = manager.getUniqueNativeAdCount();
                fbNativeAds.clear();
                for (int i = 0; i < fbAdsCount; i++) {
                    com.facebook.ads.NativeAd ad = manager.nextNativeAd();
                    fbNativeAds.add(ad);
                    Log.i("AdsStatus", "loadedFbCount: " + fbNativeAds.size());
                }
            }

            @Override
            public void onAdError(AdError adError) {
                fbLoading = false;
                Log.i("AdsStatus", "failedFB: " + adError.getErrorCode());
                // Error 1002 waits 30 minutes before loading is allowed again, other errors 30 seconds
                if (adError.getErrorCode() == 1002) {
                    new Handler().postDelayed(() -> fbLoading = true, 1000L * 60 * 30);
                } else {
                    new Handler().postDelayed(() -> fbLoading = true, 1000L * 30);
                }
                // Showing is off until a later load succeeds.
                fbLoaded = false;
            }
        });
        manager.loadAds();
    }

    /**
     * Binds the next AdMob ad if a batch is loaded. Otherwise it hides adLayout, starts a load
     * unless one is already running, and with showOther tries Facebook once, passing false so the
     * two methods cannot keep calling each other.
     */
    private void showAdMobNative(ConstraintLayout adLayout, NativeAdLayout fbAdContainerView, FrameLayout adContainer, int layoutFb, int layoutAdmob, boolean showOther) {
        if (admobLoaded) {
            if (admobNativeAds.size() > 0) {
                adLayout.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                // Wrap-around: with 3 ads and admobCounter at 3, the counter resets to 0, index 0
                // is bound, and the counter becomes 1.
                if (admobCounter < admobNativeAds.size()) Log.i("AdsStatus", "counter: " + admobCounter);
                else {
                    admobCounter = 0;
                    Log.i("AdsStatus", "counter: " + admobCounter);
                }
                bindAdMobAd(admobNativeAds.get(admobCounter), adContainer, layoutAdmob);
                admobCounter++;
            } else {
                // Loaded but the list is empty, for example right after loadAdMobAds cleared it.
                adLayout.setVisibility(View.GONE);
            }
        } else {
            adLayout.setVisibility(View.GONE);
            if (!admobLoading) loadAdMobAds();
            if (showOther)
                showFbNative(adLayout, fbAdContainerView, adContainer, layoutFb, layoutAdmob, false);
        }
    }

    private void showFbNative(ConstraintLayout adLayout, NativeAdLayout fbAdContainerView, FrameLayout adContainer, int layoutFb, int layoutAdmob, boolean showOther) {
        if (fbLoaded) {
            if (fbNativeAds.size() > 0) {
                adLayout.setVisibility(View.VISIBLE);
                fbAdContainerView.setVisibility(View.VISIBLE);
                if (fbCounter < fbNativeAds.size()) Log.i("AdsStatus", "fbCounter: " + fbCounter);
                else {
                    fbCounter = 0;
                    Log.i("AdsStatus", "fbCounter: " + fbCounter);
                }
                bindFbAd(fbNativeAds.get(fbCounter), fbAdContainerView, layoutFb);
                fbCounter++;
            } else {
                adLayout.setVisibility(View.GONE);
            }

        } else {
            adLayout.setVisibility(View.GONE);
            // A Facebook load starts here only while fbLoading is true, which happens only after
            // the delay that follows an error.
            if (fbLoading) loadFbAds();
            if (showOther)
                showAdMobNative(adLayout, fbAdContainerView, adContainer, layoutFb, layoutAdmob, false);
        }
    }

    public void loadAllNativeAds() {
        loadAdMobAds();
        loadFbAds();
    }

    public void showNativeAd(ConstraintLayout adLayout, NativeAdLayout fbAdContainerView, FrameLayout adContainer, int layoutFb, int layoutAdmob, int adToShow) {

        if (!AdSettings.isAdFree()) {
            if (adToShow == 1) {
                // The Facebook container is hidden first. With adToShow 3, the fallback in
                // showFbNative makes it visible again if it binds an ad.
                fbAdContainerView.setVisibility(View.GONE);
                showAdMobNative(adLayout, fbAdContainerView, adContainer, layoutFb, layoutAdmob, false);
                return;
            } else if (adToShow == 2) {
                adContainer.setVisibility(View.GONE);
                showFbNative(adLayout, fbAdContainerView, adContainer, layoutFb, layoutAdmob, false);
                return;
            } else if (adToShow == 3) {
                fbAdContainerView.setVisibility(View.GONE);
                showAdMobNative(adLayout, fbAdContainerView, adContainer, layoutFb, layoutAdmob, true);
                return;
            } else if (adToShow == 4) {
                adContainer.setVisibility(View.GONE);
                showFbNative(adLayout, fbAdContainerView, adContainer, layoutFb, layoutAdmob, true);
                return;
            }
        }

        // Reached when ads are off or adToShow is not 1 to 4; all three views are hidden.
        fbAdContainerView.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        adLayout.setVisibility(View.GONE);

    }
}
