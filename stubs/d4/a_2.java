// Stand-in for the Google Places picker (not served as a jar): a picked place.
package d4;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    private final CharSequence name, address;
    private final LatLng latLng;

    public a_2(CharSequence name, CharSequence address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public CharSequence d() {
        return name;
    }

    public CharSequence e() {
        return address;
    }

    public LatLng t() {
        return latLng;
    }
}
