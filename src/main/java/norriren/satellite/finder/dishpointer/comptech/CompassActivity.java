/*
 * Shows a compass dial turned by the device's orientation sensor, with a heading readout, above a
 * map that marks the device's position from network location fixes. The sensor listener is
 * registered in onStart and onResume and unregistered in onPause and onStop. Location updates are
 * requested in onCreate when a location permission is already held, or from
 * onRequestPermissionsResult once it is granted, and removed in onDestroy. The map arrives later
 * through onMapReady, and each location fix is drawn on it by addMarker.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ironsource.mediationsdk.IronSource;

import ads.BannerAds;
import ads.RemoteConfig;

import app.base.BaseActivity;

public class CompassActivity extends BaseActivity implements LocationListener, OnMapReadyCallback,SensorEventListener{
    LocationManager compassLocationManager;

    TextView headingText;

    private SensorManager sensorManager;
    private ImageView compassImage;
    /**
     * Angle in degrees that the dial was last animated to. It is the negated heading, and the next
     * animation starts from it.
     */
    private float currentRotation = 0f;

    GoogleMap googleMap;
    RelativeLayout layout;
    /**
     * Latest fix, replaced by each non-null location update.
     */
    LatLng currentLatLng;

    /**
     * Maps a heading in degrees to one of eight 45-degree sectors centred on the compass points.
     * For the whole-degree values that onSensorChanged passes in, 22 gives "N", 23 gives "NE", 337
     * gives "NW" and 338 gives "N" again. No branch matches NaN, which returns the empty string.
     */
    private String getDirectionName(float rotateDegree) {
        String direction = "";
        if ((rotateDegree < 23) || (rotateDegree > 337)) {
            direction = "N";
        } else if ((rotateDegree > 22) && (rotateDegree < 68)) {
            direction = "NE";
        } else if ((rotateDegree > 67) && (rotateDegree < 113)) {
            direction = "E";
        } else if ((rotateDegree > 112) && (rotateDegree < 158)) {
            direction = "SE";
        } else if ((rotateDegree > 157) && (rotateDegree < 203)) {
            direction = "S";
        } else if ((rotateDegree > 202) && (rotateDegree < 248)) {
            direction = "SW";
        } else if ((rotateDegree > 247) && (rotateDegree < 293)) {
            direction = "W";
        } else if ((rotateDegree > 292) && (rotateDegree < 338)) {
            direction = "NW";
        }

        return direction;
    }

    @SuppressLint("WrongConstant")
    public void checkCompassSensor() {
        // A missing compass only shows a toast. The code below still runs, and the activity stays
        // open.
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
            Log.d("COMPASS_SENSOR", "Device has no compass");
            Toast.makeText(this, "Couldn't support your device, You have no Compass Sensors", Toast.LENGTH_LONG).show();
        }

        // The lifecycle methods all use this manager, so it has to be set here during onCreate,
        // before onStart runs.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    protected int getLayoutId() {
        return R.layout.activity_compass;
    }
    /**
     * googleMap stays null until onMapReady runs. Any exception from a location fix that arrives
     * earlier is caught and printed, and that fix is not shown.
     */
    void addMarker(LatLng currentLatLng, String title){
        try {
            // Removes the previous marker first, so that only the latest fix is shown.
            googleMap.clear();
            MarkerOptions markerOptions = new MarkerOptions().position(currentLatLng).
                    icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).
                    title(title);
            googleMap.addMarker(markerOptions);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            // Centres the camera on the fix at zoom 17, which is close enough to show streets.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng,17.0f));
            googleMap.stopAnimation();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onMapReady(GoogleMap map) {
        try {
            // Once this is set, addMarker can draw the location fixes that follow.
            googleMap = map;
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        FrameLayout bannerLayout = findViewById(R.id.ad_view_container);
        // Fills the ad container with a banner, sized from the remote configuration.
        new BannerAds(this, bannerLayout, RemoteConfig.getInstance().getBannerSize());
        compassImage = (ImageView) findViewById(R.id.imageViewCompass);
        headingText = (TextView) this.findViewById(R.id.tvHeading);
        // Must run before onStart and onResume, which register the sensor listener through
        // sensorManager.
        checkCompassSensor();

        layout=(RelativeLayout)findViewById(R.id.normalrel);



        FragmentManager myFragmentManager = getFragmentManager();
        MapFragment myMapFragment = (MapFragment) myFragmentManager.findFragmentById(R.id.map);
        // Registers this activity so that onMapReady is called with the map.
        myMapFragment.getMapAsync( this);

        compassLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Asks for updates with a minimum of 1 ms and 1 m between them. Every update moves the
            // marker and the camera. Without a location permission yet, updates are requested
            // once the request below is granted.
            compassLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1.0f, this);
        }
        // Below Android M, permissions are granted at install time, so no runtime request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // The request runs when either location permission or the camera permission is missing.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request code 11 is the one onRequestPermissionsResult checks for.
            requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    11);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates that were requested with this activity as the listener.
        compassLocationManager.removeUpdates(this);
        BannerAds.destroyBanners();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location is ignored, so the marker keeps showing the last good fix.
        if(location!=null){
            currentLatLng = new LatLng(location.getLatitude(),location.getLongitude());
            addMarker(currentLatLng,"You Are here");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor callbacks while the screen is paused. onResume registers the listener
        // again.
        sensorManager.unregisterListener(this);
        IronSource.onPause(this);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Opens the system location settings screen so the user can turn the provider back on.
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(settingsIntent);
        Toast.makeText(this, "Gps is turned off!! ",
                Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onProviderEnabled(String provider) {
        Toast.makeText(this, "Gps is turned on!! ",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the current permission state instead of grantResults. Either location permission
        // is enough, and the camera permission plays no part.
        if (requestCode == 11 && (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            compassLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1.0f, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Registers for the orientation sensor at the game rate, which is fast enough for smooth
        // dial updates.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first value of an orientation event is the azimuth in degrees. It is rounded to a
        // whole number, so 89.6 becomes 90.0.
        float degree = Math.round(event.values[0]);
        // The dial turns the opposite way to the heading, so its north mark stays pointing north.
        float rotation = -degree;
        // For a heading of 90 the text reads " 90.0°E".
        headingText.setText(" " + Float.toString(degree) + '\u00B0' + getDirectionName(degree));

        RotateAnimation rotateAnimation = new RotateAnimation(
                currentRotation,
                rotation,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(210);
        // Keeps the dial at the end angle after the 210 ms animation finishes, rather than
        // snapping back.
        rotateAnimation.setFillAfter(true);
        compassImage.startAnimation(rotateAnimation);
        // Saved so that the next animation starts where this one ended.
        currentRotation = rotation;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers for the same sensor when the activity becomes visible.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters when the activity is no longer visible.
        sensorManager.unregisterListener(this);
    }
}
