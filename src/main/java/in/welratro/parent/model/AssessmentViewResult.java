/*
 * Response body that adds two Assessment objects to what StatusResponse carries: one from
 * assessment_model and one from student_assessment, either staying null when its key is absent.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class AssessmentViewResult extends StatusResponse {

    @SerializedName("assessment_model")
    private Assessment assessmentModel;

    @SerializedName("student_assessment")
    private Assessment studentAssessment;

    public Assessment getAssessmentModel() {
        return assessmentModel;
    }

    public Assessment getStudentAssessment() {
        return studentAssessment;
    }

    public void setAssessmentModel(Assessment assessmentModel) {
        this.assessmentModel = assessmentModel;
    }

    public void setStudentAssessment(Assessment studentAssessment) {
        this.studentAssessment = studentAssessment;
    }
}
