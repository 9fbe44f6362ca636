/*
 * Shows one question in a bottom sheet and lets the user type or edit its answer. getInstance
 * stores the Question as JSON in the arguments. onCreateView parses it, binds the views, prefills
 * the question line and any saved answer, and wires the buttons. Save closes the sheet and hands
 * the typed text to the TaskCallback; Cancel closes it with no callback. Outside taps and the back
 * button do not close it.
 */
package in.welratro.parent.view.assessment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.Question;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.text.MessageFormat;

public class DialogEnterAnswer extends BottomSheetDialogFragment {

    @BindView(R.id.btn_save)
    public Button  btnSave;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.txt_question)
    public TextView txtQuestion;
    @BindView(R.id.edt_answer)
    public EditText edtAnswer;

    /**
     * Receives the saved answer; when it is null, Save only closes the sheet.
     */
    public TaskCallback<String> taskCallback;

    private static String MODEL = "in.teacher.dialog.MODEL";

    /**
     * A null question stores a null string; when the parsed question is null, the question line
     * and answer box are left unfilled.
     */
    public static DialogEnterAnswer getInstance(Question question)  {
        DialogEnterAnswer fragment = new DialogEnterAnswer();
        Bundle bundle = new Bundle();

        String jsonString = null;
        if(question != null) {
            jsonString = question.toJson();
        }
        bundle.putString(MODEL , jsonString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom sheet theme, which must be set in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Question question = GsonBuilderEntity.fromJson(getArguments().getString(MODEL), Question.class);
        View view = inflater.inflate(R.layout.dialog_assessment_enter_answer, container, false);
        ButterKnife.bind(this, view);
        setCancelable(false);

        //set question

        if(question != null) {
            // Question 3 with the text "Define force" shows "Q3. Define force".
            txtQuestion.setText(MessageFormat.format("Q{0}. {1}", question.getQuestionNo(), question.getQuestionText()));
            // A stored answer is prefilled so editing starts from it; a null answer leaves the box
            // empty.
            edtAnswer.setText(question.getAnswer() != null ? question.getAnswer() : "");
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read before dismiss. It may be empty, and an empty answer is still
                // passed on.
                String answer = edtAnswer.getText().toString();
                dismiss();

                if(taskCallback != null) {
                    taskCallback.onTaskDone(answer);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet and calls nothing.
                dismiss();
            }
        });

        return view;
    }

    /**
     * Same effect as assigning taskCallback directly; it must be set before Save is tapped.
     */
    public void setSaveListener(TaskCallback<String> taskCallback) {
        this.taskCallback = taskCallback;
    }
}
