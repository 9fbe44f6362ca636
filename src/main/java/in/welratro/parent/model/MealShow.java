/*
 * Holds one meal record that Gson maps from JSON, with a name, time, quantity, numeric type and
 * attachments, and it extends GsonBuilderEntity. The accessors are plain reads and writes of the
 * fields.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

public class MealShow extends GsonBuilderEntity {
    /**
     * Singular remark key; JSON that sends remarks instead leaves this field null.
     */
    @SerializedName("remark")
    private String remark;

    @SerializedName("id")
    private String id;

    @SerializedName("meal_time")
    private DateTime mealTime;

    @SerializedName("meal_name")
    private String mealName;

    /**
     * quantity is kept as a String, so its value is stored as sent and never parsed as a number.
     */
    @SerializedName("quantity")
    private String quantity;
    /**
     * Primitive int, so a missing meal_type reads 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("meal_type")
    private int mealType;
    /**
     * The key is the plural attachments, unlike the attachment key in Event, so each model's
     * annotation has to match its own JSON.
     */
    @SerializedName("attachments")
    private ArrayList<Attachment> attachments;

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public String getId() {
        return id;
    }

    public String getMealName() {
        return mealName;
    }

    public DateTime getMealTime() {
        return mealTime;
    }

    public int getMealType() {
        return mealType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setMealTime(DateTime mealTime) {
        this.mealTime = mealTime;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
