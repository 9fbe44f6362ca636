/*
 * Extends StatusResponse with the cab's location, a trip-active flag and the last update text, so
 * one reply carries both the status fields and the position.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class TrackCabResponse extends StatusResponse {

    @SerializedName("cab_location")
    private Location cabLocation;


    /**
     * This is a primitive, so a missing or null "trip_active" reads as false, meaning no active
     * trip.
     */
    @SerializedName("trip_active")
    private boolean tripActive;

    @SerializedName("last_updated_at")
    private String lastUpdatedAt;


    public Location getCabLocation() {
        return cabLocation;
    }

    public boolean isTripActive() {
        return tripActive;
    }

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public void setCabLocation(Location cabLocation) {
        this.cabLocation = cabLocation;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public void setTripActive(boolean tripActive) {
        this.tripActive = tripActive;
    }
}
