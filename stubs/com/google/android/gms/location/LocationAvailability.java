// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
package com.google.android.gms.location;

public class LocationAvailability {
    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    /** Whether a location can be had. */
    public boolean isLocationAvailable() {
        return available;
    }
}
