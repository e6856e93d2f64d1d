/*
 * Drives the accelerometer screen with two fake sensor events and checks what it shows for each
 * axis. One set of labels shows the latest reading, and the other shows a running maximum that
 * starts at 0.0 and only rises.
 */
package norriren.satellite.finder.dishpointer.comptech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class AcceleroMeterActivityTest {
    @Test
    public void showsCurrentAndHighestReadings() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager shadow = shadowOf(sensors);
        // Added before the activity is built, since the shadow delivers events only to listeners
        // registered on this sensor.
        shadow.addSensor(accelerometer);
        AcceleroMeterActivity activity = Robolectric.buildActivity(AcceleroMeterActivity.class).setup().get();
        assertEquals("0.0", text(activity, R.id.max_x_value));

        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{1.5f, -2f, 9.8f}).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0.5f, -1f, 9.9f}).build());

        assertEquals("0.5", text(activity, R.id.cur_x_value));
        assertEquals("-1.0", text(activity, R.id.cur_y_value));
        assertEquals("9.9", text(activity, R.id.cur_z_value));
        // The x maximum keeps 1.5 from the first event, even though the current x has dropped to
        // 0.5.
        assertEquals("1.5", text(activity, R.id.max_x_value));
        // The y maximum stays at 0.0 because both y readings, -2 and -1, are below its starting
        // value.
        assertEquals("0.0", text(activity, R.id.max_y_value));
        assertEquals("9.9", text(activity, R.id.max_z_value));
    }

    /**
     * Reads the text of a view by its id; the cast fails if the id names something other than a
     * TextView.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
