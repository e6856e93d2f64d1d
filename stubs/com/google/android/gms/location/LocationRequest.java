// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
// w interval, v fastest interval, x priority.
package com.google.android.gms.location;

public class LocationRequest {
    public long interval, fastestInterval;
    public int priority;

    public LocationRequest w(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest v(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest x(int priority) {
        this.priority = priority;
        return this;
    }
}
