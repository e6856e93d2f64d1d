// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// A marker icon.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
