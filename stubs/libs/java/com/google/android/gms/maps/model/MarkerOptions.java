// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK): what a marker
// looks like and where it goes.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private boolean flat;
    private BitmapDescriptor icon;

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
