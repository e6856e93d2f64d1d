/*
 * Exercises the altitude screen under Robolectric. A location fix centres the Google map and marks
 * it, the centre's elevation is fetched from the StandInServer and shown as a label, and the
 * share, zoom, map-type, voice and dialog controls are driven through their views. Before each
 * test, setUp starts a fresh server and grants both location permissions. start builds the
 * activity, makes its geocoder answer one Munich address for any coordinates, and idles the main
 * looper. mapOf then obtains the GoogleMap from the fragment's MapView so tests can read circles,
 * camera and map type.
 */
package norriren.satellite.finder.dishpointer.comptech.alititude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import norriren.satellite.finder.dishpointer.comptech.Looping;
import norriren.satellite.finder.dishpointer.comptech.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AltitudeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().use();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The altitude screen with its map ready and a geocoder that knows an address everywhere. */
    private AltitudeActivity start() {
        AltitudeActivity activity = Robolectric.buildActivity(AltitudeActivity.class).setup().get();
        Address address = new Address(Locale.GERMANY);
        address.setAddressLine(0, "Marienplatz, München");
        // The geocoder is a private field reached by reflection; its shadow then returns this one
        // address for any coordinates.
        shadowOf((Geocoder) ReflectionHelpers.getField(activity, "geocoder")).setFromLocation(List.of(address));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static GoogleMap mapOf(Activity activity, int fragmentId) {
        // A one-element array lets the lambda store the map, since a lambda can only capture
        // effectively final locals. Idling runs the callback before the map is returned, otherwise
        // map[0] would still be null.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.getFragmentManager().findFragmentById(fragmentId).getView()).getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static String label(Activity activity) {
        return ((TextView) activity.findViewById(R.id.address_in_alitude)).getText().toString();
    }

    @Test
    public void aFixCentresTheMapAndTheLabelShowsItsAltitude() throws Exception {
        AltitudeActivity activity = start();
        GoogleMap map = mapOf(activity, R.id.map_in_alitude);
        shadowOf(locations).simulateLocation(at(48.137, 11.575));
        shadowOf(Looper.getMainLooper()).idle();

        // The fix draws exactly one circle, of radius 20 at its position, and moves the camera
        // there at zoom 18.
        assertEquals(1, map.circles.size());
        assertEquals(48.137, map.circles.get(0).center.latitude, 1e-9);
        assertEquals(20, map.circles.get(0).radius, 0);
        assertEquals(48.137, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(18f, map.getCameraPosition().zoom, 0);
        // The label shows the altitude once the answer for this place is in.
        assertTrue(Looping.idleUntil(() -> label(activity).equals("519m")));
        // The server records each elevation query as latitude,longitude text, so this ties the
        // label to a query for the fix itself.
        assertTrue(server.elevationQueries.contains("48.137,11.575"));

        // The user moves the map: the new centre is asked for.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.377, 8.541), 18f));
        // Moving the camera alone, with no new fix, makes the screen query the new centre and
        // relabel it 408m.
        assertTrue(Looping.idleUntil(() -> label(activity).equals("408m")));
        assertTrue(server.elevationQueries.contains("47.377,8.541"));

        // Sharing wraps the text in a chooser; the inner intent's EXTRA_TEXT starts with the most
        // recent altitude.
        activity.findViewById(R.id.pick_loc_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Altitude = 408m\n"));
    }

    @Test
    public void grantingLocationOnFirstLaunchCentresTheMapOnTheFix() {
        // With the permissions denied first, start shows the rationale dialog, whose positive
        // button requests them under code 101.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AltitudeActivity activity = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        var request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        // Robolectric does not deliver onRequestPermissionsResult itself, so the grant is applied
        // to the app and the callback is called by hand with both permissions granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        GoogleMap map = mapOf(activity, R.id.map_in_alitude);
        shadowOf(locations).simulateLocation(at(48.137, 11.575));
        shadowOf(Looper.getMainLooper()).idle();
        // A fix arriving after the grant still centres the map, which shows that the grant path
        // starts listening for fixes.
        assertEquals(48.137, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void zoomAndMapTypeButtonsReachTheMap() {
        AltitudeActivity activity = start();
        GoogleMap map = mapOf(activity, R.id.map_in_alitude);
        // The zoom buttons step one level in each direction from wherever the camera started.
        float zoom = map.getCameraPosition().zoom;
        activity.findViewById(R.id.zoom_in_alitude).performClick();
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 0);
        activity.findViewById(R.id.zoom_out_alitude).performClick();
        assertEquals(zoom, map.getCameraPosition().zoom, 0);
        activity.findViewById(R.id.terrain_in_alitude).performClick();
        // The map-type buttons set the GoogleMap codes 3 for terrain, 2 for satellite and 1 for
        // normal.
        assertEquals(3, map.mapType);
        activity.findViewById(R.id.satellite_in_alitude).performClick();
        assertEquals(2, map.mapType);
        activity.findViewById(R.id.default_in_alitude).performClick();
        assertEquals(1, map.mapType);
    }

    @Test
    public void shareBeforeAnyAltitudeIsRefused() {
        // No elevation service answers, so no altitude is ever known.
        System.setProperty("elevation.base.url", "http://127.0.0.1:1/");
        // Nothing answers on port 1 of the loopback address, so the altitude stays unknown and
        // sharing shows a toast instead of starting a chooser.
        AltitudeActivity activity = Robolectric.buildActivity(AltitudeActivity.class).setup().get();
        activity.findViewById(R.id.pick_loc_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Altitude found", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void voiceInputFillsTheSearchField() {
        AltitudeActivity activity = start();
        activity.findViewById(R.id.mic_in_alitude).performClick();
        // The mic button starts speech recognition for a result; receiveResult feeds back one
        // heard phrase, which lands in the search field.
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        ArrayList<String> heard = new ArrayList<>(List.of("Zugspitze"));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("Zugspitze", ((TextView) activity.findViewById(R.id.search_location_alitude)).getText().toString());
    }

    @Test
    public void bothProvidersOffShowTheGpsDialog() {
        // With both providers off while the permissions are granted, the GPS dialog appears, and
        // its settings button opens location settings for a result.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        AltitudeActivity activity = Robolectric.buildActivity(AltitudeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_seting).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
