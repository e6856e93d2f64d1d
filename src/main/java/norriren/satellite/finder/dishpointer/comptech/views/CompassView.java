/*
 * Draws a compass dial and keeps a map centred on the observer. The setters only store their
 * values, so their effect appears at the next draw. attachMap stores the map and the
 * ObserverPosition and calls refresh, which recentres the map at zoom 15 when both the map and a
 * location are known, then invalidates. onDraw paints the border as a circle or a square,
 * optionally the four cardinal letters, and a green line toward the satellite. All parts share one
 * Paint whose style, colour and width are reset before each part.
 */
package norriren.satellite.finder.dishpointer.comptech.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import geo.ObserverPosition;

/**
 * The compass dial over the finder's map: a ring with the four cardinal marks and a line toward
 * the selected satellite. The activity turns the whole view with the heading.
 */
public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean shapeCircle;
    private boolean showMarkers;
    /**
     * Border width in pixels; it is used both as the stroke width and as the inset of the dial.
     */
    private int borderWidth = 1;
    private GoogleMap map;
    private ObserverPosition position;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeCircle(boolean shapeCircle) {
        this.shapeCircle = shapeCircle;
    }

    public void setShowMarkers(boolean showMarkers) {
        this.showMarkers = showMarkers;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void attachMap(GoogleMap map, ObserverPosition position) {
        this.map = map;
        this.position = position;
        refresh();
    }

    /** Centres the map on the observer and redraws the dial. */
    public void refresh() {
        Location location = position == null ? null : position.getPosition();
        if (map != null && location != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15f));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Inset by the border width so the stroke stays inside the view. A 400 × 300 view with
        // width 1 gives centre (200, 150) and radius 149.
        float radius = Math.min(cx, cy) - borderWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.DKGRAY);
        if (shapeCircle) {
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, paint);
        }
        if (showMarkers) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            // Letter size scales with the dial: a radius of 149 gives about 24.8.
            paint.setTextSize(radius / 6);
            String[] marks = {"N", "E", "S", "W"};
            for (int i = 0; i < 4; i++) {
                double angle = Math.toRadians(i * 90);
                paint.setColor(i == 0 ? Color.RED : Color.BLACK);
                // Angle 0 points up and angles grow clockwise (x uses sine, y minus cosine), so E
                // lands on the right. The letters sit at 85% of the radius, and a third of the
                // text size is added to y to drop the baseline so each letter sits roughly centred
                // on its point.
                canvas.drawText(marks[i], cx + (float) Math.sin(angle) * radius * 0.85f, cy - (float) Math.cos(angle) * radius * 0.85f + paint.getTextSize() / 3, paint);
            }
        }
        if (position != null && position.getAzimuth() > 0) {
            // The dial turns with the magnetic heading, so the line stands at the azimuth from
            // magnetic north.
            double azimuth = Math.toRadians(position.getAzimuth() - position.getDeclination());
            paint.setColor(Color.rgb(0, 150, 0));
            paint.setStrokeWidth(borderWidth * 2);
            // Uses the same clockwise-from-up mapping as the letters, running from the centre out
            // to the full radius, drawn twice as thick as the border.
            canvas.drawLine(cx, cy, cx + (float) Math.sin(azimuth) * radius, cy - (float) Math.cos(azimuth) * radius, paint);
        }
    }
}
