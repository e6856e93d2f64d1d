/*
 * Shows the ground altitude at the map's camera target and lets the user share it. onCreate binds
 * the views, checks location permission and providers, and asks the map fragment for the map;
 * onMapReady stores the map, publishes it through mapLiveData and looks up the starting target.
 * Once the map is published and a provider is on, a LocationFinder asks for one fix, draws it and
 * moves the camera there. Each camera stop calls fetchAddress, whose background thread runs the
 * geocoder and then fetchAltitude, whose answer fills altitudeText and the label. Permission,
 * settings and speech results come back through onRequestPermissionsResult and onActivityResult.
 */
package norriren.satellite.finder.dishpointer.comptech.alititude;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.ironsource.mediationsdk.IronSource;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ads.BannerAds;
import ads.RemoteConfig;
import app.base.BaseActivity;
import norriren.satellite.finder.dishpointer.comptech.R;
import utils.ApiClient;
import utils.ApiService;
import utils.ElevationResponse;
import utils.ShareUtils;

import kotlin.Unit;

/**
 * Shows a map whose camera target drives an altitude label. It requests one location fix to center
 * the map and shares the altitude as text. The map arrives through onMapReady, because the activity is
 * passed to the map fragment in onCreate.
 */
public class AltitudeActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Request code for the speech recognizer; onActivityResult compares against it to tell a
     * recognition result from a return from the location settings screen, which uses
     * GPS_REQUEST_CODE (300).
     */
    public static int speechRequestCode = 201;

    ImageView zoomInButton, zoomOutButton, currentLocationView, backButton;
    TextView searchLocationView, addressView;
    ImageButton micButton;
    ImageView pickLocationButton;

    LinearLayout defaultModeLayout, terrainModeLayout, satelliteModeLayout;
    /**
     * Stepped by the three map-type clicks in onClick: the default and terrain clicks move it 0 to
     * 1 and 1 to 0, while the satellite click only turns 2 into 0.
     */
    public int mapModeIndex = 0;

    private Geocoder geocoder;
    /**
     * Written on fetchAddress's worker thread, and only when the geocoder finds an address: the
     * first address line and the point it was found for.
     */
    private String addressLine;
    private LatLng addressLatLng;
    /**
     * Set by the location callback; it stays null until the first fix, and the current-location
     * click does nothing while it is null.
     */
    private LatLng currentLatLng;
    /**
     * Null until onMapReady, so each click handler that touches the map checks it first.
     */
    private GoogleMap map;
    private int GPS_REQUEST_CODE = 300;

    /**
     * Hands the map to location tracking: an observer added in checkLocationAndTrack runs at once
     * if the map is already set, otherwise when onMapReady sets it, and only while the activity is
     * at least started.
     */
    MutableLiveData<GoogleMap> mapLiveData = new MutableLiveData<>();

    private Intent speechIntent;

    public LocationFinder locationFinder;
    /**
     * Both are replaced on each call to startLocationTracking.
     */
    public LocationFinder.LocationCallback locationCallback;

    /**
     * The last fix drawn on the map; assigned on the UI thread.
     */
    Location lastLocation;


    /**
     * Keeps the map for the click handlers and looks up the label for the starting camera target.
     * Every later onCameraIdle re-reads the camera target, so each camera move starts a new
     * background lookup.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // setValue is called on the main thread here, which LiveData requires; it wakes any
        // tracking observer that was waiting for the map.
        mapLiveData.setValue(googleMap);

        // The built-in controls are off because onClick drives zoom and the current-location move
        // from the activity's own buttons.
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.getUiSettings().setCompassEnabled(false);
        this.map.getUiSettings().setRotateGesturesEnabled(false);

        // Get the initial location and set the address
        LatLng initialLocation = new LatLng(
                map.getCameraPosition().target.latitude,
                map.getCameraPosition().target.longitude);


        // fetchAddress returns at once; the lookup and the altitude request finish later on other
        // threads.
        fetchAddress(initialLocation);

        // Fetch the address of the new camera target
        this.map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng newLocation = new LatLng(
                        map.getCameraPosition().target.latitude,
                        map.getCameraPosition().target.longitude);
                // Idle also fires after animateCamera, including the move in
                // startLocationTracking, so a fix leads to a second lookup once the camera settles
                // on it.
                fetchAddress(newLocation);
            }
        });
    }

    public boolean hasLocationPermission() {
        boolean coarse = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean fine = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // Both must be granted; a user who allows only approximate location counts as having no
        // permission.
        if (coarse && fine) {
            return true;
        }

        return false;
    }



    // Locks the screen to portrait when the configuration is portrait or landscape
    public static void lockOrientation(Activity activity) {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getRotation();
        int tempOrientation = activity.getResources().getConfiguration().orientation;
        // Any other configuration value, such as ORIENTATION_UNDEFINED, keeps this landscape
        // default.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        switch (tempOrientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
        }
        activity.setRequestedOrientation(orientation);
    }

    /**
     * Written by the elevation callback and read on the UI thread. It stays null until the first
     * successful response. While null, the label shows "0.0m" and shareAltitude refuses to share.
     * A failed later request sets it back to null.
     */
    private String altitudeText;

    /** The last place asked for: only its answer may change altitudeText and the label. */
    private volatile String latestAltitudeQuery;

    /**
     * The argument is passed unchanged as the elevation query, in the form "lat,lng", e.g.
     * "28.61,77.2". The call is asynchronous, so this method returns before altitudeText changes.
     * An answer that comes after a later place was asked for is dropped.
     */
    private void fetchAltitude(String address) {
        // Set before the request is queued, so a callback for an older place compares against this
        // newer value and is dropped.
        latestAltitudeQuery = address;
        ApiClient.INSTANCE.getClient().create(ApiService.class)
                .getElevation(address)
                .enqueue(new Callback<ElevationResponse>() {
                    @Override
                    public void onFailure(Call<ElevationResponse> call, Throwable t) {
                        Log.d("faield", "onResponse code ");
                        // A failure for a superseded place leaves the label to the newer request.
                        if (!address.equals(latestAltitudeQuery)) return;
                        altitudeText = null;
                        runOnUiThread(() -> addressView.setText("0.0m"));
                    }

                    @Override
                    public void onResponse(Call<ElevationResponse> call, Response<ElevationResponse> response) {
                        Log.d("response", "onResponse code " + response.body());
                        // An unsuccessful HTTP status changes neither altitudeText nor the label.
                        if (response.isSuccessful() && address.equals(latestAltitudeQuery)) {
                            ElevationResponse rs = response.body();
                            try {
                                List<Integer> altitudes = rs.getElevations();
                                // Only the first elevation is used: a list of [216] gives
                                // altitudeText "216" and a label of "216m". A null body or an
                                // empty list throws here and is caught below, keeping the earlier
                                // values.
                                altitudeText = (altitudes.get(0)).toString();
                                runOnUiThread(() -> addressView.setText(altitudeText + "m"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }


    /**
     * Called by the mapLiveData observer with the published map. If requestLocation returns false
     * because both providers are off, the callback never runs and nothing is drawn. The callback
     * can arrive on the main thread from a listener or on LocationFinder's timer thread after a
     * timeout, so all view and map work is posted with runOnUiThread.
     */
    private void startLocationTracking(GoogleMap googleMap) {
        locationFinder = new LocationFinder();
        locationCallback = new LocationFinder.LocationCallback() {
            @Override
            public void onLocationResult(Location location) {
                if (location != null) {
                    // Assigned on whichever thread delivered the fix, before the UI work is
                    // posted.
                    currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (googleMap != null) {

                        // fetchAddress starts its own thread, so this call needs no UI post.
                        fetchAddress(new LatLng(location.getLatitude(), location.getLongitude()));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lastLocation = location;
                                // A 20 m translucent green circle marks the fix; each fix adds
                                // another circle and earlier ones stay on the map.
                                googleMap.addCircle(
                                        new CircleOptions()
                                                .center(new LatLng(location.getLatitude(), location.getLongitude()))
                                                .radius(20) // In Meters
                                                .fillColor(Color.argb(80, 80, 190, 80))
                                                .strokeColor(Color.argb(200, 80, 190, 80))
                                                .strokeWidth(3)
                                );
                                // Zoom 18 matches the level the current-location button uses.
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(18).build()));
                            }
                        });
                    }
                } else {
                    // A null location means the timeout found no last-known fix from either
                    // enabled provider.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AltitudeActivity.this, "Error in Getting Your Location.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        };

        locationFinder.requestLocation(AltitudeActivity.this, locationCallback);
    }


    /**
     * Reached from onCreate when permission is already held, or from onRequestPermissionsResult
     * after a grant. An exception from isProviderEnabled leaves that provider's flag false.
     */
    private void checkLocationAndTrack() {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With both providers off, tracking waits on the user: the dialog either closes the screen
        // or opens location settings.
        if (!gps_enabled && !network_enabled) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.gps_dailog);

            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            dialog.findViewById(R.id.no_thanks).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) dialog.dismiss();
                    finish();
                }
            });

            dialog.findViewById(R.id.btn_seting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The settings screen returns to onActivityResult with GPS_REQUEST_CODE, which
                    // calls retryLocationTracking.
                    startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.show();

        } else {
            // Tracking starts only once the map exists, because startLocationTracking draws on it.
            mapLiveData.observe(this, new Observer<GoogleMap>() {
                @Override
                public void onChanged(GoogleMap googleMap) {
                    startLocationTracking(googleMap);
                }
            });
        }
    }

    /**
     * Runs after the user comes back from location settings. It repeats the provider check but
     * shows no second dialog: if both providers are still off it shows a toast and closes the
     * activity.
     */
    private void retryLocationTracking() {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!gps_enabled && !network_enabled) {
            Toast.makeText(this, "Please on Your Gps location", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mapLiveData.observe(this, new Observer<GoogleMap>() {
                @Override
                public void onChanged(GoogleMap googleMap) {
                    startLocationTracking(googleMap);
                }
            });
        }
    }

    /**
     * Geocoding blocks on I/O, so it runs on a new thread per call. The altitude request is
     * started from the same thread. If the geocoder throws, addresses stays empty.
     */
    public final void fetchAddress(LatLng latLng) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts empty so that a thrown exception leaves it empty;
                // IllegalArgumentException covers latitude or longitude out of range.
                List<Address> addresses = Collections.emptyList();
                try {
                    // Asks for at most one address.
                    addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);


                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                // The label, addressLine and addressLatLng are only updated when the geocoder finds
                // at least one address. The altitude is asked for either way.
                if (!addresses.isEmpty()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // Shows whatever altitudeText holds now, which is still the previous
                            // place's value until this place's altitude answer arrives.
                            if (altitudeText == null) {
                                addressView.setText("0.0m");
                            } else
                                addressView.setText(altitudeText + "m");
                        }
                    });
                    // Written on this worker thread, not the UI thread.
                    addressLine = addresses.get(0).getAddressLine(0);
                    addressLatLng = new LatLng(latLng.latitude, latLng.longitude);

                }
                try {
                    // The query is plain string joining of the two doubles, e.g. 28.6139 and
                    // 77.209 become "28.6139,77.209".
                    fetchAltitude(latLng.latitude + "," + latLng.longitude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockOrientation(this);
        setContentView(getLayoutId());
        FrameLayout bannerAdLayout = findViewById(R.id.ad_view_container);
        // The banner goes into ad_view_container with a size taken from the remote configuration.
        new BannerAds(this, bannerAdLayout, RemoteConfig.getInstance().getBannerSize());

        // Created before getMapAsync below, so it exists when onMapReady calls fetchAddress.
        geocoder = new Geocoder(this, Locale.getDefault());

        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);


        zoomInButton = findViewById(R.id.zoom_in_alitude);
        zoomOutButton = findViewById(R.id.zoom_out_alitude);
        currentLocationView = findViewById(R.id.current_location_alitude);
        backButton = findViewById(R.id.back_btn);
        searchLocationView = findViewById(R.id.search_location_alitude);
        micButton = findViewById(R.id.mic_in_alitude);
        pickLocationButton = findViewById(R.id.pick_loc_btn);
        addressView = findViewById(R.id.address_in_alitude);

        defaultModeLayout = findViewById(R.id.default_in_alitude);
        satelliteModeLayout = findViewById(R.id.satellite_in_alitude);
        terrainModeLayout = findViewById(R.id.terrain_in_alitude);


        // All ten views share one onClick, which dispatches on the view id.
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        defaultModeLayout.setOnClickListener(this);
        satelliteModeLayout.setOnClickListener(this);
        terrainModeLayout.setOnClickListener(this);
        currentLocationView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchLocationView.setOnClickListener(this);
        micButton.setOnClickListener(this);
        pickLocationButton.setOnClickListener(this);


        // Below Android M location permissions are granted at install time, so the code goes
        // straight to the provider check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasLocationPermission()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the user must pick Grant or Exit.
                builder.setCancelable(false);
                builder.setView(View.inflate(this, R.layout.permisions_dailog, null));
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Request code 101 is matched in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(AltitudeActivity.this, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                        dialog.dismiss();
                    }

                });
                builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });


                // Tracking starts once the request is granted, in onRequestPermissionsResult.
                builder.create().show();
            } else {
                checkLocationAndTrack();
            }
        } else {
            checkLocationAndTrack();
        }


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_in_alitude);
        // onMapReady runs later; the map may arrive before or after the tracking observer is
        // added, and mapLiveData covers both orders.
        mapFragment.getMapAsync(this);


        // These extras are set before onCreate returns, so they are in place before any click can
        // start voice input.
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If the user denies, nothing more happens: the map stays usable but no fix is requested
        // or drawn.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the code the Grant button asks with.
        if (requestCode == 101 && hasLocationPermission()) {
            checkLocationAndTrack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner ads.
        BannerAds.destroyBanners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause and resume to the IronSource SDK so it follows this activity's lifecycle.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IronSource.onResume(this);
    }

    /**
     * A subclass can override this to inflate another layout, which must hold the same view ids
     * that onCreate looks up.
     */
    protected int getLayoutId() {
        return R.layout.activity_altitude;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zoom_in_alitude:
                // Zoom clicks before the map is ready are ignored.
                if (map != null) {

                    map.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.zoom_out_alitude:
                if (map != null) {

                    map.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            case R.id.default_in_alitude:
                // Wraps at 2: from 0 it becomes 1, from 1 it becomes 0.
                mapModeIndex = (mapModeIndex + 1) == 2 ? 0 : (mapModeIndex + 1);
                if (map != null) {
                    // normal map type
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                break;
            case R.id.terrain_in_alitude:
                mapModeIndex = (mapModeIndex + 1) == 2 ? 0 : (mapModeIndex + 1);
                if (map != null) {
                    // terrain map type
                    map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                }
                break;
            case R.id.satellite_in_alitude:
                // Changes only a value of 2, to 0; 0 and 1 stay as they are.
                mapModeIndex = mapModeIndex == 2 ? 0 : mapModeIndex;
                if (map != null) {
                    // satellite map type
                    map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }
                break;
            case R.id.back_btn:
                super.onBackPressed();
                break;
            case R.id.mic_in_alitude:
                startVoiceInput();
                break;
            case R.id.current_location_alitude:
                // The move needs both a fix and a ready map; otherwise the click does nothing.
                if (currentLatLng != null) {
                    if (map != null) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatLng).zoom(18).build());
                        map.animateCamera(cameraUpdate);
                    }
                }
                break;
            case R.id.pick_loc_btn:
                shareAltitude();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition or one with no data skips to the settings check below, which
        // does not match the speech code.
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // The first entry is the recognizer's top candidate; it is only shown in the search
            // field, not geocoded here. The return skips the settings check.
            if (!result.isEmpty()) {
                searchLocationView.setText(result.get(0));
                return;
            } else {
                Toast.makeText(this, "Problem Detected. Please try again later", Toast.LENGTH_SHORT).show();
            }
        }

        // The result code is not checked, so providers are re-read whatever the settings screen
        // returns.
        if (GPS_REQUEST_CODE == requestCode) {
            retryLocationTracking();
        }
    }

    public void shareAltitude() {
        // altitudeText is null until the first successful answer for the latest place, and after a
        // failed one.
        if (altitudeText == null) {
            Toast.makeText(this, "No Altitude found", Toast.LENGTH_SHORT).show();
            return;
        }

        // The label text already ends in "m", so a label of "216m" gives "Altitude = 216m",
        // followed by the invitation and a store link built from the package name.
        String locationPickText =
                "Altitude" + " = " + addressView.getText().toString() + "\n" + " Please download this app for finding the Exact Altitude of any Location" + " " + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();

        ShareUtils.shareText(AltitudeActivity.this, "Altitude", locationPickText);

    }

    public final void startVoiceInput() {
        try {

            // ActivityNotFoundException is thrown when no app on the device handles speech
            // recognition.
            startActivityForResult(speechIntent, speechRequestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e("Address Input", "Not Working : " + Unit.INSTANCE);
            Toast.makeText(this, "Oops! Your device doesn’t support Speech to Text", Toast.LENGTH_SHORT).show();
        }
    }

}
