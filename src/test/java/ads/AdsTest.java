/*
 * Robolectric tests of the ad helpers, run against a PrivacyActivity. Each test drives the main
 * looper by hand with idle, so queued ad callbacks run before the assertions. The paid state is
 * forced through BillingStore and reset to unpaid after every test, so a test that buys ad removal
 * cannot carry that state into the next one.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.base.AdSettings;
import billing.BillingStore;
import norriren.satellite.finder.dishpointer.comptech.PrivacyActivity;
import norriren.satellite.finder.dishpointer.comptech.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The log read in startAsksEachNativeNetworkOnce comes from this setup, since that test starts
     * nothing else.
     */
    private final Activity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

    @After
    public void answerUnpaid() {
        BillingStore.answerPaidForTest(false);
    }

    @Test
    public void interstitialRoutesWithoutAnAdStillOpenTheirIntent() {
        // Routes 0 to 6 must each start their intent even though no interstitial is shown. The
        // next started activity is consumed on each pass, so a leftover start would fail the
        // following route.
        for (int route : new int[]{0, 1, 2, 3, 4, 5, 6}) {
            Intent intent = new Intent("route" + route);
            InterstitialAds.showInterstitial(activity, intent, route);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        }
        // An unknown route, 7, starts nothing.
        InterstitialAds.showInterstitial(activity, new Intent("unknown"), 7);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerFallsBackThroughItsChain() {
        // 3 and 4 end on IronSource, whose failure clears the slot; 6 ends on Facebook, 1 on AdMob.
        Class<?>[] lastShown = {null, com.google.android.gms.ads.AdView.class, null, null, null, null, com.facebook.ads.AdView.class};
        // lastShown is indexed by banner type; null means the chain ends with an empty slot.
        for (int type : new int[]{1, 3, 4, 6}) {
            FrameLayout slot = new FrameLayout(activity);
            new BannerAds(activity, slot, type);
            shadowOf(Looper.getMainLooper()).idle();
            if (lastShown[type] == null) {
                assertEquals("type " + type, 0, slot.getChildCount());
            } else {
                assertEquals("type " + type, lastShown[type], slot.getChildAt(0).getClass());
            }
        }
        FrameLayout slot = new FrameLayout(activity);
        // Checked without idling: right after construction, type 2 has already put a Facebook
        // AdView with the configured placement id into the slot.
        new BannerAds(activity, slot, 2);
        assertEquals(AdIds.fbBannerPlacementId, ((com.facebook.ads.AdView) slot.getChildAt(0)).getPlacementId());
    }

    @Test
    public void startAsksEachNativeNetworkOnce() {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder asked = new StringBuilder();
        // Keeps only the part of each AdsStatus message before the colon. The expected string
        // therefore means each network reported once, in that order, and nothing else was logged
        // under that tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsStatus")) asked.append(item.msg.split(":")[0]).append(' ');
        assertEquals("failed failedFB ", asked.toString());
    }

    @Test
    public void nativeSlotHidesWithoutAdsAndWhenAdFree() {
        ConstraintLayout slot = activity.getLayoutInflater().inflate(R.layout.native_ad_slot, null).findViewById(R.id.native_container);
        NativeAdLayout fb = slot.findViewById(R.id.fb_native_container);
        FrameLayout admob = slot.findViewById(R.id.admob_native_container);
        NativeAds nativeAds = new NativeAds(activity);
        nativeAds.showNativeAd(slot, fb, admob, R.layout.native_gps_fb, R.layout.native_admob_gps, 3);
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad, the whole slot and the Facebook container are hidden while the AdMob
        // container stays visible.
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(View.GONE, fb.getVisibility());
        assertEquals(View.VISIBLE, admob.getVisibility());

        BillingStore.answerPaidForTest(true);
        // The purchase completes only after the looper runs, hence the idle before showing again.
        // The ad-free show then hides the AdMob container too.
        new AdSettings(activity).purchase(activity, "remove_ads_gps");
        shadowOf(Looper.getMainLooper()).idle();
        nativeAds.showNativeAd(slot, fb, admob, R.layout.native_gps_fb, R.layout.native_admob_gps, 3);
        assertEquals(View.GONE, admob.getVisibility());
    }
}
