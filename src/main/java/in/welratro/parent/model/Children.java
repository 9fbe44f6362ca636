package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.enums.ChildBindEnum;
import in.welratro.parent.utils.GsonBuilderEntity;

import org.joda.time.DateTime;

public class Children extends GsonBuilderEntity {
    @SerializedName("id")
    public String Id;
    @SerializedName("name")
    public String Name;
    @SerializedName("dob")
    public DateTime DOB;
    /**
     * Starts as CHILD, so the children the server sends show as child cards; the spouse and add
     * cards set their own value.
     */
    public ChildBindEnum childBindEnum = ChildBindEnum.CHILD;
    @SerializedName("school_name")
    public String SchoolName;

    /**
     * Gson calls this no-arg constructor, so childBindEnum starts as CHILD for parsed children too.
     */
    public Children() {
    }

    public Children(String id, String name, DateTime dob, String schoolName) {
        Id = id;
        Name = name;
        DOB = dob;
        SchoolName = schoolName;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public DateTime getDob() {
        return DOB;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public ChildBindEnum getChildBindEnum() {
        return childBindEnum;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public void setChildBindEnum(ChildBindEnum childBindEnum) {
        this.childBindEnum = childBindEnum;
    }
}
