/*
 * Shows a confirmation dialog before a profile image request for the child, father or mother, and
 * reports the confirmed request type through a callback. newInstance stores the type in the
 * fragment arguments. onCreateDialog reads it back, picks the matching name from the current
 * student and fills a formatted message. OK dismisses the dialog and passes the type to the
 * TaskCallback set through setOnClickListener, while Cancel only dismisses.
 */
package in.welratro.parent.view.childprofile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.DialogFragment;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;

import java.text.MessageFormat;

import org.joda.time.DateTime;

public class DialogImageRequest extends DialogFragment {
    /**
     * Request type keys passed to newInstance and handed back to the callback; any other value
     * leaves the name and role text empty.
     */
    public static final int CHILD = 111;
    public static final int FATHER = 222;
    public static final int MOTHER = 333;
    /**
     * Static, so it is shared by every instance and holds the type of whichever dialog most
     * recently built its view.
     */
    public static int REQUEST_TYPE = 0;
    public static String REQUEST = "in.teacher.dialog.REQUEST";
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.btn_cancel)
    public TextView btnCancel;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    public DateTime DOB;
    private TaskCallback<Integer> taskCallback;

    public DialogImageRequest() {
    }

    /**
     * Keeping the key in the arguments bundle lets it survive the fragment being recreated; the
     * callback is a plain field and is not kept.
     */
    public static DialogImageRequest newInstance(int requestTypeKey) {
        DialogImageRequest dialog = new DialogImageRequest();
        Bundle args = new Bundle();
        args.putInt(REQUEST, requestTypeKey);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        REQUEST_TYPE=getArguments().getInt(REQUEST);
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        // Inflated with a null parent because the AlertDialog supplies the container once the view
        // is set on the builder.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_image_request, null);
        // Binding must come before the title, text and button fields are used below.
        ButterKnife.bind(this, rootView);
        alertDialogBuilder.setView(rootView);
        Student student=AppUtil.getStudentById();
        String message = "";
        String param="";
        // For an unknown type, both message and param stay empty strings.
        switch (REQUEST_TYPE) {
            case CHILD:
                message = student!=null && student.getName()!=null ? student.getName():"";
                param=getResources().getString(R.string.txt_child);
                break;
            case FATHER:
                message = student!=null && student.getFatherName()!=null ? student.getFatherName():"";
                param = getResources().getString(R.string.txt_father);
                break;
            case MOTHER:
                message = student!=null && student.getMotherName()!=null ? student.getMotherName():"";
                param = getResources().getString(R.string.txt_mother);
                break;
        }
        title.setText(getResources().getString(R.string.txt_profile));
        // The string resource gets the name as argument {0} and the role text as {1}, {2} and {3}.
        // For FATHER it receives the father's name, or an empty string when there is no student or
        // no name.
        textView.setText(MessageFormat.format(getResources().getString(R.string.child_profile_dialog_text), message, param,param,param));
        btnOk.setText(getResources().getString(R.string.txt_ok_i_understand));
        btnCancel.setText(getResources().getString(R.string.text_cancel));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids the exception that plain dismiss throws once the
                // activity's state is saved. The type passed on is read from the arguments again,
                // not from the static field.
                dismissAllowingStateLoss();
                // The callback is null when setOnClickListener was never called, as after the
                // system recreates the fragment, so OK then only dismisses.
                if (taskCallback != null) {
                    taskCallback.onTaskDone(getArguments().getInt(REQUEST));
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return alertDialogBuilder.create();
    }

    /**
     * Must be called on this instance before the user taps OK; the reference is held only in a
     * field.
     */
    public void setOnClickListener(TaskCallback<Integer> taskCallback) {
        this.taskCallback = taskCallback;
    }
}
