/*
 * Robolectric tests of ObserverPosition. They cover satellite azimuth and elevation from a
 * location, the heading built from simulated accelerometer and magnetometer readings, and the
 * offset between heading and satellite. They also cover provider checks when requesting a position
 * and the change types sent to listeners. The helpers build a GPS Location and feed sensor events
 * straight into onSensorChanged, so no real sensor is involved.
 */
package geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import app.position.PositionRequestNotPossibleException;
import data.ObservableData;
import model.Satellite;

@RunWith(RobolectricTestRunner.class)
public class ObserverPositionTest {
    static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(1780272000000L); // a fix on 2026-06-01, for the declination
        return location;
    }

    /** A flat device whose top points the given number of degrees east of magnetic north. */
    static void pointTo(ObserverPosition position, double heading) {
        double h = Math.toRadians(heading);
        // Gravity lies wholly along z, so the device lies flat, screen up. Both readings are sent
        // because a heading needs the pair.
        position.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0, 0, 9.81f}).build());
        // The horizontal field of 20 turns with the heading. At 0° it points along +y, the device
        // top. At 90° it points along -x, so north lies to the device's left and the top faces
        // east. The -40 vertical part points the field downward.
        position.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[]{(float) (-20 * Math.sin(h)), (float) (20 * Math.cos(h)), -40}).build());
    }

    @Test
    public void satelliteAzimuthAndOffsetFromLocationAndHeading() {
        ObserverPosition position = new ObserverPosition(at(52.52, 13.405));
        List<ObservableData.ChangeType> changes = new ArrayList<>();
        position.addListener((sender, type) -> changes.add(type));

        position.setSatellite(new Satellite("Astra 1KR/1L/1M/1N", 19.2));
        // Both values go through an int cast, so the true azimuth lies between 173 and 174.
        assertEquals(173, (int) position.getAzimuth());
        assertEquals(30, (int) position.getElevation());

        // Berlin's declination is about 5.3° east: the true heading is the magnetic one plus that.
        assertEquals(5.3, position.getDeclination(), 0.2);
        pointTo(position, 150);
        assertEquals(150, (int) position.getMagneticAngle());
        // The offset equals the magnetic heading minus the satellite's magnetic bearing (azimuth
        // minus declination, about 168.3), and the int cast truncates toward zero: 150 − 168.3 =
        // −18.3, giving −18.
        assertEquals(-18, (int) position.getOffsetAngle());
        pointTo(position, 168);
        // 168 − 168.3 = −0.3, which truncates to 0.
        assertEquals(0, (int) position.getOffsetAngle());
        pointTo(position, 350);
        // 350 − 168.3 = 181.7 lies outside −180..180, so it wraps to −178.3, giving −178.
        assertEquals(-178, (int) position.getOffsetAngle());
        pointTo(position, 10);
        // 10 − 168.3 = −158.3, giving −158. Heading updates are announced as MageticPosition.
        assertEquals(-158, (int) position.getOffsetAngle());
        assertEquals(ObservableData.ChangeType.MageticPosition, changes.get(changes.size() - 1));

        // A new location recomputes the azimuth for the selected satellite and is announced as
        // Position.
        position.onLocationChanged(at(51.5, -0.12));
        assertEquals(156, (int) position.getAzimuth());
        assertEquals(ObservableData.ChangeType.Position, changes.get(changes.size() - 1));
    }

    @Test
    public void unknownWithoutSatelliteOrPosition() {
        ObserverPosition position = new ObserverPosition(null);
        position.setSatellite(new Satellite("Hotbird 13", 13.0));
        // Without a location the azimuth stays 0.
        assertEquals(0, (int) position.getAzimuth());
        position.onLocationChanged(at(-33.9, 151.2));
        // Selecting a satellite once a location is known computes its azimuth from that location.
        position.setSatellite(new Satellite("Optus D1", 160.0));
        assertEquals(16, (int) position.getAzimuth());
    }

    @Test
    public void requestPositionNeedsAnEnabledProvider() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ObserverPosition position = new ObserverPosition(null);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With both the GPS and network providers disabled, the request is refused at once.
        assertThrows(PositionRequestNotPossibleException.class, () -> position.requestPosition(manager));

        // Enabling GPS alone is enough. The simulated fix is delivered through the main looper,
        // hence the idle before reading the position.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        position.requestPosition(manager);
        shadowOf(manager).simulateLocation(at(48.1, 11.6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.1, position.getPosition().getLatitude(), 1e-9);
    }

    @Test
    public void accuracyChangesAreTold() {
        ObserverPosition position = new ObserverPosition(null);
        List<ObservableData.ChangeType> changes = new ArrayList<>();
        position.addListener((sender, type) -> changes.add(type));
        // A null sensor is accepted: the new accuracy is stored and exactly one Accuracy change is
        // sent.
        position.onAccuracyChanged(null, SensorManager.SENSOR_STATUS_UNRELIABLE);
        assertEquals(SensorManager.SENSOR_STATUS_UNRELIABLE, position.getAccuracy());
        assertEquals(List.of(ObservableData.ChangeType.Accuracy), changes);
    }
}
