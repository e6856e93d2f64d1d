/*
 * Shared state for the finder screens. It is registered as the sensor listener for the
 * accelerometer and magnetometer and as the location listener, and it stores the latest readings.
 * The heading is recomputed only once both sensor vectors are present. The getters derive azimuth,
 * elevation, declination and the turn offset on every call from the stored position and the
 * selected satellite. Each setter or callback notifies listeners with its own ChangeType.
 */
package geo;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import app.position.PositionRequestNotPossibleException;
import data.ObservableData;
import model.Satellite;

/**
 * Where the observer stands, which way the device points (from the accelerometer and the
 * magnetometer) and which satellite is selected; tells its listeners when any of these changes.
 */
public class ObserverPosition extends ObservableData implements SensorEventListener, LocationListener {
    private Location position;
    private Satellite satellite;
    /**
     * Reports high accuracy until the sensor says otherwise through onAccuracyChanged.
     */
    private int accuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
    /**
     * Starts at 0 and is read as north until the first pair of readings gives a rotation matrix.
     */
    private Integer magneticAngle = 0;
    private float[] gravity;
    private float[] geomagnetic;
    private float[] rotation;

    public ObserverPosition(Location location) {
        position = location;
    }

    /** The last known location; an empty one (0, 0) until there is one. */
    public Location getPosition() {
        // The placeholder is a new Location on each call, with latitude and longitude 0, so
        // callers that need a real fix must check hasPosition first.
        return position != null ? position : new Location("none");
    }

    public boolean hasPosition() {
        return position != null;
    }

    public Satellite getSatellite() {
        return satellite;
    }

    public void setSatellite(Satellite satellite) {
        this.satellite = satellite;
        notifyListeners(ChangeType.Satellite);
    }

    public int getAccuracy() {
        return accuracy;
    }

    /** The device's heading, 0..359 degrees clockwise from magnetic north. */
    public Integer getMagneticAngle() {
        return magneticAngle;
    }

    /** The device's rotation matrix (device to east, north, up), or null before the first reading. */
    public float[] getRotation() {
        return rotation;
    }

    /** The selected satellite's azimuth from here, rounded; 0 while there is no satellite or position. */
    public Integer getAzimuth() {
        double[] angles = lookAngles();
        return angles == null ? 0 : (int) Math.round(angles[0]);
    }

    /** The selected satellite's elevation from here, rounded; 0 while there is no satellite or position. */
    public Integer getElevation() {
        double[] angles = lookAngles();
        return angles == null ? 0 : (int) Math.round(angles[1]);
    }

    private double[] lookAngles() {
        if (satellite == null || position == null) return null;
        return satellite.lookAngles(position.getLatitude(), position.getLongitude());
    }

    /** The magnetic declination here at the fix's time, degrees east of true north; 0 without a position. */
    public float getDeclination() {
        if (position == null) return 0;
        return new GeomagneticField((float) position.getLatitude(), (float) position.getLongitude(),
                (float) position.getAltitude(), position.getTime()).getDeclination();
    }

    /**
     * True heading (the magnetic one plus the declination) minus azimuth in -180..180: negative
     * means the dish must turn right.
     */
    public Integer getOffsetAngle() {
        // The magnetic heading plus the float declination is rounded, and the two remainders undo
        // Java's negative remainder. Example: heading 350, declination 5, azimuth 10 gives 345,
        // which becomes -15. Example: heading 10, declination 0, azimuth 350 gives -340, which
        // becomes 20.
        int offset = ((Math.round(getMagneticAngle() + getDeclination()) - getAzimuth()) % 360 + 360) % 360;
        return offset > 180 ? offset - 360 : offset;
    }

    /**
     * Asks every enabled provider for updates; throws when none is enabled or location
     * permission is missing.
     */
    public void requestPosition(LocationManager locationManager) throws PositionRequestNotPossibleException {
        boolean requested = false;
        try {
            // Both providers are tried, so with both enabled this listener gets updates from each,
            // at most every 1000 ms and 1 m.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 1000, 1, this);
                    requested = true;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            throw new PositionRequestNotPossibleException();
        }
        if (!requested) throw new PositionRequestNotPossibleException();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied because the platform may reuse the event's array for later events.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        if (gravity == null || geomagnetic == null) return;
        float[] matrix = new float[9];
        // getRotationMatrix returns false when it cannot compute a matrix, for example in free
        // fall. The old rotation and heading are then kept and no one is notified.
        if (SensorManager.getRotationMatrix(matrix, null, gravity, geomagnetic)) {
            rotation = matrix;
            float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
            // getOrientation gives the azimuth in -π..π radians; adding 360 before the remainder
            // maps -90° to 270 and -180° to 180.
            magneticAngle = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
            notifyListeners(ChangeType.MageticPosition);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        this.accuracy = accuracy;
        notifyListeners(ChangeType.Accuracy);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix from either provider replaces the last one, without comparing their accuracy
        // or age.
        position = location;
        notifyListeners(ChangeType.Position);
    }
}
