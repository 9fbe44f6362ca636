/*
 * Holds a homework entry's type flag, remark strings and attachments, each filled by Gson from its
 * annotated key; there is no base class and no logic.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeWork {
    /**
     * Boolean wrapper, so workType is null rather than false when work_type is absent, and
     * unboxing it then throws NullPointerException.
     */
    @SerializedName("work_type")
    private Boolean workType;

    @SerializedName("remarks")
    private ArrayList<String> remarks;

    @SerializedName("attachment_model")
    private ArrayList<Attachment> attachmentModel;

    public ArrayList<Attachment> getAttachmentModel() {
        return attachmentModel;
    }

    public ArrayList<String> getRemarks() {
        return remarks;
    }

    public Boolean getWorkType() {
        return workType;
    }

    public void setAttachmentModel(ArrayList<Attachment> attachmentModel) {
        this.attachmentModel = attachmentModel;
    }

    public void setRemarks(ArrayList<String> remarks) {
        this.remarks = remarks;
    }

    public void setWorkType(Boolean workType) {
        this.workType = workType;
    }
}
