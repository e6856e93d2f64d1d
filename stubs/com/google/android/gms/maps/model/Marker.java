// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// A marker on the map.
package com.google.android.gms.maps.model;

public class Marker {
    public final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
