/*
 * Shows live accelerometer readings for each axis, next to the largest value seen on each axis.
 * onCreate binds the views, fills the maximum labels with the starting 0.0 values, loads a native
 * ad and wires the back button to finish the activity. onResume registers the listener and onStop
 * unregisters it, so events only arrive between those calls. Each event updates the shared max
 * fields and the text views.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.ironsource.mediationsdk.IronSource;

import ads.BannerAds;
import ads.NativeAds;
import ads.RemoteConfig;

public class AcceleroMeterActivity extends app.base.BaseActivity {
    SensorManager meterSensorManager;
    Sensor meterAccelerometer;
    /**
     * The maxima start at 0.0, so an axis whose readings stay negative never changes its max
     * label. For example, a steady -9.8 on Z leaves maxZ at 0.0. Nothing resets them when the
     * activity resumes.
     */
    float maxX = 0.0f;
    float maxY = 0.0f;
    float maxZ = 0.0f;

    TextView maxXView;
    TextView maxYView;
    TextView maxZView;
    TextView curXView;
    TextView curYView;
    TextView curZView;

    protected int layoutId () {return R.layout.activity_accelero_meter;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());

        ConstraintLayout nativeAdAMContainer = findViewById(R.id.native_container);
        NativeAdLayout fbNativeAdAMLayout = findViewById(R.id.fb_native_container);
        FrameLayout adMobNativeAdAMFrameLayout = findViewById(R.id.admob_native_container);


        NativeAds nativeAdsAM = new NativeAds(AcceleroMeterActivity.this);

        // The ad code receives three containers, two layouts and a size value taken from
        // RemoteConfig.
        nativeAdsAM.showNativeAd(nativeAdAMContainer, fbNativeAdAMLayout, adMobNativeAdAMFrameLayout, R.layout.native_gps_fb,
                R.layout.native_admob_gps, RemoteConfig.getInstance().getNativeSize());
        meterSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no accelerometer.
        meterAccelerometer = meterSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        curXView = findViewById(R.id.cur_x_value);
        curYView = findViewById(R.id.cur_y_value);
        curZView = findViewById(R.id.cur_z_value);
        maxXView = findViewById(R.id.max_x_value);
        maxYView = findViewById(R.id.max_y_value);
        maxZView = findViewById(R.id.max_z_value);
        // These labels keep showing 0.0 until a larger reading arrives.
        maxXView.setText(Float.toString(maxX));
        maxYView.setText(Float.toString(maxY));
        maxZView.setText(Float.toString(maxZ));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BannerAds.destroyBanners();

    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);

    }

    @Override
    public void onResume(){
        super.onResume();
        // This registration is paired with unregisterListener in onStop, so the listener also
        // stays active between onPause and onStop.
        meterSensorManager.registerListener(sensorListener, meterAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        IronSource.onResume(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        meterSensorManager.unregisterListener(sensorListener);


    }

    // Shows the current acceleration per axis and keeps the highest value seen so far
    SensorEventListener sensorListener = new SensorEventListener(){
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // For an accelerometer event, values[0], values[1] and values[2] are the X, Y and Z
            // accelerations in m/s².
            String x = Float.toString(sensorEvent.values[0]);
            String y = Float.toString(sensorEvent.values[1]);
            String z = Float.toString(sensorEvent.values[2]);
            float a = sensorEvent.values[0];
            float b = sensorEvent.values[1];
            float c = sensorEvent.values[2];

            // The comparison is strict, so an equal reading does not rewrite the label. For
            // example, with maxX at 2.0, a reading of 3.5 shows "3.5" and becomes the new maxX,
            // and a later 1.0 leaves it unchanged.
            if (a>maxX){
                maxXView.setText(Float.toString(a));
                maxX = a;
            }
            if (b>maxY){
                maxYView.setText(Float.toString(b));
                maxY = b;
            }
            if (c>maxZ){
                maxZView.setText(Float.toString(c));
                maxZ = c;
            }

            // The current-value labels are rewritten on every event, whatever the maxima did.
            curXView.setText(x);
            curYView.setText(y);
            curZView.setText(z);

        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };
}
