// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// Camera update factory.
package f4;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class b_2 {
    public static a_2 a(CameraPosition position) {
        return new a_2(position, 0);
    }

    public static a_2 b(LatLng target, float zoom) {
        return new a_2(new CameraPosition(target, zoom), 0);
    }

    public static a_2 c() {
        return new a_2(null, 1);
    }

    public static a_2 d() {
        return new a_2(null, -1);
    }
}
