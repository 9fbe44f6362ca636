/*
 * Generic single-object reply: one main object of type T under any of several keys, an optional
 * index and a second T slot.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class CommonResponse<T> extends StatusResponse {

    /**
     * Whichever listed key the payload uses fills model, so one class wraps many single-object
     * endpoints.
     */
    @SerializedName(alternate = {
            "model",
            "event_model",
            "day_care_model",
            "student_details",
            "user",
            "picture_approval",
            "authorized_person",
            "online_class_model",
            "uploadedAttachmentModel"
    }, value = "data")
    private T model;
    @SerializedName("index")
    private Integer index;
    /**
     * Shares type T with model, so both slots must hold the same kind of object.
     */
    @SerializedName(alternate = {
            "attachment_model"
    }, value = "student_assessment")
    private T model1;

    public T getModel() {
        return this.model;
    }

    public T getModel1() {
        return model1;
    }

    public void setModel1(T model1) {
        this.model1 = model1;
    }


    public void setModel(T model) {
        this.model = model;
    }

    public Integer getIndex() {
        return this.index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
