/*
 * Carries the dashboard response: Gson maps the promotions, dashboard icons, album, event,
 * message, consent and pending-fee lists from their snake-case JSON keys, along with whatever
 * StatusResponse declares. Every field is public and also has a getter and setter, so code may
 * read it either way with the same result.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DashboardData extends StatusResponse {

    /**
     * Each list below is filled from the JSON key named in its annotation. A key absent from the
     * response leaves the list null rather than empty, so readers should check for null before
     * iterating.
     */
    @SerializedName("promotions")
    public ArrayList<Promotion> promotions;

    /**
     * JSON "dashboard_icons" maps to this camel-case field; its getter and setter are the same
     * pair seen for the other lists.
     */
    @SerializedName("dashboard_icons")
    public ArrayList<MenuDashboard> dashboardIcons;


    @SerializedName("album_data")
    public ArrayList<Album> albumData;
    @SerializedName("event_data")
    public ArrayList<Event> eventData;
    @SerializedName("message_data")
    public ArrayList<Message> messageData;
    @SerializedName("consent_data")
    public ArrayList<Consent> consentData;


    public ArrayList<Album> getAlbumData() {
        return albumData;
    }

    public void setAlbumData(ArrayList<Album> albumData) {
        this.albumData = albumData;
    }

    public ArrayList<Event> getEventData() {
        return eventData;
    }

    public void setEventData(ArrayList<Event> eventData) {
        this.eventData = eventData;
    }

    public ArrayList<Message> getMessageData() {
        return messageData;
    }

    public void setMessageData(ArrayList<Message> messageData) {
        this.messageData = messageData;
    }

    public ArrayList<Consent> getConsentData() {
        return consentData;
    }

    public void setConsentData(ArrayList<Consent> consentData) {
        this.consentData = consentData;
    }

    public ArrayList<Promotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(ArrayList<Promotion> promotions) {
        this.promotions = promotions;
    }

    public ArrayList<MenuDashboard> getDashboardIcons() {
        return dashboardIcons;
    }

    public void setDashboardIcons(ArrayList<MenuDashboard> dashboardIcons) {
        this.dashboardIcons = dashboardIcons;
    }

    /**
     * Declared after the accessors but mapped the same way, from the key "pending_fee_data".
     */
    @SerializedName("pending_fee_data")
    public ArrayList<Fee> pendingFeeData;

    public ArrayList<Fee> getPendingFeeData() {
        return pendingFeeData;
    }

    public void setPendingFeeData(ArrayList<Fee> pendingFeeData) {
        this.pendingFeeData = pendingFeeData;
    }

}
