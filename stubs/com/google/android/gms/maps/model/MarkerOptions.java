// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;
    public h4.a_2 icon;
    public String title;

    /** Position. */
    public MarkerOptions I(LatLng position) {
        this.position = position;
        return this;
    }

    /** Icon. */
    public MarkerOptions E(h4.a_2 icon) {
        this.icon = icon;
        return this;
    }

    /** Title. */
    public MarkerOptions J(String title) {
        this.title = title;
        return this;
    }
}
