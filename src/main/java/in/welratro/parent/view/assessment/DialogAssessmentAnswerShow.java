/*
 * Shows the full text of a student's answer or of a teacher's comment in an alert dialog.
 * getInstance stores the Question as JSON plus a comment flag in the fragment arguments, so the
 * data survives the fragment being recreated. onCreateDialog parses the JSON back, inflates and
 * binds the layout, and sets a title and body that depend on the flag. The cancel text dismisses
 * the dialog.
 */
package in.welratro.parent.view.assessment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.Question;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.text.MessageFormat;

public class DialogAssessmentAnswerShow extends DialogFragment {
    /**
     * Argument keys shared by getInstance and onCreateDialog.
     */
    private static String MODEL = "in.parent.dialog.MODEL";
    private static String IS_COMMENT = "in.parent.dialog.IS_COMMENT";
    @BindView(R.id.txt_question)
    public TextView txtQuestion;
    @BindView(R.id.txt_answer)
    public TextView txtAnswer;
    @BindView(R.id.txt_cancel_click)
    public TextView txtCancelClick;

    /**
     * Must be used to create the dialog, since onCreateDialog reads both arguments. A null
     * question is stored as a null string.
     */
    public static DialogAssessmentAnswerShow getInstance(Question question, boolean showAsCommnet) {
        DialogAssessmentAnswerShow dialog = new DialogAssessmentAnswerShow();
        Bundle bundle = new Bundle();
        bundle.putString(MODEL, question != null ? question.toJson() : null);
        bundle.putBoolean(IS_COMMENT, showAsCommnet);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Question is rebuilt from its JSON copy, so this dialog works on a copy rather than
        // on the adapter's object.
        Question question = GsonBuilderEntity.fromJson(getArguments().getString(MODEL), Question.class);
        boolean isComment = getArguments().getBoolean(IS_COMMENT);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        LayoutInflater li = getActivity().getLayoutInflater();
        // A null root is used because the view goes into an AlertDialog and has no parent yet.
        @SuppressLint("InflateParams")
        View view = li.inflate(R.layout.dialog_assessment_answer_show, null);
        // Binding has to happen before the fields are used below.
        ButterKnife.bind(this, view);
        alertDialogBuilder.setView(view);
        if (question != null) {
            // In comment mode the title is a fixed label. Otherwise it repeats the "Q{number}.
            // {text}" heading used in the list.
            if (isComment) {
                txtQuestion.setText("Teacher's Comment");
                txtAnswer.setText(question.getQuestionTeacherComment() != null ? question.getQuestionTeacherComment() : "");
            } else {
                txtQuestion.setText(MessageFormat.format("Q{0}. {1}", question.getQuestionNo(), question.getQuestionText()));
                txtAnswer.setText(question.getAnswer() != null ? question.getAnswer() : "");
            }
        }

        // The layout supplies its own cancel text instead of a dialog button, and tapping it
        // dismisses the fragment.
        txtCancelClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        return alertDialog;
    }
}
