/*
 * Runs the dish-pointing screen, which shows a map-backed compass, the selected satellite's
 * azimuth and a hint for how far to turn toward it. Sensor and location updates flow into
 * locationData, which calls back onDataChanged. That method routes each change type to the azimuth
 * text, the compass rotation, the position label or the accuracy check. onResume registers the
 * sensors, asks for location permission and requests a position. onPause unregisters them and
 * saves the chosen satellite, which onMapReady restores. Request code 10001 brings a satellite
 * choice back from SatSelectActivity, and 300 marks a return from the location settings.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.ironsource.mediationsdk.IronSource;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Queue;

import ads.BannerAds;
import ads.RemoteConfig;
import app.base.BaseActivity;
import data.DataChangeListener;
import data.ObservableData;
import feedback.AlignmentFeedback;
import model.AngleMath;
import model.Satellite;
import policy.ScreenPolicy;
import app.position.PositionRequestNotPossibleException;
import norriren.satellite.finder.dishpointer.comptech.activities.CalibrateActivityNew;
import norriren.satellite.finder.dishpointer.comptech.views.CompassView;
import norriren.satellite.finder.dishpointer.comptech.views.FinderMapView;
import norriren.satellite.finder.dishpointer.comptech.views.SatAzimuthView;

public class SatliteFinderMainActivity extends BaseActivity implements OnMapReadyCallback, DataChangeListener {
    FinderMapView finderMapView;
    View azimuthPanel;
    TextView positionText;
    TextView satSelectText;
    TextView azimuthValueText;
    ImageView helpImage;
    TextView turnText;
    TextView directionText;
    TextView instructionText;
    TextView debugText;
    CompassView compassView;
    SatAzimuthView satAzimuthView;
    TextView calibrateText;
    TextView errorText;
    TextView gradText;
    TextView calibrateButton;
    ViewGroup calibrateView;
    ViewGroup turnDisplayView;
    /**
     * Set once low sensor accuracy has scheduled calibration, and cleared only in onDestroy, so
     * calibration starts by itself at most once per activity instance.
     */
    Boolean calibrationStarted = false;
    boolean debugMode = false;
    /**
     * Raw magnetic angle from the previous reading, compared with each new reading in updateAngle
     * to spot a jump across 0°/360°.
     */
    Integer previousAngle = 0;
    Boolean locationFixed = false;
    Vibrator vibrator = null;
    ScreenPolicy screenPolicy;
    /**
     * Running unwrapped heading; null means the next reading reseeds it from the raw angle, which
     * is why onPause resets it.
     */
    Integer smoothedAngle = null;
    final Comparator<Satellite> satelliteComparator = new SatelliteNameComparator();
    /**
     * Sliding window of recent smoothed headings whose integer mean sets the compass rotation;
     * updateAngle keeps it at no more than six entries.
     */
    Queue<Integer> angleHistory = new LinkedList<Integer>();
    Queue<Integer> offsetHistory = new LinkedList<Integer>();
    Integer displayedAngle = 0;
    /**
     * Static, so the aligned state is shared by every instance. It lets updateDirectionHint
     * vibrate only on the reading that first reaches alignment.
     */
    public static boolean aligned = false;

    /**
     * Adds a line to the debug view only when debugMode is on; otherwise the view stays hidden by
     * bindViews and nothing is written.
     */
    void appendDebug(String info) {
        if (debugMode)
            debugText.setText(debugText.getText().toString() + "\r\n" + info);
    }

    private void updateAzimuthText() {

        // An azimuth of zero or less leaves the previous text and turn hint untouched, so nothing
        // is shown until a satellite azimuth is known.
        if (locationData.getAzimuth() > 0) {
            String azimuthText = getString(R.string.azimuth) + "\n" + locationData.getAzimuth().toString() + "°";
            azimuthValueText.setText(azimuthText);
            updateDirectionHint();
        }


    }

    private void saveLastSatellite() {
        try {
            // Saves the satellite's toString form under the last_satellite key;
            // restoreLastSatellite parses it back with Satellite.fromString, so both forms must
            // match. Any exception is swallowed and nothing is saved.
            if (locationData.getSatellite() != null) {
                SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(getString(R.string.last_satellite), locationData.getSatellite().toString());
                editor.commit();
            }
        } catch (Exception ex) {
        }
    }

    private void restoreLastSatellite() {
        try {
            SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
            String savedSatellite = preferences.getString(getString(R.string.last_satellite), "");
            // If parsing throws, setSatellite is skipped and the current satellite stays; the
            // stack trace is only printed.
            Satellite lastSatellite = Satellite.fromString(savedSatellite);
            locationData.setSatellite(lastSatellite);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean hasLocationPermission() {
        // Returns true only when both coarse and fine location are granted; one of them alone
        // counts as no permission.
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void logPosition() {
        // Three decimal places, so a position shows as e.g. "48.137, 11.576".
        DecimalFormat format = new DecimalFormat("##0.000");
        Location position = locationData.getPosition();
        positionText.setText(format.format(position.getLatitude()) + ", " + format.format(position.getLongitude()));
    }

    private void checkLocationSettings() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            // An exception while querying a provider counts as that provider being off.
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The dialog appears only when neither the GPS nor the network provider is on. Its
        // no_thanks button closes the screen. Its settings button opens the system location
        // settings with request code 300, which onActivityResult answers by calling
        // finishIfLocationOff.
        if (!gps_enabled && !network_enabled) {
            // notify user
            final Dialog dialog = new Dialog(SatliteFinderMainActivity.this);
            dialog.setContentView(R.layout.gps_dailog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.findViewById(R.id.no_thanks).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    finish();
                }
            });
            dialog.findViewById(R.id.btn_seting).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 300);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }
            });
            dialog.show();

        }
    }

    /**
     * Repeats the provider check from checkLocationSettings after the user returns from the
     * settings screen, and closes the activity with a toast if both providers are still off.
     */
    private void finishIfLocationOff() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!gps_enabled && !network_enabled) {
            Toast.makeText(getApplicationContext(), "Please on Your Gps location", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    void startCalibrationDelayed(boolean now) {
        // Posts to a Handler made on the calling thread; now=true launches calibration at once
        // (touch), false waits 1000 ms (automatic trigger from low accuracy).
        new Handler().postDelayed(new LaunchCalibrateTask(), now ? 0 : 1000);
    }

    protected int getLayoutId() {
        return R.layout.activity_sat_finder_main_comp;
    }

    @Override
    public void onDataChanged(ObservableData sender, ObservableData.ChangeType changeType) {
        // Dispatches each ObservableData change: Satellite refreshes the azimuth text and the
        // selector label, MageticPosition rotates the compass, Position refreshes the coordinates
        // and the azimuth, and Accuracy may start calibration.
        if (changeType == ObservableData.ChangeType.Satellite) {
            updateAzimuthText();
            if (locationData != null) {
                if (locationData.getSatellite() != null) {
                    satSelectText.setText(locationData.getSatellite().toString());
                }
            }
        } else if (changeType == ObservableData.ChangeType.MageticPosition) {
            updateAngle();
        } else if (changeType == ObservableData.ChangeType.Position) {
            logPosition();
            updateAzimuthText();
        } else if (changeType == ObservableData.ChangeType.Accuracy) {
            handleAccuracy();
        }

    }

    private void updateAngle() {
        try {
            Integer angle = locationData.getMagneticAngle();

            // Turns the raw magnetic reading into an unwrapped, averaged heading and rotates the
            // compass by it. The jump test uses the AngleMath max minus min against a 40-degree
            // limit.
            Integer dif = AngleMath.max(previousAngle, angle) - AngleMath.min(previousAngle, angle);

            // a large jump means the reading crossed 0°/360°
            Boolean nulldurchgang;
            nulldurchgang = dif > 40;

            Integer start;
            Integer ziel;
            Integer dif2;

            if (nulldurchgang) {
                Log.d("Nulldurchgang", "wahr");

                // Across 0°/360°, the larger raw angle is shifted down by 360. Example: previous
                // 10, new 350 gives start 10, target -10, dif2 20, so smoothedAngle falls by 20.
                // Previous 350, new 10 gives start -10, target 10, dif2 -20, so it rises by 20.
                if (Math.abs(previousAngle) < Math.abs(angle)) {
                    start = previousAngle;
                    ziel = Math.abs(angle) - 360;
                } else {
                    start = Math.abs(previousAngle) - 360;
                    ziel = angle;
                }

            } else {
                start = previousAngle;
                ziel = angle;
            }

            dif2 = start - ziel;

            Log.d("von:", start.toString());
            Log.d("nach:", ziel.toString());
            Log.d("dif:", dif2.toString());

            // The first reading after a reset sets the heading directly. Later readings move
            // smoothedAngle by the signed step, so it can leave 0–360 and keep turning without a
            // wraparound spin; e.g. 100 then 105 gives dif2 -5 and smoothedAngle +5.
            if (smoothedAngle == null) {
                displayedAngle = ziel;
                smoothedAngle = ziel;
            } else {
                displayedAngle = smoothedAngle;
                smoothedAngle = smoothedAngle - dif2;
            }
            Integer offsetTot = 0;
            // Removing before adding keeps at most six entries: at six, one is dropped and the new
            // one brings it back to six.
            if (angleHistory.size() > 5) {
                angleHistory.remove();
            }
            angleHistory.add(smoothedAngle);
            for (Integer hist : angleHistory) {
                offsetTot += hist;

            }

            if (offsetHistory.size() > 5) {
                offsetHistory.remove();
            }

            // average over the recent readings to smooth the compass rotation
            Integer avgRotation = offsetTot / angleHistory.size();

            int sign = -1;

            Log.d("calculatedAngle:", smoothedAngle.toString());
            // From and to angles are equal, so the compass snaps to minus the average, and
            // fillAfter keeps it there after the 250 ms run; the listener then refreshes the
            // compass view.
            RotateAnimation rotateAnimation = new RotateAnimation(avgRotation * sign, (avgRotation * sign)
                    , RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

            rotateAnimation.setDuration(250);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setAnimationListener(new RotationAnimationListener());

            compassView.startAnimation(rotateAnimation);

            // Stored only after the animation starts, so the next reading's jump test compares
            // against this raw angle rather than the smoothed one.
            previousAngle = angle;
            gradText.setText(angle.toString() + "°");
            updateDirectionHint();
        } catch (Exception ex) {
        }
    }

    private void updateDirectionHint() {
        // Grades the offset from locationData into bands: below -10 and above 10 show red, -10 to
        // -2 and 2 to 10 show blue. Only -1, 0 or 1 counts as aligned, which clears the turn
        // texts.
        if (locationData.getAzimuth() > 0) {
            Integer offsetAngle;
            offsetAngle = locationData.getOffsetAngle();
            Integer offsetAngleAbs = Math.abs(offsetAngle);
            instructionText.setText(R.string.Drehen_Sie_die_Antenne);
            turnText.setText(offsetAngleAbs.toString() + "°");

            if (offsetAngle < -10) {
                aligned = false;
                directionText.setText(R.string.nach_rechts);
                turnText.setTextColor(Color.RED);
            } else if (offsetAngle < -1) {
                aligned = false;
                directionText.setText(R.string.lagnsam_nach_rechts);
                turnText.setTextColor(Color.BLUE);
            } else if (offsetAngle > 10) {
                aligned = false;
                directionText.setText(R.string.nach_links);
                turnText.setTextColor(Color.RED);
            } else if (offsetAngle > 1) {
                aligned = false;
                directionText.setText(R.string.langsam_nach_links);
                turnText.setTextColor(Color.BLUE);
            } else {
                // The first aligned reading invalidates the azimuth view, vibrates for 100 ms and
                // calls onAligned. Later aligned readings call onStillAligned without vibrating,
                // until an out-of-band offset clears the flag.
                if (!aligned) {
                    satAzimuthView.invalidate();
                    vibrateShort();
                    AlignmentFeedback.Companion.getInstance(this).onAligned();
                } else {
                    AlignmentFeedback.Companion.getInstance(this).onStillAligned();
                    satAzimuthView.invalidate();
                }
                aligned = true;
                directionText.setText(R.string.perfekt);
                turnText.setTextColor(Color.BLACK);
                turnText.setText("");
                instructionText.setText("");
            }

        }
    }

    private void showErrorMessage(Integer message) {
        TextView errorText = (TextView) findViewById(R.id.idErrorText);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Attaches the ready map to the compass, then seeds locationData with the last known GPS
        // fix, falling back to the network fix. A SecurityException raised before permission is
        // granted leaves no seed.
        CompassView compass = (CompassView) this.findViewById(R.id.comapssView);
        if (compass != null) {
            compass.attachMap(googleMap, locationData);
            Location lastLocation = null;
            try {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastLocation == null) {
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (SecurityException se) {
            }
            if (lastLocation != null) {
                locationData.onLocationChanged(lastLocation);
            }
            // The satellite is restored and locationFixed set only here, after the map is ready
            // and only if the compass view exists. handleAccuracy waits for locationFixed before
            // it starts calibrating automatically.
            restoreLastSatellite();
            this.locationFixed = true;

        }
    }

    public void openSatelliteSelect() {
        startSatSelectActivity();
    }

    public void startSatSelectActivity() {

        // Passes the current latitude and longitude as extras and waits for a result under request
        // code 10001, which onActivityResult reads back as MESSAGE_SELECTED_SATELLITE.
        Intent intent = new Intent(this, SatSelectActivity.class);
        intent.putExtra("MESSAGE_LATITUDE", locationData.getPosition().getLatitude());
        intent.putExtra("MESSAGE_LONGITUDE", locationData.getPosition().getLongitude());
        startActivityForResult(intent, 10001);
    }

    class SatelliteNameComparator implements Comparator<Satellite> {
        @Override
        public int compare(Satellite a, Satellite b) {
            // Orders satellites by their toString text with case-sensitive String.compareTo.
            return (a.toString().compareTo(b.toString()));
        }
    }

    class CalibrateTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only the lift that ends the tap launches, once.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) startCalibrationDelayed(true);
            // Returning true consumes every touch event on the view, including the down and move
            // events that do not launch anything.
            return true;
        }
    }

    class RotationAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Redraws the compass once each snap-rotation animation finishes.
            compassView.refresh();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    class HelpTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Launches on the lifting touch only and consumes every event, the same as the
            // calibrate listener.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) startCalibrationDelayed(true);
            return true;
        }
    }

    protected void handleAccuracy() {
        // The calibrate panel is hidden on every accuracy change, whatever the accuracy value.
        this.calibrateView.setVisibility(View.INVISIBLE);
        try {
            int accuracy = locationData.getAccuracy();
            // No contact, unreliable or low accuracy triggers the delayed calibration launch, but
            // only once the map is ready and calibration has not already started.
            if (accuracy == SensorManager.SENSOR_STATUS_NO_CONTACT || accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
                if (this.locationFixed && !this.calibrationStarted) {
                    this.calibrationStarted = true;
                    this.startCalibrationDelayed(false);
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Locked to portrait, so the compass rotation is always worked out for one screen
        // orientation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(this.getLayoutId());
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        new BannerAds(this, adContainer, RemoteConfig.getInstance().getBannerSize());
        this.screenPolicy = new ScreenPolicy();
        this.satAzimuthView = (SatAzimuthView) this.findViewById(R.id.azimuthView);
        // bindViews must run after setContentView, since it looks up views in that layout and
        // registers the elevation and azimuth views with locationData.
        this.bindViews();
        this.finderMapView = (FinderMapView) this.findViewById(R.id.norriRenMapView);

        positionText = (TextView) this.findViewById(R.id.txtYourPosition);
        errorText = (TextView) this.findViewById(R.id.idErrorText);
        if (ScreenPolicy.isHardwareAccelerated()) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        // MapView needs the activity's onCreate forwarded before getMapAsync; the callback arrives
        // later in onMapReady.
        MapView map = (MapView) this.findViewById(R.id.norriRenMapView);
        if (map != null) {
            map.onCreate(savedInstanceState);
            map.getMapAsync(this);
        }
        // May be null on devices without a vibrator; vibrateShort checks for that.
        this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
    }

    private void bindViews() {
        // calibrateButton and calibrateText refer to the same view id.
        this.calibrateButton = (TextView) this.findViewById(R.id.txtCalibrate);
        this.calibrateView = (ViewGroup) this.findViewById(R.id.calibrateView);
        this.turnDisplayView = (ViewGroup) this.findViewById(R.id.turnDisplay);
        this.compassView = (CompassView) this.findViewById(R.id.comapssView);
        // Configured once here; updateAngle and the animation listener then only rotate and
        // refresh it.
        this.compassView.setShapeCircle(true);
        this.compassView.setShowMarkers(true);
        this.compassView.setBorderWidth(2);
        this.gradText = (TextView) this.findViewById(R.id.txtGrad);
        this.azimuthValueText = (TextView) this.findViewById(R.id.azimuth_value);
        this.turnText = (TextView) this.findViewById(R.id.txtdrehen);
        this.instructionText = (TextView) this.findViewById(R.id.txtAnweisung);
        this.directionText = (TextView) this.findViewById(R.id.txtWohin);
        this.helpImage = (ImageView) this.findViewById(R.id.imgHelpHyperlink);
        this.calibrateText = (TextView) this.findViewById(R.id.txtCalibrate);
        this.debugText = (TextView) this.findViewById(R.id.debug);
        if (!this.debugMode) {
            this.debugText.setVisibility(View.GONE);
        }
        this.satSelectText = (TextView) this.findViewById(R.id.btnSatSelect);

        this.helpImage.setOnTouchListener(new HelpTouchListener());
        this.calibrateText.setOnTouchListener(new CalibrateTouchListener());

        // Each of these views is added as a locationData listener only if it implements
        // DataChangeListener, so it receives the same change notifications as this activity.
        View el = (View)  this.findViewById(R.id.elevationView);
        if(el instanceof DataChangeListener){
            this.locationData.addListener((DataChangeListener) el);
        }
        this.azimuthPanel = (View)  this.findViewById(R.id.azimuthView);
        if(this.azimuthPanel instanceof DataChangeListener){
            this.locationData.addListener((DataChangeListener) this.azimuthPanel);
        }
    }

    /**
     * Opens satellite selection only when the compass view is present in the layout.
     */
    public void onClick(View v) {
        CompassView compass = (CompassView) this.findViewById(R.id.comapssView);
        if (compass != null) {
            this.openSatelliteSelect();
        }
    }

    @Override
    public void onDestroy() {
        // The satellite is saved again on destroy, on top of the save in onPause, and the
        // auto-calibration flag is cleared.
        saveLastSatellite();
        this.calibrationStarted = false;
        /* Destroy Banner Ad */
        BannerAds.destroyBanners();
        super.onDestroy();
    }

    public void onManualCalibrate(View view) {
        // Manual calibration starts the calibration activity directly, with no delay and no check
        // of the calibrationStarted flag.
        startActivity(new Intent(this, CalibrateActivityNew.class));
    }

    @Override
    protected void onPause() {
        // stop listening for sensor and location updates
        sensorManager.unregisterListener(locationData);
        // Stops location updates as well, so no further readings arrive while paused.
        locationManager.removeUpdates(locationData);
        saveLastSatellite();
        // Clearing the smoothed heading makes the first reading after resume reseed it, rather
        // than adding one large step across the pause.
        this.smoothedAngle = null;

        IronSource.onPause(this);

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101 is the code used in requestLocationPermission. grantResults is walked in parallel
        // with permissions by index i, and a position is requested once fine location is granted.
        if (requestCode == 101) {
            int i = 0;
            for (String perm : permissions) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED && perm.compareToIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                    try {
                        locationData.requestPosition(locationManager);
                    } catch (PositionRequestNotPossibleException prnp) {
                        this.showErrorMessage(R.string.error_msg_no_pos);
                    }
                }
                i++;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the map view, then registers locationData for magnetometer and
        // accelerometer updates at normal delay.
        if (this.finderMapView != null) {
            this.finderMapView.onResume();
        }
        sensorManager.registerListener(locationData, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(locationData, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        // The permission and settings check runs on every resume, and so does adding this activity
        // as a locationData listener.
        this.requestLocationPermission();
        this.locationData.addListener(this);
        IronSource.onResume(this);
    }

    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasLocationPermission()) {
                // On Android M and later without both permissions, a dialog that cannot be
                // cancelled offers Grant, which requests both with code 101, or Exit, which closes
                // the screen.
                androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View view = inflater.inflate(R.layout.permisions_dailog, null);
                b.setCancelable(false);
                b.setView(view);
                b.setPositiveButton("Grant", (dialog, whichButton) -> {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                    dialog.dismiss();
                });
                b.setNegativeButton("Exit", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
                androidx.appcompat.app.AlertDialog ad = b.create();

                ad.show();
            } else {
                this.checkLocationSettings();
            }
        } else {
            this.checkLocationSettings();
        }
        // A position is requested on every call, whether or not the dialog above is still open. A
        // failure is passed to showErrorMessage.
        try {
            this.locationData.requestPosition(locationManager);
        } catch (PositionRequestNotPossibleException prnp) {
            this.showErrorMessage(R.string.error_msg_no_pos);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from satellite selection changes the satellite; a missing extra
        // keeps the current one. A return from the location settings closes the screen if location
        // is still off.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle dataBundle = data.getExtras();
                Satellite satellite = (Satellite) data.getSerializableExtra("MESSAGE_SELECTED_SATELLITE");
                if (satellite != null) {
                    this.locationData.setSatellite(satellite);
                }
            } else {
                this.appendDebug("Do data returned");
            }
        }
        // 300 matches the settings request in checkLocationSettings, so returning from there
        // rechecks the providers.
        if (300 == requestCode) {
            finishIfLocationOff();
        }
    }

    class LaunchCalibrateTask implements Runnable {
        @Override
        public void run() {
            // Runs on the Handler from startCalibrationDelayed and opens the calibration activity
            // with the main activity as context.
            startActivity(new Intent(SatliteFinderMainActivity.this, CalibrateActivityNew.class));
        }
    }

    void vibrateShort()
    {
        if(this.vibrator != null){
            // A 100 ms pulse, used only when alignment is first reached.
            this.vibrator.vibrate(100);
        }
    }


}
