/*
 * Shows a confirmation dialog asking for the expected number of attendees and an optional remark,
 * and passes both trimmed strings to a registered OnClickListener when Submit is pressed with a
 * non-empty attendee count. The listener must be set through setOnClickListener before the user
 * submits; without one, Submit only closes the dialog.
 */
package in.welratro.parent.view.consent;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.welratro.parent.R;
import in.welratro.parent.utils.AppUtil;

public class DialogShowInvitationConfirm extends DialogFragment {

    /**
     * Held only in this field and not in saved state, so a dialog that the framework recreates has
     * no listener.
     */
    private OnClickListener clickListener;

    public static synchronized DialogShowInvitationConfirm getInstance() {
        return new DialogShowInvitationConfirm();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        View promptsView = getActivity().getLayoutInflater().inflate(R.layout.dialog_rsvp_confirmation, null);
        builder.setView(promptsView);

        // Looked up in the inflated custom layout, so these ids must exist in
        // dialog_rsvp_confirmation.
        final EditText no_of_attendees = (EditText) promptsView.findViewById(R.id.edt_no_of_attendees);
        final EditText remark = (EditText) promptsView.findViewById(R.id.edt_remark);

        Button btnCancel = (Button) promptsView.findViewById(R.id.btn_cancel);
        Button btnSubmit = (Button) promptsView.findViewById(R.id.btn_submit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String attendees = no_of_attendees.getText().toString().trim();
                // Whitespace-only input such as "  " trims to "" and shows a warning while the
                // dialog stays open; the remark may be empty.
                if (attendees.length() > 0) {
                    // Dismissed before the callback, so the listener runs with the dialog already
                    // closing.
                    dismiss();
                    if (clickListener != null)
                        clickListener.onSubmit(attendees, remark.getText().toString().trim());
                } else {
                    AppUtil.showToastWarning(getActivity(), "Please enter expected no of attendees");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        return builder.create();
    }


    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface OnClickListener {
        void onSubmit(String attendees, String remark);
    }
}
