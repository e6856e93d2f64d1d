package norriren.satellite.finder.dishpointer.comptech.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The finder's map, under its compass.
 */
public class FinderMapView extends f4.d_2 {
    public FinderMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
