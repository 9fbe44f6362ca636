/*
 * Builds a confirmation dialog whose title, message, button labels and positive-button visibility
 * come from the argument Bundle written by getInstance. onCreateDialog reads those arguments back
 * into the dialog_common layout. Each button dismisses the dialog before calling the matching
 * OkCancelListener method. The listener is a plain field set through setOnClickListener, while the
 * texts travel in the arguments.
 */
package in.welratro.parent.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.welratro.parent.R;
import in.welratro.parent.listener.OkCancelListener;

public class ConfirmDialog extends DialogFragment {
    /**
     * Bundle keys shared by both factory methods and onCreateDialog. Changing a key on one side
     * only would lose that value.
     */
    private static String TITLE = "in.teacher.dialog.TITLE";
    private static String MESSAGE = "in.teacher.dialog.MESSAGE";
    private static String POSITIVE_TEXT = "in.teacher.dialog.POSITIVE_TEXT";
    private static String NEGATIVE_TEXT = "in.teacher.dialog.NEGATIVE_TEXT";
    private static String POSITIVE_VISIBLE = "in.teacher.dialog.POSITIVE_VISIBLE";

    /**
     * May be null, in which case button taps only dismiss the dialog.
     */
    private OkCancelListener okCancelListener;

    /**
     * TITLE is left out of the Bundle, so onCreateDialog falls back to the default "Confirmation"
     * title.
     */
    public static ConfirmDialog getInstance(String message, String positiveText, String negativeText, boolean isPositiveVisible) {
        ConfirmDialog confirmDialog = new ConfirmDialog();

        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        bundle.putString(POSITIVE_TEXT, positiveText);
        bundle.putString(NEGATIVE_TEXT, negativeText);
        bundle.putBoolean(POSITIVE_VISIBLE, isPositiveVisible);
        confirmDialog.setArguments(bundle);

        return confirmDialog;
    }

    /**
     * Same as the four-argument form but also stores the title. A null title still ends up shown
     * as "Confirmation".
     */
    public static ConfirmDialog getInstance(String title, String message, String positiveText, String negativeText, boolean isPositiveVisible) {
        ConfirmDialog confirmDialog = new ConfirmDialog();

        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(POSITIVE_TEXT, positiveText);
        bundle.putString(NEGATIVE_TEXT, negativeText);
        bundle.putBoolean(POSITIVE_VISIBLE, isPositiveVisible);
        confirmDialog.setArguments(bundle);

        return confirmDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_common, null);
        builder.setView(dialogView);

        TextView title = (TextView) dialogView.findViewById(R.id.txt_title);
        TextView message = (TextView) dialogView.findViewById(R.id.txt_message);
        TextView btnNegative = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView btnPositive = (TextView) dialogView.findViewById(R.id.btn_save);

        // getArguments() is used without a null check, so the dialog must be created through one
        // of the getInstance methods.
        String titleTxt = getArguments().getString(TITLE);
        if (titleTxt == null)
            titleTxt = "Confirmation";
        title.setText(titleTxt);

        message.setText(getArguments().getString(MESSAGE));
        btnPositive.setText(getArguments().getString(POSITIVE_TEXT));
        btnNegative.setText(getArguments().getString(NEGATIVE_TEXT));

        // GONE rather than INVISIBLE, so a hidden positive button takes no layout space.
        int visible = getArguments().getBoolean(POSITIVE_VISIBLE) ?
                View.VISIBLE : View.GONE;
        btnPositive.setVisibility(visible);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so okClick and cancelClick are
                // called with the dialog already closing.
                dismiss();
                if (okCancelListener != null)
                    okCancelListener.okClick();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okCancelListener != null)
                    okCancelListener.cancelClick();
            }
        });

        return builder.create();
    }

    public void setOnClickListener(OkCancelListener listener) {
        this.okCancelListener = listener;
    }
}
