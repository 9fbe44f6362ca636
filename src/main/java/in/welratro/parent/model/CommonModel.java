/*
 * Reply carrying a user's name, image and registration flag on top of the status fields.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class CommonModel extends StatusResponse {

    @SerializedName("name")
    private String name;
    @SerializedName("user_image")
    private String userImage;
    /**
     * False when is_registered is absent; read it with isRegistered and write it with
     * setRegistered.
     */
    @SerializedName("is_registered")
    private boolean isRegistered;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserImage() {
        return this.userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }
}
