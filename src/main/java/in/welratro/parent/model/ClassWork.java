/*
 * Class work entry parsed from JSON: attachments, remark lines and a work type flag.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

public class ClassWork extends GsonBuilderEntity {

    /**
     * Both lists have no initial value, so they are null until set or filled from the payload.
     */
    @SerializedName("attachment_model")
    private ArrayList<Attachment> attachmentModel;
    @SerializedName("remarks")
    private ArrayList<String> remarks;
    /**
     * Boxed Boolean, so it is null when work_type is missing; unboxing that into a boolean throws
     * NullPointerException.
     */
    @SerializedName("work_type")
    private Boolean workType;

    /**
     * @return The attachmentModel
     */
    public ArrayList<Attachment> getAttachmentModel() {
        return attachmentModel;
    }

    /**
     * @param attachmentModel The attachment_model
     */
    public void setAttachmentModel(ArrayList<Attachment> attachmentModel) {
        this.attachmentModel = attachmentModel;
    }

    /**
     * @return The remarks
     */
    public ArrayList<String> getRemarks() {
        return remarks;
    }

    /**
     * @param remarks The remarks
     */
    public void setRemarks(ArrayList<String> remarks) {
        this.remarks = remarks;
    }

    /**
     * @return The workType
     */
    public Boolean getWorkType() {
        return workType;
    }

    /**
     * @param workType The work_type
     */
    public void setWorkType(Boolean workType) {
        this.workType = workType;
    }

}
