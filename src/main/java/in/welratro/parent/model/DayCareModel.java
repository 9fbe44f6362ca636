/*
 * Holds one day-care record for a student: an id, a student id, a date, and the activities and
 * meals shown for it. Gson fills each private field from the JSON key in its annotation, and the
 * accessors expose them.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

public class DayCareModel extends GsonBuilderEntity {

    @SerializedName("activities")
    private ArrayList<ActivitiesShow> activities;
    /**
     * A Joda DateTime, not a JDK type. Plain Gson has no built-in adapter for it, so reading this
     * field needs a matching type adapter registered on the Gson instance that parses the record.
     */
    @SerializedName("date")
    private org.joda.time.DateTime date;
    @SerializedName("id")
    private String id;
    @SerializedName("meals")
    private ArrayList<MealShow> meals;
    /**
     * The JSON key "student_id" keeps its underscore in the field name, while its accessors are
     * named getStudentId and setStudentId.
     */
    @SerializedName("student_id")
    private String student_id;

    public ArrayList<ActivitiesShow> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<ActivitiesShow> activities) {
        this.activities = activities;
    }

    public org.joda.time.DateTime getDate() {
        return date;
    }

    public void setDate(org.joda.time.DateTime date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<MealShow> getMeals() {
        return meals;
    }

    public void setMeals(ArrayList<MealShow> meals) {
        this.meals = meals;
    }

    public String getStudentId() {
        return student_id;
    }

    public void setStudentId(String student_id) {
        this.student_id = student_id;
    }
}
