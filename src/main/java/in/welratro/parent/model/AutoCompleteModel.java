/*
 * Selectable id and name pair, marked as a subject or not and as checked or not, with an optional
 * class id; its text form is the trimmed name.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.Serializable;

public class AutoCompleteModel extends GsonBuilderEntity implements Serializable {

    private String id;
    private String name;


    private boolean isSubject;
    private String classId;

    /**
     * A mutable selection flag, false until setCheck changes it.
     */
    private boolean isCheck;

    public String getClassId() {
        return classId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isSubject() {
        return isSubject;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject(boolean subject) {
        isSubject = subject;
    }

    @Override
    public String toString() {
        // A null name yields an empty string and padding is trimmed, so a name of " Maths " prints
        // as "Maths".
        return name != null ? name.trim() : "";
    }

    public AutoCompleteModel() {
    }

    /**
     * Leaves isSubject false and classId null; the three-argument form also sets isSubject.
     */
    public AutoCompleteModel(String id, String name) {
        this.id = id;
        this.name = name;

    }
    public AutoCompleteModel(String id, String name,boolean isSubject) {
        this.id = id;
        this.name = name;
        this.isSubject=isSubject;

    }
}
