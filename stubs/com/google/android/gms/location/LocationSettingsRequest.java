// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class LocationSettingsRequest {
    public final List<LocationRequest> requests;

    LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    /** Builder: a adds a request, b builds. */
    public static class a_2 {
        private final List<LocationRequest> requests = new ArrayList<>();

        public a_2 a(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest b() {
            return new LocationSettingsRequest(requests);
        }
    }
}
