/*
 * Status strings that the adapter compares with an assessment's status to choose the row's marks
 * display and button label.
 */
package in.welratro.parent.view.assessment;

public interface AssessmentConstant {
    String ASSESSMENT_NEW = "new";
    String ASSESSMENT_IN_PROGRESS = "in_progress";
    String ASSESSMENT_VERIFIED = "verified";
    String ASSESSMENT_NOT_ATTENDED = "not_attended";
    String ASSESSMENT_STARTED = "started";
    String ASSESSMENT_SUBMITTED = "submitted";

}
