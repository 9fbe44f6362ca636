/*
 * Asks the user to confirm a submission before it happens. getInstance stores the assignment flag
 * in the arguments, and onCreateDialog reads it to word both the warning and the submit button.
 * Each of the two custom buttons dismisses the dialog, then reports the choice to the listener set
 * through setOnClickListener. With no listener set, either button only closes the dialog.
 */
package in.welratro.parent.view.assessment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.welratro.parent.R;
import in.welratro.parent.listener.OkCancelListener;

import java.text.MessageFormat;

public class DialogAssessmentSubmit extends DialogFragment {


    /**
     * Argument key for the assignment flag.
     */
    private static String IS_ASSIGNMENT = "in.teacher.dialog.IS_ASSIGNMENT";
    /**
     * Kept as a plain field rather than in the arguments; it may be null.
     */
    private OkCancelListener okCancelListener;

    public static DialogAssessmentSubmit getInstance(boolean isAssignment) {
        DialogAssessmentSubmit fragment = new DialogAssessmentSubmit();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_ASSIGNMENT, isAssignment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A missing key yields false, which selects the assessment wording.
        boolean isAssignment = getArguments().getBoolean(IS_ASSIGNMENT);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_submit_assessment, null);
        builder.setView(view);

        TextView txtLabel = view.findViewById(R.id.txt_label);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnSave = view.findViewById(R.id.btn_save);

        // For an assignment the label reads "You will not be able to edit this assignment again."
        // and the button reads "Submit Assignment".
        txtLabel.setText(MessageFormat.format("You will not be able to edit this {0} again.", isAssignment ? "assignment" : "assessment"));
        btnSave.setText(MessageFormat.format("Submit {0}", isAssignment ? "Assignment" : "Assessment"));

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the dialog is already closing when okClick starts any
                // submit work.
                dismiss();

                if (okCancelListener != null) {
                    okCancelListener.okClick();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (okCancelListener != null) {
                    // Cancel is reported separately through cancelClick, so the caller learns of
                    // it as well as of a submit.
                    okCancelListener.cancelClick();
                }
            }
        });


        return builder.create();
    }

    /**
     * Must be called before a button is tapped for the choice to reach the caller.
     */
    public void setOnClickListener(OkCancelListener okCancelListener) {
        this.okCancelListener = okCancelListener;
    }


}
