/*
 * Covers the compass and live traffic screens. Their GoogleMap exposes markers, camera position,
 * map type and the traffic and my-location flags as fields that the tests read directly. Compass
 * tests register an orientation sensor, grant location and push headings and network fixes.
 * Traffic tests feed GPS fixes, toggle providers, drive the place picker and hand back activity
 * results by request code. Geocoding is replaced by OnePlaceGeocoder, which answers for a single
 * address and records whether a reverse lookup ran on the main thread.
 */
package norriren.satellite.finder.dishpointer.comptech;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The compass and live traffic screens, each over the map stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadowed location manager, through which tests enable providers, inject fixes and
     * inspect registered update listeners.
     */
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * A fresh orientation sensor per test; only tests that add it to the sensor manager can send
     * its events.
     */
    private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    /**
     * Asks the fragment's MapView for its map and idles the looper so the callback fills the
     * one-slot array. Returns null if the callback never ran.
     */
    private static GoogleMap mapOf(Activity activity, int fragmentId) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.getFragmentManager().findFragmentById(fragmentId).getView()).getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /**
     * Builds a fix for the given provider, stamped with the current wall-clock time.
     */
    private static Location at(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Shared start-up for compass tests: the orientation sensor is present, both location
     * permissions are granted and the network provider is on, so setup does not ask for
     * permissions. It does not declare a compass feature, which the toast test relies on.
     */
    private CompassActivity startCompass() {
        shadowOf(sensors).addSensor(orientation);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return compass;
    }

    /**
     * Sends one orientation event with the azimuth in values[0], then returns the heading label.
     */
    private String headingFor(CompassActivity compass, float degrees) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[]{degrees, 0, 0}).build(), orientation);
        return ((TextView) compass.findViewById(R.id.tvHeading)).getText().toString();
    }

    @Test
    public void compassShowsHeadingAndMarksTheFixOnTheMap() {
        // The compass feature is declared before the activity starts, and with it no toast is
        // expected.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        CompassActivity compass = startCompass();
        assertNull(ShadowToast.getTextOfLatestToast());
        // 123.4 is shown as 123.0, keeping whole degrees. It falls in SE, which the edge test
        // below fixes at 113 to 157.
        assertEquals(" 123.0°SE", headingFor(compass, 123.4f));
        assertNotNull(compass.findViewById(R.id.imageViewCompass).getAnimation());

        GoogleMap map = mapOf(compass, R.id.map);
        shadowOf(locations).simulateLocation(at(LocationManager.NETWORK_PROVIDER, 48.137, 11.575));
        shadowOf(Looper.getMainLooper()).idle();
        // One fix gives exactly one marker, and the camera centres on it at zoom 17.
        assertEquals(1, map.markers.size());
        assertEquals("You Are here", map.markers.get(0).options.title);
        assertEquals(48.137, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(17f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void compassAsksForLocationOnFirstLaunchAndLetsGoOfItWhenClosed() {
        shadowOf(sensors).addSensor(orientation);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Nothing is granted before setup, so the screen asks for permissions with request code
        // 11.
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity compass = controller.get();
        var request = shadowOf(compass).getLastRequestedPermission();
        assertEquals(11, request.requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The result array holds a denial, yet a later fix still places a marker; both location
        // permissions were granted on the app just before.
        compass.onRequestPermissionsResult(11, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        GoogleMap map = mapOf(compass, R.id.map);
        shadowOf(locations).simulateLocation(at(LocationManager.NETWORK_PROVIDER, 48.137, 11.575));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map.markers.size());

        // Destroy is the step that must release the location listener, which is checked through
        // the shadow's listeners for the network provider.
        controller.destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void compassDirectionSectorsAtTheirEdges() {
        CompassActivity compass = startCompass();
        // Sector edges: each name covers 45 degrees centred on its point, so 22 is still N and 23
        // is already NE, and 338 through 360 wrap back to N.
        float[] degrees = {0, 22, 23, 67, 68, 112, 113, 157, 158, 202, 203, 247, 248, 292, 293, 337, 338, 360};
        String[] names = {"N", "N", "NE", "NE", "E", "E", "SE", "SE", "S", "S", "SW", "SW", "W", "W", "NW", "NW", "N", "N"};
        for (int i = 0; i < degrees.length; i++) {
            // The degree value is the assertion message, so a failing edge names itself.
            assertTrue(degrees[i] + "", headingFor(compass, degrees[i]).endsWith("°" + names[i]));
        }
    }

    @Test
    public void deviceWithoutCompassGetsTheToast() {
        // startCompass declares no compass feature, so the screen shows the unsupported-device
        // toast.
        startCompass();
        assertEquals("Couldn't support your device, You have no Compass Sensors", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveTrafficStartsOverTheGivenPlaceThenLocatesTheDevice() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Injected before setup; the marker and camera checked below land on this position.
        shadowOf(locations).simulateLocation(at(LocationManager.GPS_PROVIDER, 52.52, 13.405));
        // The location client connects before the map view is up and hands over the map.
        LiveTrafficActivityNew traffic = Robolectric.buildActivity(LiveTrafficActivityNew.class).setup().get();
        GoogleMap map = mapOf(traffic, R.id.mapNew);

        assertTrue(map.traffic);
        assertTrue(map.myLocation);
        // The marker is added from another thread, so the looper is polled until it appears.
        assertTrue(Looping.idleUntil(() -> map.markers.size() == 1));
        assertEquals(52.52, map.markers.get(0).options.position.latitude, 1e-9);
        assertEquals(52.52, map.getCameraPosition().target.latitude, 1e-9);
        // This screen zooms to 16 on the device position, against 17 on the compass screen.
        assertEquals(16f, map.getCameraPosition().zoom, 0);
        // Settings answered 0: location updates were asked for.
        assertFalse(shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

        // The loop index doubles as the expected map type, so the array must stay in the order
        // normal, satellite, terrain, hybrid, matching types 1 to 4.
        int[] buttons = {R.id.normal_map, R.id.satellite_map, R.id.terrain_map, R.id.hybrid_map};
        for (int type = 1; type <= 4; type++) {
            traffic.findViewById(buttons[type - 1]).performClick();
            assertEquals(type, map.mapType);
        }
    }

    @Test
    public void liveTrafficStartsOverIslamabadAndAsksToFixSettingsWhenLocationIsOff() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With both providers off there is no fix, so the camera stays on its default position and
        // no marker is added.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LiveTrafficActivityNew traffic = Robolectric.buildActivity(LiveTrafficActivityNew.class).setup().get();
        GoogleMap map = mapOf(traffic, R.id.mapNew);
        assertEquals(33.7294, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(73.0931, map.getCameraPosition().target.longitude, 1e-9);
        assertTrue(map.markers.isEmpty());

        // Settings answered 6: the resolution opens, and its OK asks for updates.
        var resolution = shadowOf(traffic).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, resolution.intent.getAction());
        // Request code 2 ties the settings result to this screen.
        assertEquals(2, resolution.requestCode);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is switched on before the OK result arrives, so the update request that follows
        // finds an enabled provider.
        shadowOf(traffic).receiveResult(resolution.intent, Activity.RESULT_OK, null);
        assertFalse(shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    /** The host's geocoder, knowing one place by its name and at its position. */
    @Implements(Geocoder.class)
    public static class OnePlaceGeocoder {
        /**
         * Static because Robolectric creates the shadow instances itself. The test must set it
         * before the screen performs any lookup.
         */
        static Address place;
        /**
         * Once any reverse lookup runs on the main thread, the flag stays true; this class never
         * clears it.
         */
        static boolean askedOnMainThread;

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Forward lookup matches the feature name exactly. Any other text gives an empty list,
            // and the picker then shows the not-found toast.
            return name.equals(place.getFeatureName()) ? List.of(place) : List.of();
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            askedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            // Coordinates must match exactly as doubles, so the reverse lookup succeeds only with
            // the very values the forward lookup returned.
            return latitude == place.getLatitude() && longitude == place.getLongitude() ? List.of(place) : List.of();
        }
    }

    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void liveTrafficSearchPutsAPickedPlaceOnTheMapAndUpClosesTheScreen() throws Exception {
        OnePlaceGeocoder.place = new Address(Locale.US);
        OnePlaceGeocoder.place.setFeatureName("Cologne Cathedral");
        OnePlaceGeocoder.place.setAddressLine(0, "Domkloster 4, 50667 Köln, Germany");
        OnePlaceGeocoder.place.setLatitude(50.9413);
        OnePlaceGeocoder.place.setLongitude(6.9583);
        // The traffic screen is built from the intent the menu actually sends, after the menu's
        // posted step has run.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.live_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveTrafficActivityNew traffic = Robolectric.buildActivity(LiveTrafficActivityNew.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        GoogleMap map = mapOf(traffic, R.id.mapNew);
        assertTrue(traffic.getActionBar().isShowing());
        // Checks that the Up flag bit is set in the action bar's display options.
        assertTrue((traffic.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // The options menu is built by hand and search is selected from it, which starts the place
        // picker for a result with code 3.
        RoboMenu options = new RoboMenu(traffic);
        traffic.onCreateOptionsMenu(options);
        traffic.onOptionsItemSelected(options.findItem(R.id.search));
        var request = shadowOf(traffic).getNextStartedActivityForResult();
        assertEquals(3, request.requestCode);
        com.google.android.gms.location.places.ui.PlacePickerActivity picker = Robolectric.buildActivity(com.google.android.gms.location.places.ui.PlacePickerActivity.class, request.intent).setup().get();
        // The picker form is read by position: child 0 is the name field and child 1 the search
        // button.
        ViewGroup form = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Atlantis");
        form.getChildAt(1).performClick();
        assertEquals("No place found for Atlantis", ShadowToast.getTextOfLatestToast());
        // An unknown name keeps the picker open; a known name finishes it with a result.
        assertFalse(picker.isFinishing());
        ((EditText) form.getChildAt(0)).setText("Cologne Cathedral");
        form.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's own result code and intent back to the traffic screen, as the
        // platform would.
        shadowOf(traffic).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(Looping.idleUntil(() -> map.markers.size() == 1));
        assertEquals("Domkloster 4, 50667 Köln, Germany", map.markers.get(0).options.title);
        // The flag is still false, so every reverse lookup ran off the main thread.
        assertFalse(OnePlaceGeocoder.askedOnMainThread);
        assertEquals(50.9413, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(6.9583, map.getCameraPosition().target.longitude, 1e-9);
        // A picked place is titled with its first address line and shown at zoom 10.
        assertEquals(10f, map.getCameraPosition().zoom, 0);

        // Back from the picker leaves the map as it was; Up closes the screen.
        shadowOf(traffic).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result leaves the single marker in place.
        assertEquals(1, map.markers.size());
        // clickMenuItem returns true when the home item is handled.
        assertTrue(shadowOf(traffic).clickMenuItem(android.R.id.home));
        assertTrue(traffic.isFinishing());
    }
}
