/*
 * Combines a camera preview with a SkyView overlay. While resumed it feeds sensors and location
 * into the inherited locationData and listens to it. On each change it turns the rotation matrix
 * into the direction the back camera faces and passes that, with the position, to the sky view.
 * The camera is opened when the preview surface is created and released when the surface is
 * destroyed.
 */
package norriren.satellite.finder.dishpointer.comptech.mainAr;

import android.hardware.Camera;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.position.PositionRequestNotPossibleException;
import data.DataChangeListener;
import data.ObservableData;
import norriren.satellite.finder.dishpointer.comptech.R;

/**
 * The AR view: the camera picture with the satellites marked where they stand in the sky, from
 * the observer's position and the way the camera points.
 */
public class MainComp extends BaseActivity implements DataChangeListener, SurfaceHolder.Callback {
    private SkyView skyView;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_comp);
        skyView = findViewById(R.id.sky_view);
        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sensor updates go straight to locationData, which computes the rotation; this activity
        // only hears of them through its listener.
        sensorManager.registerListener(locationData, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(locationData, magnetometer, SensorManager.SENSOR_DELAY_UI);
        // addListener ignores a repeat, so a second onResume does not make this activity hear each
        // change twice.
        locationData.addListener(this);
        try {
            locationData.requestPosition(locationManager);
        } catch (PositionRequestNotPossibleException e) {
            // Without a position, onDataChanged returns early, so nothing is drawn until a fix
            // arrives.
            Toast.makeText(this, R.string.error_msg_no_pos, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops both sensors and location updates while the screen is hidden.
        sensorManager.unregisterListener(locationData);
        locationManager.removeUpdates(locationData);
    }

    @Override
    public void onDataChanged(ObservableData sender, ObservableData.ChangeType type) {
        float[] rotation = locationData.getRotation();
        // Nothing is drawn until both a rotation and a fix exist.
        if (rotation == null || !locationData.hasPosition()) {
            return;
        }
        // The back camera looks along the device's -z axis; in east, north, up coordinates
        // that is minus the matrix's third column.
        double east = -rotation[2], north = -rotation[5], up = -rotation[8];
        // The rotation's north is magnetic: the declination turns it to true north.
        double azimuth = (Math.toDegrees(Math.atan2(east, north)) + locationData.getDeclination() + 360) % 360;
        // The clamp keeps asin from returning NaN when rounding puts a component just outside
        // -1..1. With the camera pointing straight down, up is -1 and the elevation is -90°. For
        // the azimuth above, east 1, north 0 and declination 3 give 93°.
        double elevation = Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, up))));
        Location position = locationData.getPosition();
        skyView.update(position.getLatitude(), position.getLongitude(), azimuth, elevation);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // The preview is turned by a fixed 90 degrees for the portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, R.string.camera_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so that surfaceDestroyed never releases the same camera twice and a later
            // surfaceCreated opens a fresh one.
            camera = null;
        }
    }
}
