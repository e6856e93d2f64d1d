/*
 * Shows a map with traffic, takes the device's position from the fused location provider of a
 * GoogleApiClient, and lets the user switch the map type or pick a place to mark. onCreate builds
 * the client and starts a settings check, onStart connects it and onStop disconnects it. Once
 * connected, onConnected locates the device and, if locationRequested is set, starts updates. The
 * map arrives separately through onMapReady, which also locates the device if the client is
 * already connected, so either order works. Request code 1 is used for the permission request, 2
 * for the settings resolution and 3 for the place picker.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import ads.BannerAds;

import app.base.BaseActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.ui.PlacePickerActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ironsource.mediationsdk.IronSource;

import java.io.IOException;
import java.util.List;

public class LiveTrafficActivityNew extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerClickListener, LocationListener, View.OnClickListener {

    /**
     * Set once the location settings check passes or the user fixes the settings. While it is
     * false, onResume asks for updates again.
     */
    private boolean locationRequested;
    private GoogleMap googleMap;
    private LocationRequest locationRequest;
    /**
     * Latest fix, from getLastLocation or from update callbacks.
     */
    private Location lastLocation;
    private GoogleApiClient apiClient;
    LatLng currentLatLng;
    ImageView normalMapButton;
    ImageView terrainMapButton;
    ImageView satelliteMapButton;
    ImageView hybridMapButton;
    Boolean enabledFlag = true;


    /**
     * Reverse-geocodes one result and joins its address lines with newlines. For lines "A" and "B"
     * the result is "A\nB". It returns the empty string when there is no result or an IOException
     * is thrown. The call can block on the network, so the callers run it off the main thread.
     */
    private String getAddressText(LatLng latLng) {

        Geocoder geocoder = new Geocoder(this);
        List<Address> addresses = null;
        String address = "";
        try {
            addresses = geocoder.getFromLocation(latLng.latitude,
                    latLng.longitude, 1);
            if (null != addresses && !addresses.isEmpty()) {
                Address returnAddress = addresses.get(0);
                for (int i = 0; i <= returnAddress.getMaxAddressLineIndex(); i++) {
                    address = address +
                            (i == 0 ? returnAddress.getAddressLine(
                                    i) : "\n" + returnAddress.getAddressLine(i));
                }

            }
        } catch (IOException ignored) {
        }
        return address;
    }

    private void locateDevice() {
        // Without fine location, the method asks for it with code 1 and returns. Nothing is
        // located on this call.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        // A map that is not ready yet is reported with a toast, and nothing is located.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
            LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(apiClient);
            // The last known location is read only when the provider reports a location as
            // available.
            if (locationAvailability != null && locationAvailability.isLocationAvailable()) {
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                if (lastLocation != null) {
                    currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    addMarker(currentLatLng);
                    // Zoom 16 matches the starting view set in onMapReady.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16.0f));
                }
            }
        } else {
            Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            locateDevice();
            // Set by the settings check, which can finish before the client connects. Updates are
            // started here in that case.
            if (locationRequested) {
                requestLocationUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void createLocationRequest() {
        // Asks for a fix every 10 s, at most every 5 s, at high accuracy. requestLocationUpdates
        // uses this same object.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case 0: // settings satisfied
                        // Marks the request as done, so onResume does not repeat it.
                        locationRequested = true;
                        requestLocationUpdates();
                        break;
                    case 6: // settings can be fixed by the user
                        try {
                            // Shows the system dialog to fix the settings. The answer comes back
                            // to onActivityResult with request code 2.
                            status.startResolutionForResult(LiveTrafficActivityNew.this, 2);
                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;
                }
            }
        });


    }

    protected int getLayoutId() {
        return R.layout.live_traffic_new;
    }

    /**
     * The marker title is the geocoded address and may be empty. The geocoder is asked off the
     * main thread, and the marker is added on it once the title is in. addMarkerAtPoint below
     * behaves the same way.
     */
    protected void addMarker(LatLng location) {
        // The options are built on the main thread. The background thread only adds the title, and
        // the marker itself is added back on the main thread.
        MarkerOptions markerOptions = new MarkerOptions().position(location);
        new Thread(() -> {
            markerOptions.title(getAddressText(location));
            runOnUiThread(() -> googleMap.addMarker(markerOptions));
        }).start();
    }

    protected void addMarkerAtPoint(LatLng location) {
        MarkerOptions marker = new MarkerOptions().position(location);
        new Thread(() -> {
            marker.title(getAddressText(location));
            runOnUiThread(() -> googleMap.addMarker(marker));
        }).start();
    }

    protected void requestLocationUpdates() {

        // Without fine location, this asks for the permission with code 1 and returns without
        // asking for updates.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        // Updates are only requested while the client is connected.
        if (apiClient.isConnected()) {
            // Fixes are delivered to onLocationChanged.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Turns on the traffic layer, the main content of this screen.
        googleMap.setTrafficEnabled(true);
        LatLng islamabad = new LatLng(33.7294, 73.0931);
        // Fixed starting view at zoom 16, shown until the device is located.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(islamabad, 16.0f));
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        // onMarkerClick returns false, so the map's default marker-click behaviour still runs.
        googleMap.setOnMarkerClickListener(this);
        // A client that connected before the map was ready locates the device now.
        if (apiClient != null && apiClient.isConnected()) {
            locateDevice();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // The user accepted the settings change, so updates start the same way as when the
            // check passes.
            if (resultCode == Activity.RESULT_OK) {
                locationRequested = true;
                requestLocationUpdates();
            }
        }

        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // A place picked in the search screen gets a marker, and the camera zooms out to
                // level 10 on it.
                Place place = PlacePicker.getPlace(this, data);
                String name = place.getName().toString();
                String addr = place.getAddress().toString();
                double myLat = place.getLatLng().latitude;
                double myLng = place.getLatLng().longitude;
                addMarkerAtPoint(place.getLatLng());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLat, myLng), 10f));

            }
        }
    }


    @Override

    public void onClick(View v) {
        // Each map-type button sets the matching type. A tap before the map is ready only shows a
        // toast.
        if (googleMap != null) {

            switch (v.getId()) {
                case R.id.normal_map:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case R.id.satellite_map:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case R.id.terrain_map:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
                case R.id.hybrid_map:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;

            }
        } else {
            Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapNew);
        // onMapReady is called once the map is ready.
        mapFragment.getMapAsync(this);
        normalMapButton = (ImageView) findViewById(R.id.normal_map);
        hybridMapButton = (ImageView) findViewById(R.id.hybrid_map);
        satelliteMapButton = (ImageView) findViewById(R.id.satellite_map);
        terrainMapButton = (ImageView) findViewById(R.id.terrain_map);

        normalMapButton.setOnClickListener(this);
        hybridMapButton.setOnClickListener(this);
        terrainMapButton.setOnClickListener(this);
        satelliteMapButton.setOnClickListener(this);
        try {
            // The client is built only once, and the settings check starts right after it.
            if (apiClient == null) {
                apiClient = new GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
                createLocationRequest();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search action, handled in onOptionsItemSelected under R.id.search.
        menu.add(Menu.NONE, R.id.search, 0, "Search").setIcon(android.R.drawable.ic_menu_search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BannerAds.destroyBanners();
    }


    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // Updates only record the fix. The marker and camera stay as they are.
            lastLocation = location;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.search:
                // The place picker answers with request code 3.
                startActivityForResult(new Intent(this, PlacePickerActivity.class), 3);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While connected, updates are requested again if the settings check has not marked them
        // as requested.
        if (apiClient.isConnected()) {
            if (!locationRequested) {
                requestLocationUpdates();
            }
        }
        IronSource.onResume(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Connecting leads to onConnected, where the device is located.
        apiClient.connect();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects only a client that exists and is connected.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }


}
