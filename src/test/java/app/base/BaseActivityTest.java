package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import norriren.satellite.finder.dishpointer.comptech.PrivacyActivity;
import norriren.satellite.finder.dishpointer.comptech.R;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void premiumPurchaseIsRefusedAndAdsStay() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        activity.showPremiumDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(AdSettings.isPremium());
        assertFalse(AdSettings.isAdFree());
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(new PreferenceStore(activity).getFlag("remove_ads_gps"));
    }

    @Test
    public void closeDismissesThePremiumDialog() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        activity.showPremiumDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deviceLanguageIsSavedOnceThenApplied() {
        Locale.setDefault(Locale.FRENCH);
        PrivacyActivity first = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals(2, AppSettings.getInstance(first).getLanguageIndex());

        Locale.setDefault(Locale.GERMAN);
        PrivacyActivity second = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals(2, AppSettings.getInstance(second).getLanguageIndex());
        assertEquals("fr", second.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
