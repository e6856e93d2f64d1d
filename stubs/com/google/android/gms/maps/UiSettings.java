// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// The map's UI settings.
package com.google.android.gms.maps;

public class UiSettings {
    public boolean compass = true, myLocationButton = true, zoomControls, rotateGestures = true;

    public void setCompassEnabled(boolean on) {
        compass = on;
    }

    public void setRotateGesturesEnabled(boolean on) {
        rotateGestures = on;
    }

    public void setZoomControlsEnabled(boolean on) {
        zoomControls = on;
    }

    public void setMyLocationButtonEnabled(boolean on) {
        myLocationButton = on;
    }
}
