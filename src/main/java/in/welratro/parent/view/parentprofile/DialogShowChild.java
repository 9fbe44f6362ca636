/*
 * Shows one child's name, date of birth and school in an alert dialog and passes edit or delete
 * taps to a callback the caller supplies. newInstance stores the Children model as JSON in the
 * fragment arguments, and onCreateDialog parses it back, inflates the layout, binds the views
 * through ButterKnife, fills the text and wires three buttons. Each button dismisses the dialog
 * first. Edit and delete then reach the TaskCallback only if setOnClickListener was called on this
 * instance, because the callback lives in a plain field and is not kept in the arguments.
 */
package in.welratro.parent.view.parentprofile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.Children;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;

public class DialogShowChild extends DialogFragment {

    @BindView(R.id.childName)
    public TextView txtChildName;

    @BindView(R.id.childDob)
    public TextView txtChildDob;

    @BindView(R.id.childSchool)
    public TextView txtSchoolName;

    @BindView(R.id.img_delete)
    public ImageView imgDelete;

    @BindView(R.id.img_edit)
    public ImageView imgEdit;

    @BindView(R.id.txt_ok)
    public TextView txtOk;

    private TaskCallback taskCallback;

    /**
     * Key for the child JSON; newInstance writes it and onCreateDialog reads it, so both must use
     * this same key.
     */
    private static String CHILD = "in.parent.dialog.CHILD";

    public static DialogShowChild newInstance(Children children) {
        DialogShowChild fragment = new DialogShowChild();

        Bundle args = new Bundle();
        // The child travels as a JSON string in the arguments Bundle; children must be non-null
        // here since toJson is called on it.
        args.putString(CHILD, children.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is expected to be non-null, so the dialog must be created through
        // newInstance; the null checks below cover a parse that yields no child.
        final Children children = GsonBuilderEntity.fromJson(getArguments().getString(CHILD), Children.class);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_show_child, null);
        // ButterKnife.bind fills the @BindView fields from dialogView through
        // DialogShowChild_ViewBinding, so it must run before any of those fields are used.
        ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);

        if (children != null) {
            // A missing name or date of birth shows as blank text, while a missing school shows
            // the fixed placeholder text instead.
            txtChildName.setText(AppUtil.isObjectNotNullOrEmpty(children.getName()) ? children.getName() : "");
            txtChildDob.setText(AppUtil.isObjectNotNullOrEmpty(children.getDob()) ? AppUtil.displayDob(children.getDob()) : "");
            txtSchoolName.setText(AppUtil.isObjectNotNullOrEmpty(children.getSchoolName()) ? children.getSchoolName() : "School name not available");
        }

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the callback can open a new
                // screen or dialog without this one on top.
                dismiss();
                if (taskCallback != null) {
                    taskCallback.onEdit(children);
                }
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (taskCallback != null) {
                    // With no parsed child, onDelete still fires but receives a null id.
                    taskCallback.onDelete(children != null ? children.getId() : null);
                }
            }
        });

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return builder.create();
    }

    public void setOnClickListener(TaskCallback taskCallback) {
        this.taskCallback = taskCallback;
    }

    /**
     * Implemented by the caller: onEdit receives the whole parsed child, and onDelete receives
     * only its id.
     */
    public interface TaskCallback {
        void onEdit(Children children);

        void onDelete(String childId);
    }
}
