/*
 * Shows a read-only summary of one assessment in an alert dialog. getInstance serializes the
 * Assessment to JSON in the fragment arguments, and onCreateDialog parses it back, inflates the
 * layout, binds the TextView fields through ButterKnife and fills them. End date views appear only
 * for assignments, duration views only when a duration exists, and marks and percentage views only
 * for verified assessments. A single OK button dismisses the dialog.
 */
package in.welratro.parent.view.assessment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Assessment;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.text.MessageFormat;

public class DialogAssessmentDetails extends DialogFragment {


    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_start_date)
    public TextView txtStartDate;
    @BindView(R.id.txt_hint_end_date)
    public TextView txtHintEndDate;
    @BindView(R.id.txt_end_date)
    public TextView txtEndDate;
    @BindView(R.id.txt_hint_duration)
    public TextView txtHintDuration;
    @BindView(R.id.txt_duration)
    public TextView txtDuration;
    @BindView(R.id.txt_hint_marks_obtain)
    public TextView txtHintMarkObtain;
    @BindView(R.id.txt_marks_obtain)
    public TextView txtMarkObtain;
    @BindView(R.id.txt_total_marks)
    public TextView txtTotalMarks;
    @BindView(R.id.txt_hint_percentage)
    public TextView txtHintPercentage;
    @BindView(R.id.txt_percentage)
    public TextView txtPercentage;
    @BindView(R.id.txt_total_question)
    public TextView txtTotalQuestion;

    /**
     * Argument key for the assessment JSON; getInstance and onCreateDialog must use the same key.
     */
    private static String MODEL = "in.teacher.dialog.MODEL";

    /**
     * A null assessment stores a null string, and when the parsed assessment is null no view is
     * filled, so the layout defaults show.
     */
    public static DialogAssessmentDetails getInstance(Assessment assessment) {
        DialogAssessmentDetails fragment = new DialogAssessmentDetails();
        Bundle bundle = new Bundle();

        String jsonString = null;
        if (assessment != null) {
            jsonString = assessment.toJson();
        }
        bundle.putString(MODEL, jsonString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Requires the fragment to come from getInstance; without arguments getArguments() returns
        // null and this call throws.
        Assessment assessment = GsonBuilderEntity.fromJson(getArguments().getString(MODEL), Assessment.class);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_assessment_details, null);
        // Binding must happen before any setText below, because every @BindView field is null
        // until then.
        ButterKnife.bind(this, view);
        builder.setView(view);

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        // The OK listener only dismisses the dialog; nothing is passed back to the caller.
        builder.setPositiveButton("OK", onClickListener);

        //set data

        if (assessment != null) {
            //title
            if (AppUtil.isObjectNotNullOrEmpty(assessment.getSubjectName())) {
                // With a subject name the title reads, for example, "Unit Test (Maths)"; without
                // one it is the bare title, or an empty string when the title is null.
                txtTitle.setText(MessageFormat.format("{0} ({1})", assessment.getTitle(), assessment.getSubjectName()));
            } else {
                txtTitle.setText(assessment.getTitle() != null ? assessment.getTitle() : "");
            }

            //start date
            txtStartDate.setText(MessageFormat.format("{0}", assessment.getStartDate() != null ? assessment.getStartDate().toString(AppConstants.DATE_SHOW_FORMAT) : ""));

            //end Date
            txtHintEndDate.setVisibility(assessment.isAssignment() ? View.VISIBLE : View.GONE);
            txtEndDate.setVisibility(assessment.isAssignment() ? View.VISIBLE : View.GONE);
            // The end date text is set even for non-assignments, where both end date views are
            // hidden.
            txtEndDate.setText(MessageFormat.format("{0}", assessment.getEndDate() != null ? assessment.getEndDate().toString(AppConstants.DATE_SHOW_FORMAT) : ""));

            txtHintDuration.setVisibility(assessment.getDuration() != null ? View.VISIBLE:View.GONE);
            txtDuration.setVisibility(assessment.getDuration() != null ? View.VISIBLE:View.GONE);
            // A duration of 45 shows "45 Mins"; with no duration the text becomes " Mins", but
            // both duration views are already hidden.
            txtDuration.setText(MessageFormat.format("{0} Mins", assessment.getDuration() != null ? assessment.getDuration() : ""));
            // Marks obtained and percentage are shown only for verified assessments; otherwise all
            // four of those views are hidden.
            if (assessment.isVerified()) {
                txtHintMarkObtain.setVisibility(View.VISIBLE);
                txtMarkObtain.setVisibility(View.VISIBLE);
                txtHintPercentage.setVisibility(View.VISIBLE);
                txtPercentage.setVisibility(View.VISIBLE);
                // Only a status of exactly "verified" (case-sensitive) shows marks scored; any
                // other status, including null, shows total marks obtained.
                txtMarkObtain.setText(MessageFormat.format("{0}",
                        assessment.getStatus() != null && assessment.getStatus().equals("verified") ? assessment.getMarksScored() : assessment.getTotalMarksObtained()));
                txtPercentage.setText(MessageFormat.format("{0}%", assessment.getPercentage()));
            } else {
                txtHintMarkObtain.setVisibility(View.GONE);
                txtMarkObtain.setVisibility(View.GONE);
                txtHintPercentage.setVisibility(View.GONE);
                txtPercentage.setVisibility(View.GONE);
            }
            //total marks
            txtTotalMarks.setText(MessageFormat.format("{0}", assessment.getTotalMarks()));

            //total question
            txtTotalQuestion.setText(MessageFormat.format("{0}", assessment.getQuestions() != null && assessment.getQuestions().size() > 0 ? assessment.getQuestions().size() : assessment.getQuestionSize()));

        }

        return builder.create();
    }

}
