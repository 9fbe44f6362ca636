// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK): a marker image,
// made by BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
