/*
 * Holds one cab's tracking data from JSON: its id, name, current Location, last update text and
 * trip type. A selection flag is kept alongside these.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class TrackCab {

    @SerializedName("cab_id")
    private String cabId;

    @SerializedName("cab_name")
    private String cabName;

    /**
     * The field name differs from its key: the JSON key "current_location" fills LatestLocation,
     * which is read through getLatestLocation().
     */
    @SerializedName("current_location")
    private Location LatestLocation;

    /**
     * The update time is kept as the raw JSON string. No date parsing happens here, unlike the
     * DateTime fields in other models.
     */
    @SerializedName("last_updated_at")
    private String lastUpdatedAt;

    @SerializedName("trip_type")
    private int tripType;

    /**
     * isSelected has no key of its own. It starts false because Gson calls the no-argument
     * constructor.
     */
    private boolean isSelected = false;

    public TrackCab() {
    }

    public String getCabId() {
        return cabId;
    }

    public String getCabName() {
        return cabName;
    }

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public Location getLatestLocation() {
        return LatestLocation;
    }

    public int getTripType() {
        return tripType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCabId(String cabId) {
        this.cabId = cabId;
    }

    public void setCabName(String cabName) {
        this.cabName = cabName;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public void setLatestLocation(Location latestLocation) {
        LatestLocation = latestLocation;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
}
