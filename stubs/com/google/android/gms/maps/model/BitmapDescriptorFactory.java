// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// Marker icon factory: a default marker in the given hue.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static final float HUE_AZURE = 210.0f;

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
