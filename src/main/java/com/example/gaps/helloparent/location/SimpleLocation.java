package com.example.gaps.helloparent.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's place as its location providers last knew it. Callers check the location
 * permission first; with no known place the coordinates read 0.
 */
public class SimpleLocation {
    private final LocationManager locationManager;

    public SimpleLocation(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** True when the GPS or the network provider is on. */
    public boolean hasLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public double getLatitude() {
        Location location = lastKnown();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = lastKnown();
        return location == null ? 0 : location.getLongitude();
    }

    /** The GPS fix when there is one, else the network's. */
    @SuppressLint("MissingPermission")
    private Location lastKnown() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
