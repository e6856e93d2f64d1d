/*
 * Places and paints satellite marks over a camera view. The constructor parses every entry of the
 * satellites string-array resource into a Satellite once. Each update call recomputes the look
 * angles for the given observer and camera direction. It keeps only satellites above the horizon
 * and inside the field of view, turns their angular offsets into pixel positions and invalidates
 * the view, so onDraw paints the stored marks. Pixel positions use the current view size, so
 * update gives useful positions only after layout.
 */
package norriren.satellite.finder.dishpointer.comptech.mainAr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import model.Satellite;
import norriren.satellite.finder.dishpointer.comptech.R;

/**
 * Draws over the camera picture a mark for each satellite above the horizon that lies inside
 * the camera's field of view.
 */
public class SkyView extends View {
    /** The camera's field of view in degrees, across and up the portrait screen. */
    static final double FIELD_ACROSS = 45, FIELD_UP = 60;

    public static final class Mark {
        public final String name;
        public final float x, y;

        Mark(String name, float x, float y) {
            this.name = name;
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Cleared and refilled by each update call and read by onDraw.
     */
    public final List<Mark> marks = new ArrayList<>();
    private final List<Satellite> satellites = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String satellite : context.getResources().getStringArray(R.array.satellites)) {
            satellites.add(Satellite.fromString(satellite));
        }
        paint.setTextSize(36);
    }

    /** Places the marks for an observer whose camera looks toward the given azimuth and elevation. */
    public void update(double latitude, double longitude, double cameraAzimuth, double cameraElevation) {
        marks.clear();
        for (Satellite satellite : satellites) {
            double[] angles = satellite.lookAngles(latitude, longitude);
            // Folds the azimuth difference into -180..180. The +540 is needed because Java's %
            // keeps the sign of a negative left side. Example: satellite at 10°, camera at 350°:
            // -340 % 360 = -340, +540 = 200, % 360 = 200, -180 = 20, so the satellite is 20° to
            // the right.
            double across = ((angles[0] - cameraAzimuth) % 360 + 540) % 360 - 180;
            double up = angles[1] - cameraElevation;
            // The field limits are half the field each way: ±22.5° across and ±30° up.
            if (angles[1] > 0 && Math.abs(across) <= FIELD_ACROSS / 2 && Math.abs(up) <= FIELD_UP / 2) {
                // Maps the offsets linearly onto the view, with the camera direction at the centre
                // and y inverted because screen y grows downward. On a 1080-pixel-wide view an
                // offset of 11.25° across gives 1080 × (0.5 + 0.25) = 810.
                marks.add(new Mark(satellite.toString(), (float) (getWidth() * (0.5 + across / FIELD_ACROSS)),
                        (float) (getHeight() * (0.5 - up / FIELD_UP))));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Mark mark : marks) {
            // The one Paint switches between the circle and label colours, so both are set again
            // for every mark.
            paint.setColor(Color.YELLOW);
            canvas.drawCircle(mark.x, mark.y, 14, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(mark.name, mark.x + 20, mark.y + 12, paint);
        }
    }
}
