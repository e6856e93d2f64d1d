// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
