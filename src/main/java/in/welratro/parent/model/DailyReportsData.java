/*
 * Gson reads the JSON keys "subject_name", "class_work" and "home_work" into private fields, which
 * the getters and setters expose. Extending StatusResponse puts any status fields declared there
 * on the same object. A key absent from the JSON leaves its field null.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class DailyReportsData extends StatusResponse {

    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("class_work")
    private ClassWork classWork;
    @SerializedName("home_work")
    private HomeWork homeWork;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public ClassWork getClassWork() {
        return classWork;
    }

    public void setClassWork(ClassWork classWork) {
        this.classWork = classWork;
    }

    public HomeWork getHomeWork() {
        return homeWork;
    }

    public void setHomeWork(HomeWork homeWork) {
        this.homeWork = homeWork;
    }
}
