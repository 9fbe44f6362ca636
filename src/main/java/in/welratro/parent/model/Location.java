/*
 * Coordinates read by Gson from the "latitude" and "longitude" keys; the getters return the boxed
 * values unchanged, so unboxing an absent one throws.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class Location {

    /**
     * Boxed, so either value may be null.
     */
    @SerializedName("longitude")
    public Double Longitude;
    @SerializedName("latitude")
    public Double Latitude;

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }
}
