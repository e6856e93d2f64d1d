// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
// A location listener.
package c4;

import android.location.Location;

public interface d_2 {
    void onLocationChanged(Location location);
}
