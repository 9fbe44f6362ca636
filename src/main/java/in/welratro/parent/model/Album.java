/*
 * Gson-mapped photo album: id, title, description, school id, the ids of the classes it belongs
 * to, its type, creator, creation time, public link and image list. viewType has no annotated key
 * and holds a display kind that starts at 1.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class Album extends GsonBuilderEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("school_id")
    private String schoolId;

    /**
     * Holds several class ids; null when the class_ids key is absent.
     */
    @SerializedName("class_ids")
    private ArrayList<String> classIds;

    @SerializedName("type")
    private String type;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("created_at")
    private DateTime createdAt;

    @SerializedName("public_album_url")
    private String publicAlbumUrl;

    /**
     * The getter returns this list itself, so changes a caller makes to it show in the album.
     */
    @SerializedName("images")
    private ArrayList<AlbumImage> images;

    /**
     * Set to 1 in the declaration, so every album built through the no-argument constructor starts
     * at 1 until setViewType changes it; Gson would still read a JSON key named viewType if one
     * appeared.
     */
    private int viewType = 1;

    public ArrayList<String> getClassIds() {
        return classIds;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public ArrayList<AlbumImage> getImages() {
        return images;
    }

    public String getPublicAlbumUrl() {
        return publicAlbumUrl;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }


    public void setClassIds(ArrayList<String> classIds) {
        this.classIds = classIds;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(ArrayList<AlbumImage> images) {
        this.images = images;
    }

    public void setPublicAlbumUrl(String publicAlbumUrl) {
        this.publicAlbumUrl = publicAlbumUrl;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
