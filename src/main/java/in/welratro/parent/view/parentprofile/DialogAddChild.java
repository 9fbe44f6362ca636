/*
 * Shows a dialog for adding a new child or editing an existing one, and reports the entered
 * Children to a callback. newInstance() stores the child as JSON in the arguments, and
 * onCreateDialog() parses it back and binds the layout. onCreateDialog() also switches the title
 * and button text between add and update, depending on whether a child was given. The date of
 * birth lives in DOB, which the date picker updates and onSaveInstanceState preserves. add()
 * validates the form and passes the result to the callback set with setOnClickListener.
 */
package in.welratro.parent.view.parentprofile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.Children;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.view.dialog.MyDatePickerDialog;

import java.text.MessageFormat;

import org.joda.time.DateTime;

public class DialogAddChild extends DialogFragment {

  /**
   * Bundle keys for the serialized child argument and for the saved date of birth.
   */
  private static String CHILD = "in.teacher.dialog.CHILD";
  private static String STATE_DOB = "in.teacher.dialog.STATE_DOB";

  @BindView(R.id.txt_title)
  public TextView txtTitle;
  @BindView(R.id.childName)
  public EditText edtChildName;
  @BindView(R.id.childDob)
  public EditText edtChildDOB;
  @BindView(R.id.childSchool)
  public EditText edtSchoolName;
  @BindView(R.id.btnCancel)
  public TextView btnCancel;
  @BindView(R.id.btnAdd)
  public TextView btnAdd;

  /**
   * Starts as the current time and is the value add() reports; the date field only mirrors it for
   * display.
   */
  public DateTime DOB = new DateTime();
  public Children children;

  private TaskCallback<Children> taskCallback;

  public DialogAddChild() {
  }

  public static DialogAddChild newInstance(Children children) {
    DialogAddChild dialog = new DialogAddChild();
    Bundle bundle = new Bundle();
    bundle.putString(CHILD, children != null ? children.toJson() : null);
    dialog.setArguments(bundle);
    return dialog;
  }

  @OnClick(R.id.btnAdd)
  public void add() {
    // Both fields are trimmed, so input made only of spaces counts as empty.
    String name = edtChildName.getText().toString().trim();
    String dob = edtChildDOB.getText().toString().trim();

    if (name.length() == 0) {
      AppUtil.showToastWarning(getContext(), "Please enter your child's name");
    } else if (dob.length() == 0) {
      AppUtil.showToastWarning(getContext(), "Please enter child's date of birth");
    } else {
      // The dialog closes before the callback runs, and with no callback set, a valid form just
      // dismisses. The new Children keeps the edited child's id, or null for a fresh one, so the
      // receiver can tell an update from an add.
      dismiss();
      if (taskCallback != null) {
        taskCallback.onTaskDone(new Children(children != null ? children.getId() : null, name, DOB, edtSchoolName.getText().toString().trim()));
      }
    }
  }

  @OnClick(R.id.btnCancel)
  public void cancel() {
    dismiss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    children = GsonBuilderEntity.fromJson(getArguments().getString(CHILD), Children.class);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
    final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_child, null);
    ButterKnife.bind(this, view);
    builder.setView(view);
    if (children != null) {
      txtTitle.setText(MessageFormat.format(getResources().getString(R.string.text_add_child), getResources().getString(R.string.txt_update)));
      btnAdd.setText(getResources().getString(R.string.txt_update));
      // In edit mode, DOB starts at the child's date, or at now if the child has none.
      DOB = AppUtil.isObjectNotNullOrEmpty(children.getDob()) ? children.getDob() : new DateTime();
      edtChildName.setText(AppUtil.isObjectNotNullOrEmpty(children.getName()) ?
              children.getName() : "");
      edtChildDOB.setText(AppUtil.isObjectNotNullOrEmpty(children.getDob()) ?
              AppUtil.displayDob(children.getDob()) : "");
      edtSchoolName.setText(AppUtil.isObjectNotNullOrEmpty(children.getSchoolName()) ?
              children.getSchoolName() : "");
    } else {
      txtTitle.setText(MessageFormat.format(getResources().getString(R.string.text_add_child), getResources().getString(R.string.text_add)));
      btnAdd.setText(getResources().getString(R.string.text_add));
    }
    // onSaveInstanceState always stores DOB, which is never null.
    if (savedInstanceState != null) {
      // Restored after the edit-mode defaults, so a date picked before recreation wins over the
      // child's stored one.
      DOB = (DateTime) savedInstanceState.getSerializable(STATE_DOB);
    }
    edtChildDOB.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MyDatePickerDialog dialog = new MyDatePickerDialog(DOB, true, false);
        dialog.onDateSetClick(new MyDatePickerDialog.DateListener() {
          @Override
          public void onDateSetClick(DateTime birthDate) {
            // A null selection leaves both DOB and the text field unchanged.
            if (birthDate != null) {
              DOB = birthDate;
              edtChildDOB.setText(AppUtil.displayDob(birthDate));
            }
          }
        });
        dialog.show(getChildFragmentManager(), dialog.getTag());
      }
    });
    return builder.create();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable(STATE_DOB, DOB);
  }

  /**
   * The callback is held only in this field, not in the arguments or the saved state.
   */
  public void setOnClickListener(TaskCallback<Children> taskCallback) {
    this.taskCallback = taskCallback;
  }
}
