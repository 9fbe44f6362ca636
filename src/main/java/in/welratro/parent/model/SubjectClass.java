/*
 * Describes a subject in a class, read from JSON by @SerializedName keys. It holds its own id, its
 * master subject's id and name, a description and a list of teachers, and toString gives the
 * master subject name.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectClass extends GsonBuilderEntity implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("master_subject_id")
    private String masterSubjectId;
    @SerializedName("master_subject_name")
    private String masterSubjectName;
    @SerializedName("description")
    private String description;
    /**
     * The field is an ArrayList of AutoCompleteModel, so this key must hold a JSON array. A JSON
     * object under this key makes Gson fail to parse it.
     */
    @SerializedName("teacherId_and_name_map")
    private ArrayList<AutoCompleteModel> Teachers;



    /**
     * Sets only the id and the name. For example, ("s1", "Maths") gives toString() "Maths" and
     * leaves the master id, description and teachers null.
     */
    public SubjectClass(String id,String subjectname){
        this.id = id;
        this.masterSubjectName = subjectname;
    }
    public SubjectClass() {
    }


    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getMasterSubjectId() {
        return masterSubjectId;
    }

    public String getMasterSubjectName() {
        return masterSubjectName;
    }



    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMasterSubjectId(String masterSubjectId) {
        this.masterSubjectId = masterSubjectId;
    }

    public void setMasterSubjectName(String masterSubjectName) {
        this.masterSubjectName = masterSubjectName;
    }

    public ArrayList<AutoCompleteModel> getTeachers() {
        return Teachers;
    }

    public void setTeachers(ArrayList<AutoCompleteModel> teachers) {
        Teachers = teachers;
    }

    /**
     * Returns the name as it is, so a null name stays null. String concatenation would then print
     * "null".
     */
    @Override
    public String toString() {
        return masterSubjectName;
    }
}
