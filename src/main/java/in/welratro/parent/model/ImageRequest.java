/*
 * Groups an id, a student id and several image string fields under JSON keys for Gson, on top of
 * GsonBuilderEntity. The accessors only read and write fields, and nothing links the general image
 * field to the three per-person ones.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

public class ImageRequest extends GsonBuilderEntity {
    @SerializedName("id")
    private String id;
    /**
     * id and student_id are separate keys; setting one never fills the other.
     */
    @SerializedName("student_id")
    private String studentId;
    @SerializedName("student_image")
    private String studentImage;
    @SerializedName("father_image")
    private String fatherImage;
    @SerializedName("mother_image")
    private String motherImage;
    /**
     * image is independent of student_image, father_image and mother_image, so an instance may
     * fill any subset and leave the rest null.
     */
    @SerializedName("image")
    private String image;

    public String getFatherImage() {
        return fatherImage;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMotherImage() {
        return motherImage;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentImage() {
        return studentImage;
    }

    public void setFatherImage(String fatherImage) {
        this.fatherImage = fatherImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMotherImage(String motherImage) {
        this.motherImage = motherImage;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentImage(String studentImage) {
        this.studentImage = studentImage;
    }
}
