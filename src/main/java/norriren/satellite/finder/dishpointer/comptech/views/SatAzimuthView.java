/*
 * Rewrites its text when the observed data reports a satellite or a position change, and ignores
 * every other change type.
 */
package norriren.satellite.finder.dishpointer.comptech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

import data.DataChangeListener;
import data.ObservableData;
import geo.ObserverPosition;

/**
 * Shows the selected satellite's azimuth and elevation from where the observer stands.
 */
public class SatAzimuthView extends TextView implements DataChangeListener {
    public SatAzimuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDataChanged(ObservableData sender, ObservableData.ChangeType type) {
        if (type != ObservableData.ChangeType.Satellite && type != ObservableData.ChangeType.Position) return;
        // Only ObserverPosition senders are expected; any other sender would fail this cast.
        ObserverPosition position = (ObserverPosition) sender;
        // With no satellite or a non-positive azimuth the text is left as it was. Locale.US fixes
        // the number format whatever the device language.
        if (position.getSatellite() != null && position.getAzimuth() > 0) {
            setText(String.format(Locale.US, "%s: azimuth %d°, elevation %d°",
                    position.getSatellite().getName(), position.getAzimuth(), position.getElevation()));
        }
    }
}
