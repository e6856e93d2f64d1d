/*
 * Drives the dish-pointing screen under Robolectric with shadow accelerometer and magnetometer
 * sensors and a simulated Berlin fix, checking satellite choice, the turn instructions, the
 * compass dial, persistence and the permission and GPS dialogs. Each test starts the activity
 * through startInBerlin or its own builder. It then picks a satellite, either through the real
 * SatSelectActivity or by feeding onActivityResult directly. Finally it steers the device with
 * pointTo and reads the on-screen TextViews. The sensors must be added in setUp before any
 * activity is built, and the main looper is idled after location changes so that posted work has
 * run before a view is read.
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;

import model.Satellite;
import model.SatelliteItem;
import norriren.satellite.finder.dishpointer.comptech.activities.CalibrateActivityNew;

@RunWith(RobolectricTestRunner.class)
public class SatliteFinderMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * These shadow sensors of the two types the finder reads exist only once setUp adds them to
     * the SensorManager, so they are registered before every activity build.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    @Before
    public void setUp() {
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        // The static aligned flag outlives a single activity instance, so it is cleared here to
        // keep one test's alignment from carrying into the next.
        SatliteFinderMainActivity.aligned = false;
    }

    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Berlin as the last fix, location granted, the finder started and its map ready. */
    private ActivityController<SatliteFinderMainActivity> startInBerlin() {
        // Permissions come first, then a last-known fix, and only then the activity, so the finder
        // sees both while it sets itself up.
        grantLocation();
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.405);
        berlin.setTime(1780272000000L); // a fix on 2026-06-01: the declination there is about 5.3° east
        shadowOf(locations).simulateLocation(berlin);
        ActivityController<SatliteFinderMainActivity> controller = Robolectric.buildActivity(SatliteFinderMainActivity.class).setup();
        // Runs what setup posted to the main looper before a test touches the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private void select(SatliteFinderMainActivity finder, Satellite satellite) {
        Intent data = new Intent().putExtra("MESSAGE_SELECTED_SATELLITE", satellite);
        // Skips the picker and hands onActivityResult the chosen satellite directly, under the
        // extra key and request code 10001 that the finder reads.
        finder.onActivityResult(10001, Activity.RESULT_OK, data);
    }

    /** The device lying flat, its top toward the given heading. */
    private void pointTo(double heading) {
        // With gravity straight down the z axis the phone lies flat. The horizontal field (-20·sin
        // h, 20·cos h) puts magnetic north relative to the top: h = 0 gives (0, 20), north
        // straight ahead, and h = 90 gives (-20, 0), north to the left, so the derived heading is
        // h. The -40 z value only dips the field downward and leaves that heading unchanged.
        double h = Math.toRadians(heading);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.81f}).build(), accelerometer);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{(float) (-20 * Math.sin(h)), (float) (20 * Math.cos(h)), -40}).build(), magnetometer);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickASatelliteThroughThePicker() {
        SatliteFinderMainActivity finder = startInBerlin().get();
        finder.findViewById(R.id.btnSatSelect).performClick();
        // Clicking the satellite button must start the picker for a result, carrying the finder's
        // current latitude as MESSAGE_LATITUDE.
        Intent pick = shadowOf(finder).getNextStartedActivityForResult().intent;
        assertEquals(SatSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(52.52, pick.getDoubleExtra("MESSAGE_LATITUDE", 0), 1e-9);

        SatSelectActivity picker = Robolectric.buildActivity(SatSelectActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.satList);
        SatelliteItem first = (SatelliteItem) list.getAdapter().getItem(0);
        assertEquals("30.0°W Hispasat 30W-5/30W-6", first.getName().toString());
        // Runs pending main-thread work so the toolbar menu with its search item exists before it
        // is queried.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toolbar toolbar = picker.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("ASTRA 1", false);
        assertEquals(1, list.getAdapter().getCount());
        SatelliteItem astra = (SatelliteItem) list.getAdapter().getItem(0);
        assertEquals(173, Math.round(astra.getAzimuth()));
        assertEquals(30, Math.round(astra.getElevation()));
        assertTrue(list.getAdapter().getView(0, null, list).findViewById(android.R.id.text2) != null);

        // A row tap returns RESULT_OK and finishes the picker; receiveResult then hands that
        // result intent to the finder under the original request, as the framework would.
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(finder).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The button label joins the orbital position, with its E or W side, and the name, and the
        // finder's azimuth and elevation agree with the picker's row.
        assertEquals("19.2°E Astra 1KR/1L/1M/1N", text(finder, R.id.btnSatSelect));
        assertEquals("Azimuth\n173°", text(finder, R.id.azimuth_value));
        assertTrue(text(finder, R.id.azimuthView).contains("elevation 30°"));
    }

    @Test
    public void aNewFixShowsItsPositionAndAzimuth() {
        SatliteFinderMainActivity finder = startInBerlin().get();
        select(finder, new Satellite("Astra 1KR/1L/1M/1N", 19.2));
        // A fresh fix replaces Berlin: the position is shown to three decimals and the azimuth is
        // recomputed. Astra at 19.2°E lies west of Cairo's 31.24°E, so it sits past due south at
        // 203°.
        Location cairo = new Location(LocationManager.GPS_PROVIDER);
        cairo.setLatitude(30.04);
        cairo.setLongitude(31.24);
        shadowOf(locations).simulateLocation(cairo);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30.040, 31.240", text(finder, R.id.txtYourPosition));
        assertEquals("Azimuth\n203°", text(finder, R.id.azimuth_value));
    }

    @Test
    public void cancelReturnsNothingAndKeepsTheSatellite() {
        SatliteFinderMainActivity finder = startInBerlin().get();
        select(finder, new Satellite("Hot Bird 13F/13G", 13.0));
        SatSelectActivity picker = Robolectric.buildActivity(SatSelectActivity.class).setup().get();
        // With a null view, onCancleClick must still set RESULT_CANCELED with no data; the finder,
        // given that empty cancel, has to keep Hot Bird.
        picker.onCancleClick(null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
        finder.onActivityResult(10001, Activity.RESULT_CANCELED, null);
        assertEquals("13.0°E Hot Bird 13F/13G", text(finder, R.id.btnSatSelect));
    }

    @Test
    public void pointTheDishUntilItIsInLine() {
        SatliteFinderMainActivity finder = startInBerlin().get();
        select(finder, new Satellite("Astra 1KR/1L/1M/1N", 19.2));

        // Heading 150 plus declination 5 minus azimuth 173 gives -18, so the dish must turn right
        // by 18°, shown in red.
        pointTo(150);
        assertEquals("150°", text(finder, R.id.txtGrad));
        assertEquals(finder.getString(R.string.nach_rechts), text(finder, R.id.txtWohin));
        assertEquals("18°", text(finder, R.id.txtdrehen));
        assertEquals(finder.getString(R.string.Drehen_Sie_die_Antenne), text(finder, R.id.txtAnweisung));
        assertEquals(Color.RED, ((TextView) finder.findViewById(R.id.txtdrehen)).getCurrentTextColor());

        // Heading 168 gives an offset of 0, which counts as aligned: the turn amount empties and
        // the phone vibrates for 100 ms.
        pointTo(168);
        assertEquals(finder.getString(R.string.perfekt), text(finder, R.id.txtWohin));
        assertEquals("", text(finder, R.id.txtdrehen));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        // After one more aligned reading, at offset +1, the tone log holds an acknowledgement tone
        // followed by a 100 ms beep.
        pointTo(169);
        assertEquals(ToneGenerator.TONE_PROP_ACK, ShadowToneGenerator.getPlayedTones().get(0).type());
        assertEquals(ToneGenerator.TONE_PROP_BEEP, ShadowToneGenerator.getPlayedTones().get(1).type());
        assertEquals(Duration.ofMillis(100), ShadowToneGenerator.getPlayedTones().get(1).duration());
    }

    @Test
    public void turnBandsAtTheirEdges() {
        SatliteFinderMainActivity finder = startInBerlin().get();
        select(finder, new Satellite("Astra 1KR/1L/1M/1N", 19.2));
        // Azimuth 173: the magnetic heading plus the declination (5) minus the azimuth gives the offset.
        int[] headings = {157, 158, 166, 167, 169, 170, 178, 179};
        // These headings give offsets of -11, -10, -2, -1, +1, +2, +10 and +11, so each pair
        // straddles a band edge. An offset of |1| or less is perfect, 2 to 10 is a slow turn, and
        // 11 or more is a full turn, with negative meaning turn right.
        int[] bands = {R.string.nach_rechts, R.string.lagnsam_nach_rechts, R.string.lagnsam_nach_rechts, R.string.perfekt,
                R.string.perfekt, R.string.langsam_nach_links, R.string.langsam_nach_links, R.string.nach_links};
        for (int i = 0; i < headings.length; i++) {
            pointTo(headings[i]);
            // The assert message names the heading, so a failure points at the band edge that
            // moved.
            assertEquals("heading " + headings[i], finder.getString(bands[i]), text(finder, R.id.txtWohin));
        }
    }

    @Test
    public void compassTurnsTheShortWayAcrossNorth() {
        SatliteFinderMainActivity finder = startInBerlin().get();
        // Two readings on either side of north; a dial that averaged the raw angles 350 and 10
        // would point at 180.
        pointTo(350);
        pointTo(10);
        // History 350 and 370 averages 360: the dial is upright again, not turned half round.
        Transformation transformation = new Transformation();
        android.view.animation.Animation rotation = finder.findViewById(R.id.comapssView).getAnimation();
        // The animation needs view and parent sizes before it yields a transformation. The x scale
        // of a rotation matrix is the cosine of its angle, so 1 means upright and -1 would mean
        // half a turn.
        rotation.initialize(100, 100, 100, 100);
        rotation.getTransformation(SystemClock.uptimeMillis(), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        assertEquals(1f, values[Matrix.MSCALE_X], 0.01);
        assertEquals("10°", text(finder, R.id.txtGrad));
    }

    @Test
    public void lastSatelliteComesBackOnTheNextStart() {
        ActivityController<SatliteFinderMainActivity> first = startInBerlin();
        select(first.get(), new Satellite("Türksat 3A/4A/5B", 42.0));
        // Destroying the first instance makes the second one get the satellite from state that
        // outlives the activity, not from the first one's fields.
        first.pause().stop().destroy();

        SatliteFinderMainActivity second = startInBerlin().get();
        assertEquals("42.0°E Türksat 3A/4A/5B", text(second, R.id.btnSatSelect));
    }

    @Test
    public void lowAccuracyAfterAFixOpensCalibrationOnce() {
        SatliteFinderMainActivity finder = startInBerlin().get();
        // The finder's sensor listener is the first one registered; calling onAccuracyChanged on
        // it directly imitates the magnetometer losing accuracy.
        SensorEventListener listener = shadowOf(sensors).getListeners().get(0);
        listener.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_UNRELIABLE);
        // Idling a second lets any delayed start run. After UNRELIABLE the calibration screen
        // opens, but the LOW reading that follows opens nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(CalibrateActivityNew.class.getName(), shadowOf(finder).getNextStartedActivity().getComponent().getClassName());
        listener.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(finder).getNextStartedActivity());

        // One tap, down then up, opens it once.
        finder.findViewById(R.id.txtCalibrate).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        finder.findViewById(R.id.txtCalibrate).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CalibrateActivityNew.class.getName(), shadowOf(finder).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(finder).getNextStartedActivity());

        // The calibration screen closes itself when its done button is pressed.
        CalibrateActivityNew calibrate = Robolectric.buildActivity(CalibrateActivityNew.class).setup().get();
        calibrate.findViewById(R.id.calibrate_done).performClick();
        assertTrue(calibrate.isFinishing());
    }

    @Test
    public void withoutPermissionTheDialogAsksOrExits() {
        // No permissions are granted here, so setup shows the rationale dialog. Its positive
        // button asks for both location permissions under request code 101, and its negative
        // button finishes the activity.
        SatliteFinderMainActivity finder = Robolectric.buildActivity(SatliteFinderMainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, shadowOf(finder).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(finder).getLastRequestedPermission().requestedPermissions.length);

        // A second instance is built because the first dialog has already been answered; the
        // newest AlertDialog belongs to it.
        SatliteFinderMainActivity other = Robolectric.buildActivity(SatliteFinderMainActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void bothProvidersOffShowTheGpsDialog() {
        grantLocation();
        // With permission granted but both GPS and network off, setup shows a custom dialog
        // instead. Its settings button opens location settings for a result and dismisses the
        // dialog, and no_thanks finishes the activity.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SatliteFinderMainActivity finder = Robolectric.buildActivity(SatliteFinderMainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_seting).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(finder).getNextStartedActivityForResult().intent.getAction());
        assertFalse(dialog.isShowing());

        SatliteFinderMainActivity other = Robolectric.buildActivity(SatliteFinderMainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no_thanks).performClick();
        assertTrue(other.isFinishing());
    }
}
