// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// A marker on the map.
package h4;

import com.google.android.gms.maps.model.MarkerOptions;

public class d_2 {
    public final MarkerOptions options;

    public d_2(MarkerOptions options) {
        this.options = options;
    }
}
