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

import c4.d_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ironsource.mediationsdk.IronSource;

import f4.f_2;

import i3.k_2;

import java.io.IOException;
import java.util.List;

public class LiveTrafficActivityNew extends BaseActivity implements f_2, i3.f_2.b_2, i3.f_2.c_2, f4.c_2.b_2, d_2, View.OnClickListener {

    private boolean locationRequested;
    private f4.c_2 googleMap;
    private LocationRequest locationRequest;
    private Location lastLocation;
    private i3.f_2 apiClient;
    LatLng currentLatLng;
    ImageView normalMapButton;
    ImageView terrainMapButton;
    ImageView satelliteMapButton;
    ImageView hybridMapButton;
    Boolean enabledFlag = true;


    /**
     * Joins the address lines of the first result with newlines. It returns "" when there is no
     * result or the geocoder throws IOException. getMaxAddressLineIndex is -1 when there are no
     * lines, so the loop then adds nothing.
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
        // Without fine location permission, this asks for it with request code 1 and shows nothing
        // yet.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        if (googleMap != null) {
            googleMap.j(true);
            // A marker is placed and the camera zoomed to 16 only when availability is reported
            // and a last location exists.
            LocationAvailability locationAvailability = c4.e_2.b.a(apiClient);
            if (locationAvailability != null && locationAvailability.u()) {
                lastLocation = c4.e_2.b.d(apiClient);
                if (lastLocation != null) {
                    currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    addMarker(currentLatLng);
                    googleMap.c(f4.b_2.b(currentLatLng, 16.0f));
                }
            }
        } else {
            Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void G(int i) {

    }

    @Override
    public void N(ConnectionResult connectionResult) {

    }

    @Override
    public void P(Bundle bundle) {
        try {
            locateDevice();
            // Updates resume here only after the settings check below has succeeded or the user
            // has fixed the settings.
            if (locationRequested) {
                requestLocationUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.w(10000L);
        locationRequest.v(5000L);
        locationRequest.x(100);
        LocationSettingsRequest.a_2 builder = new LocationSettingsRequest.a_2().a(locationRequest);
        c4.e_2.d.a(apiClient, builder.b()).c(new k_2<LocationSettingsResult>() {
            @Override
            public void j(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.h();
                // Status 6 opens the settings resolution with request code 2, which
                // onActivityResult handles. Any other status leaves locationRequested false and
                // requests no updates.
                switch (status.v()) {
                    case 0: // settings satisfied
                        locationRequested = true;
                        requestLocationUpdates();
                        break;
                    case 6: // settings can be fixed by the user
                        try {
                            status.z(LiveTrafficActivityNew.this, 2);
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
        MarkerOptions markerOptions = new MarkerOptions().I(location);
        new Thread(() -> {
            markerOptions.J(getAddressText(location));
            runOnUiThread(() -> googleMap.b(markerOptions));
        }).start();
    }

    protected void addMarkerAtPoint(LatLng location) {
        MarkerOptions marker = new MarkerOptions().I(location);
        new Thread(() -> {
            marker.J(getAddressText(location));
            runOnUiThread(() -> googleMap.b(marker));
        }).start();
    }

    protected void requestLocationUpdates() {

        // This uses the same permission gate as locateDevice, so both ask with request code 1.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        // Updates are only requested while apiClient.k() holds.
        if (apiClient.k()) {
            c4.e_2.b.c(apiClient, locationRequest, this);
        }
    }

    @Override
    public void l(f4.c_2 map) {
        googleMap = map;
        googleMap.m(true);
        // The camera starts over these fixed coordinates at zoom 16 until a device location is
        // found.
        LatLng islamabad = new LatLng(33.7294, 73.0931);
        googleMap.h(f4.b_2.b(islamabad, 16.0f));
        googleMap.i(1);
        googleMap.g().e(true);
        googleMap.l(this);
        // A client that connected before the map was ready locates the device now.
        if (apiClient != null && apiClient.k()) {
            locateDevice();
        }
    }

    @Override
    public boolean o(h4.d_2 marker) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the settings resolution started in createLocationRequest.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                locationRequested = true;
                requestLocationUpdates();
            }
        }

        // Request code 3 receives a chosen place. The place gets a marker, and the camera is
        // zoomed out to 10.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                d4.a_2 place = e4.a_2.a(this, data);
                String name = place.d().toString();
                String addr = place.e().toString();
                double myLat = place.t().latitude;
                double myLng = place.t().longitude;
                addMarkerAtPoint(place.t());
                googleMap.c(f4.b_2.b(new LatLng(myLat, myLng), 10f));

            }
        }
    }


    @Override

    public void onClick(View v) {
        if (googleMap != null) {

            // The button ids select map types 1 to 4: normal, satellite, terrain and hybrid.
            switch (v.getId()) {
                case R.id.normal_map:
                    googleMap.i(1);
                    break;
                case R.id.satellite_map:
                    googleMap.i(2);
                    break;
                case R.id.terrain_map:
                    googleMap.i(3);
                    break;
                case R.id.hybrid_map:
                    googleMap.i(4);
                    break;

            }
        } else {
            Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());

        SupportMapFragment mapFragment = (SupportMapFragment) x().g0(R.id.mapNew);
        mapFragment.H1(this);
        normalMapButton = (ImageView) findViewById(R.id.normal_map);
        hybridMapButton = (ImageView) findViewById(R.id.hybrid_map);
        satelliteMapButton = (ImageView) findViewById(R.id.satellite_map);
        terrainMapButton = (ImageView) findViewById(R.id.terrain_map);

        normalMapButton.setOnClickListener(this);
        hybridMapButton.setOnClickListener(this);
        terrainMapButton.setOnClickListener(this);
        satelliteMapButton.setOnClickListener(this);
        try {
            // The client and the settings check are created once. If this throws, apiClient stays
            // null, and onStart and onResume then fail on it.
            if (apiClient == null) {
                apiClient = new i3.f_2.a_2(this)
                        .b(this).c(this).a(c4.e_2.a).d();
                createLocationRequest();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
        // A new fix is only stored here. It moves neither the marker nor the camera.
        if (location != null) {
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
                startActivityForResult(new Intent(this, e4.PlacePickerActivity.class), 3);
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
        if (apiClient.k()) {
            // Asks for updates on resume while the settings flag is still unset.
            if (!locationRequested) {
                requestLocationUpdates();
            }
        }
        IronSource.onResume(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This requires onCreate to have built apiClient.
        apiClient.d();
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (apiClient != null && apiClient.k()) {
            apiClient.e();
        }
    }


}
