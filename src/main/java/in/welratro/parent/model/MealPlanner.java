/*
 * Holds a meal entry with an id, meal text, remarks and a DateTime, read by Gson from the matching
 * keys; unlike MealShow it extends no base class.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class MealPlanner{
    @SerializedName("id")
    private String id;

    @SerializedName("meal")
    private String meal;

    /**
     * The key here is remarks, plural, while MealShow uses remark, so JSON shaped for one does not
     * fill the other's field.
     */
    @SerializedName("remarks")
    private String remarks;

    @SerializedName("date")
    private DateTime date;

    public DateTime getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getMeal() {
        return meal;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
