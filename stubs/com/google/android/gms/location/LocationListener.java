// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
