// Stand-in for the Google Places picker (not served as a jar): reads the picked place from the
// result intent's extras.
package e4;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    public static d4.a_2 a(Context context, Intent data) {
        return new d4.a_2(data.getStringExtra("name"), data.getStringExtra("address"),
                new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)));
    }
}
