/*
 * Gson-mapped item of an album: id, cover and video flags, dimensions, thumbnail link, title and
 * link, plus a view type that starts at 1.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

public class AlbumImage extends GsonBuilderEntity {

    @SerializedName("id")
    private String id;

    /**
     * Primitive flags read false when their key is missing from the JSON.
     */
    @SerializedName("is_cover_image")
    private boolean isCoverImage;

    @SerializedName("dimensions")
    private Dimension dimensions;

    /**
     * The JSON key is spelled is_vedio_image and no alternate name is given, so a key spelled
     * is_video_image would leave this false.
     */
    @SerializedName("is_vedio_image")
    private boolean isVideoImage;

    /**
     * No setter exists for this field; it is filled by Gson parsing.
     */
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    private int viewType = 1;

    public Dimension getDimensions() {
        return dimensions;
    }

    public String getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCoverImage() {
        return isCoverImage;
    }

    public boolean isVideoImage() {
        return isVideoImage;
    }

    public void setCoverImage(boolean coverImage) {
        isCoverImage = coverImage;
    }

    public void setDimensions(Dimension dimensions) {
        this.dimensions = dimensions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoImage(boolean videoImage) {
        isVideoImage = videoImage;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
