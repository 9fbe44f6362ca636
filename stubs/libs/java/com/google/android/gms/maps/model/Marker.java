// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK): a marker placed by
// GoogleMap.addMarker. Plain: nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        removed = true;
    }
}
