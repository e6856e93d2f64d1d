// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// A camera update: a new target and/or zoom, or a zoom step.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;
    final float zoomStep;

    CameraUpdate(CameraPosition position, float zoomStep) {
        this.position = position;
        this.zoomStep = zoomStep;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (position != null) return position;
        return new CameraPosition(current.target, current.zoom + zoomStep);
    }
}
