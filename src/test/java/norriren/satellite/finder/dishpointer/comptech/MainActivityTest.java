/*
 * Exercises the main menu with Robolectric by clicking views and reading the shadow's record of
 * started activities, dialogs and toasts. Each tool button shows a progress overlay at once, then
 * hides it and starts its screen once the main looper is idled. The upgrade, premium, AR
 * permission, drawer, back and update-prompt flows are checked the same way. Billing, ad and
 * remote-config state is global, so the premium test sets the forced billing answer back after
 * using it.
 */
package norriren.satellite.finder.dishpointer.comptech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.RemoteConfig;
import app.base.AdSettings;
import billing.BillingStore;
import norriren.satellite.finder.dishpointer.comptech.activities.BackActivitycom;
import norriren.satellite.finder.dishpointer.comptech.alititude.AltitudeActivity;
import norriren.satellite.finder.dishpointer.comptech.frequency.MainActivityFrequency;
import norriren.satellite.finder.dishpointer.comptech.mainAr.MainComp;
import norriren.satellite.finder.dishpointer.comptech.weather.activities.WeatherMainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application Robolectric creates for each test, used here to grant permissions and to
     * store remote config.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the menu through create, start and resume, so its click listeners are in place before
     * any click.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the next started intent off the shadow's queue and returns its target class name, or
     * null when nothing was started. Each call consumes one entry.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachToolButtonOpensItsScreenAfterTheAdRoute() {
        MainActivity menu = start();
        int[] buttons = {R.id.satellite_btn, R.id.compass_btn, R.id.altitude_btn, R.id.frequency_btn,
                R.id.accelero_btn, R.id.bubble_btn, R.id.weather_btn, R.id.live_btn};
        Class<?>[] screens = {SatliteFinderMainActivity.class, CompassActivity.class, AltitudeActivity.class,
                MainActivityFrequency.class, AcceleroMeterActivity.class, BubbleActivity.class,
                WeatherMainActivity.class, LiveTrafficActivityNew.class};
        // The two arrays are parallel: buttons[i] must open screens[i], so reordering one means
        // reordering the other.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // The overlay appears during the click itself, while the screen starts only after the
            // looper runs the posted step. That is why idle sits between the two visibility
            // checks.
            assertEquals(View.VISIBLE, menu.findViewById(R.id.progress_lay).getVisibility());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, menu.findViewById(R.id.progress_lay).getVisibility());
            // Reading the started intent consumes it, so the next button's check sees only its own
            // launch.
            assertEquals(screens[i].getName(), nextStarted(menu));
        }
    }

    @Test
    public void upgradeShowsThePremiumDialogWhosePurchaseIsRefused() {
        MainActivity menu = start();
        menu.findViewById(R.id.upgrade_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // No paid answer was forced here, so the purchase comes back refused: the dialog closes, a
        // toast appears and premium stays off.
        dialog.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(AdSettings.isPremium());

        // A second click builds a new dialog, which is used to check the close button.
        menu.findViewById(R.id.upgrade_btn).performClick();
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        again.findViewById(R.id.close).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void premiumOpensToolsAndLeavesTheMenuTakingTaps() {
        MainActivity menu = start();
        // Forces a paid answer for just this one purchase, then sets it back to false so later
        // purchases see the refusal again.
        BillingStore.answerPaidForTest(true);
        new AdSettings(menu).purchase(menu, "remove_ads_gps");
        BillingStore.answerPaidForTest(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Two taps are made to show that, with premium on, the first launch does not leave the
        // overlay up and block the second.
        for (int tap = 0; tap < 2; tap++) {
            menu.findViewById(R.id.altitude_btn).performClick();
            assertEquals(AltitudeActivity.class.getName(), nextStarted(menu));
            assertEquals(View.GONE, menu.findViewById(R.id.progress_lay).getVisibility());
        }
    }

    @Test
    public void arOpensWithCameraAndLocationElseAsksAndToastsOnDenial() {
        MainActivity menu = start();
        menu.findViewById(R.id.ar_btn).performClick();
        // The request made by the AR button is reused so the results go back with its own request
        // code and permission list.
        var request = shadowOf(menu).getLastRequestedPermission();
        // Both permissions are denied, and the denial toast shows once the looper has run.
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You Denied Permission..", ShadowToast.getTextOfLatestToast());
        // Cleared so that an earlier launch cannot pass for one caused by this result.
        shadowOf(menu).clearNextStartedActivities();
        // Only one of the two permissions is granted, and nothing starts, so both are required.
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(nextStarted(menu));

        // With both permissions granted on the app, the click skips the request and opens the AR
        // screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.ar_btn).performClick();
        assertEquals(MainComp.class.getName(), nextStarted(menu));
    }

    @Test
    public void drawerOpensClosesAndEachItemDoesItsPart() {
        MainActivity menu = start();
        DrawerLayout drawer = menu.findViewById(R.id.drawer_layout);
        // The same button toggles the drawer open and then closed.
        menu.findViewById(R.id.drawer_btn).performClick();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        menu.findViewById(R.id.drawer_btn).performClick();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        ViewGroup items = menu.findViewById(R.id.nav_view);
        menu.findViewById(R.id.drawer_btn).performClick();
        // Drawer items are addressed by child position: 0 is share, 1 the app's store page, 2 the
        // privacy dialog and 3 the developer page. Reordering the navigation layout breaks these
        // checks.
        items.getChildAt(0).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(menu).getNextStartedActivity().getAction());
        // Picking an item also closes the drawer.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        items.getChildAt(1).performClick();
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().endsWith("details?id=" + menu.getPackageName()));

        items.getChildAt(2).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.back_privacy).performClick();
        assertFalse(privacy.isShowing());

        items.getChildAt(3).performClick();
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void backOpensTheExitScreen() {
        MainActivity menu = start();
        // Back does not finish the menu; it starts the exit screen instead.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        Intent exit = shadowOf(menu).getNextStartedActivity();
        assertEquals(BackActivitycom.class.getName(), exit.getComponent().getClassName());

        // Each exit button is tried on its own instance built from the same intent, since either
        // click finishes the screen.
        BackActivitycom stay = Robolectric.buildActivity(BackActivitycom.class, exit).setup().get();
        stay.findViewById(R.id.exit_no).performClick();
        assertTrue(stay.isFinishing());
        BackActivitycom leave = Robolectric.buildActivity(BackActivitycom.class, exit).setup().get();
        leave.findViewById(R.id.exit_yes).performClick();
        assertTrue(leave.isFinishing());
    }

    @Test
    public void updateAlertOnlyWhenTheRemoteVersionIsNewer() {
        // With the default remote config, no update alert appears.
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Stores a config with VERSION_CODE 21. The alert expected below depends on 21 being newer
        // than the installed version code.
        RemoteConfig.getInstance().parseAndStoreConfig(app,
                "{\"INTERSTITIAL_LOAD\":4,\"INTERSTITIAL_SHOW\":3,\"BANNER_S\":4,\"NATIVE_S\":4,\"VERSION_CODE\":21,\"SIDE_LOADED\":0}");
        // Pausing and resuming runs the resume path again, and afterwards exactly one dialog is
        // showing, so alerts do not stack.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // The positive button opens this package's market page once the looper runs.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=norriren.satellite.finder.dishpointer.comptech",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }
}
