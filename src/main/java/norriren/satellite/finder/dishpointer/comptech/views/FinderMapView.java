/*
 * A MapView that adds no behaviour of its own; it offers only the (Context, AttributeSet)
 * constructor, which is the one layout inflation calls.
 */
package norriren.satellite.finder.dishpointer.comptech.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

/**
 * The finder's map, under its compass.
 */
public class FinderMapView extends MapView {
    public FinderMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
