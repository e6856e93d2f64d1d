/*
 * Covers the bubble level, weather and AR sky screens by feeding synthetic accelerometer and
 * magnetometer events and GPS fixes, then reading labels or the sky view's marks. The level test
 * shows that calibration carries over to new activity instances. Weather runs against a local
 * server opened in the test and waits for an answer from another thread. The AR test builds sensor
 * readings for a chosen camera direction and checks where a known satellite lands on screen.
 */
package norriren.satellite.finder.dishpointer.comptech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

import norriren.satellite.finder.dishpointer.comptech.mainAr.MainComp;
import norriren.satellite.finder.dishpointer.comptech.mainAr.SkyView;
import norriren.satellite.finder.dishpointer.comptech.weather.activities.WeatherMainActivity;
import server.StandInServer;

/** The bubble level, weather and AR screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    /**
     * Delivers one event to the listeners registered on this particular sensor.
     */
    private void send(Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    /**
     * Grants both location permissions and injects one GPS fix with a constant timestamp, so
     * anything derived from the fix's time is the same on every run.
     */
    private void locateIn(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(1780272000000L); // a fix on 2026-06-01: Berlin's declination is about 5.3° east
        shadowOf(locations).simulateLocation(location);
    }

    /** Tilts the level, lets it draw a frame and reads its x and y labels. */
    private String[] levelAfter(BubbleActivity bubble, float x, float y) {
        // z is held near gravity, so x and y act as small tilts.
        send(accelerometer, x, y, 9.7f);
        View level = ((ViewGroup) bubble.findViewById(R.id.bubble_container)).getChildAt(0);
        // The labels are read after one draw pass into an off-screen 1080 by 1600 bitmap.
        level.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));
        return new String[]{((TextView) bubble.findViewById(R.id.x_axix)).getText().toString(),
                ((TextView) bubble.findViewById(R.id.y_axix)).getText().toString()};
    }

    @Test
    public void bubbleFollowsTiltAndCalibrationZeroesItAcrossRestarts() {
        shadowOf(sensors).addSensor(accelerometer);
        BubbleActivity bubble = Robolectric.buildActivity(BubbleActivity.class).setup().get();
        // Inputs of 1.0 on x and 0.5 on y against 9.7 on z read as 6.2 and 3.0 degrees.
        assertEquals(List.of("x=6.2°", "y=3.0°"), List.of(levelAfter(bubble, 1.0f, 0.5f)));

        // The calibrate dialog's set button stores the current tilt as zero.
        bubble.findViewById(R.id.show_calibrate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog calibrate = ShadowDialog.getLatestDialog();
        calibrate.findViewById(R.id.calibrate_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calibrate.isShowing());

        // A new instance reads 0.0 for the same tilt, so the offset is stored outside the
        // activity.
        BubbleActivity restarted = Robolectric.buildActivity(BubbleActivity.class).setup().get();
        assertEquals(List.of("x=0.0°", "y=0.0°"), List.of(levelAfter(restarted, 1.0f, 0.5f)));

        // Menu item 2 clears the calibration and item 1 sets it again, each checked on a fresh
        // instance.
        shadowOf(restarted).clickMenuItem(2);
        BubbleActivity reset = Robolectric.buildActivity(BubbleActivity.class).setup().get();
        assertEquals(List.of("x=6.2°", "y=3.0°"), List.of(levelAfter(reset, 1.0f, 0.5f)));
        shadowOf(reset).clickMenuItem(1);
        BubbleActivity set = Robolectric.buildActivity(BubbleActivity.class).setup().get();
        assertEquals(List.of("x=0.0°", "y=0.0°"), List.of(levelAfter(set, 1.0f, 0.5f)));
    }

    @Test
    @Config(qualifiers = "w320dp-h533dp-port-hdpi")
    public void bubbleLevelArtFitsANarrowScreen() {
        Resources resources = app.getResources();
        Bitmap disc = BitmapFactory.decodeResource(resources, R.drawable.bg_bubble_normal);
        Bitmap vial = BitmapFactory.decodeResource(resources, R.drawable.bg_bubble_hv);
        // The level draws the side vial after the disc, ending where the top vial ends.
        assertTrue(disc.getWidth() + vial.getHeight() <= vial.getWidth());
        // The top vial must also fit within the screen width in pixels.
        assertTrue(vial.getWidth() <= resources.getDisplayMetrics().widthPixels);
    }

    @Test
    public void weatherShowsTheServiceAnswerForTheDeviceLocation() throws Exception {
        locateIn(48.137, 11.575);
        // try-with-resources closes the server even when an assertion fails.
        try (StandInServer server = new StandInServer().use()) {
            WeatherMainActivity weather = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
            TextView temperature = weather.findViewById(R.id.weather_temperature);
            // The answer arrives off the main thread, so the looper is polled until the label is
            // filled.
            assertTrue(Looping.idleUntil(() -> temperature.getText().length() > 0));
            // Any temperature with one decimal place and an optional minus sign is accepted; the
            // description must be one of the five bands.
            assertTrue(temperature.getText().toString().matches("-?\\d+\\.\\d°C"));
            assertTrue(List.of("Hot", "Warm", "Mild", "Cool", "Freezing").contains(
                    ((TextView) weather.findViewById(R.id.weather_description)).getText().toString()));
            // The place label shows the fix's coordinates as given, separated by a comma.
            assertEquals("48.137, 11.575", ((TextView) weather.findViewById(R.id.weather_place)).getText().toString());
        }
    }

    @Test
    public void weatherWithoutLocationSaysSo() {
        // No fix was injected, so the place label holds the no-location string.
        WeatherMainActivity weather = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        assertEquals(weather.getString(R.string.weather_no_location), ((TextView) weather.findViewById(R.id.weather_place)).getText().toString());
    }

    /** Holds the phone upright with its camera toward the given magnetic azimuth and elevation. */
    private void aim(double azimuth, double elevation) {
        // Builds the device axes in world coordinates (x east, y north, z up). z points opposite
        // to the camera's view, y is world up with its z part removed and then normalised, and x =
        // y cross z completes a right-handed frame.
        double a = Math.toRadians(azimuth), e = Math.toRadians(elevation);
        double[] z = {-Math.sin(a) * Math.cos(e), -Math.cos(a) * Math.cos(e), -Math.sin(e)};
        double[] y = {-z[2] * z[0], -z[2] * z[1], 1 - z[2] * z[2]};
        double norm = Math.sqrt(y[0] * y[0] + y[1] * y[1] + y[2] * y[2]);
        for (int i = 0; i < 3; i++) y[i] /= norm;
        double[] x = {y[1] * z[2] - y[2] * z[1], y[2] * z[0] - y[0] * z[2], y[0] * z[1] - y[1] * z[0]};
        // A world magnetic field pointing north and down. Each sensor reading is a world vector
        // projected on the device axes, and gravity reads as 9.81 along world up, so each
        // accelerometer axis gets 9.81 times its z component.
        double[] field = {0, 20, -40};
        send(accelerometer, (float) (9.81 * x[2]), (float) (9.81 * y[2]), (float) (9.81 * z[2]));
        send(magnetometer, (float) dot(field, x), (float) dot(field, y), (float) dot(field, z));
    }

    /**
     * A three-component dot product; both arrays need at least three entries.
     */
    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    @Test
    public void arMarksTheSatellitesInViewAndMovesThemAsTheCameraTurns() {
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        locateIn(52.52, 13.405);
        // Both sensors and the fix are in place before setup, so the screen has what it needs when
        // it starts.
        MainComp ar = Robolectric.buildActivity(MainComp.class).setup().get();
        SkyView sky = ar.findViewById(R.id.sky_view);

        // The test expects this satellite at azimuth 168 and elevation 30, so aiming there puts
        // its mark within 2% of the view's centre.
        aim(168, 30);
        SkyView.Mark astra = sky.marks.stream().filter(m -> m.name.contains("Astra 1KR")).findFirst().orElseThrow();
        assertEquals(sky.getWidth() / 2f, astra.x, sky.getWidth() * 0.02f);
        assertEquals(sky.getHeight() / 2f, astra.y, sky.getHeight() * 0.02f);

        aim(178, 30);
        SkyView.Mark turned = sky.marks.stream().filter(m -> m.name.contains("Astra 1KR")).findFirst().orElseThrow();
        // Turning 10 degrees further east moves the mark toward the left edge.
        assertTrue(turned.x < astra.x);

        // Aiming north at a low elevation leaves no satellite in view, so the mark list empties.
        aim(0, 10);
        assertTrue(sky.marks.isEmpty());
    }
}
