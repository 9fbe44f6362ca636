// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK). Plain: no map to configure.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
