/*
 * Shows a preview of an image path in an alert dialog with Save and Cancel buttons and hands the
 * path back to a callback on Save. newInstance stores the path in the arguments. onCreateDialog
 * reads it, inflates the layout, binds the annotated view fields through ButterKnife, and only
 * after that loads the image and sets the click handlers, since both need the bound views.
 */
package in.welratro.parent.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;

public class ShowImageDialog extends DialogFragment {
    public String path;
    private static String PATH = "in.parent.dialog.PATH";
    /**
     * Set through setClickListener and held only in this field, not in the arguments, so it is
     * absent after the fragment is recreated.
     */
    private TaskCallback<String> callback;

    @BindView(R.id.imageView)
    public ImageView imageView;

    @BindView(R.id.btnSave)
    public TextView txtSave;

    @BindView(R.id.btnCancel)
    public TextView btnCancel;

    public static ShowImageDialog newInstance(String path) {
        ShowImageDialog fragment = new ShowImageDialog();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        path = getArguments().getString(PATH);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        View dialogContent = View.inflate(getActivity(), R.layout.item_layout_crop, null);
        ButterKnife.bind(this, dialogContent);
        builder.setView(dialogContent);
        // Back presses and outside taps do not close the dialog, so it ends only through Save or
        // Cancel.
        setCancelable(false);
        // Glide loads the path asynchronously, center-cropped and sized to 400 by 400 pixels.
        Glide.with(getActivity()).load(path).centerCrop().override(400, 400).into(imageView);

        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Nothing is delivered when no callback was set or the arguments held no path.
                if (callback != null && path != null) {
                    callback.onTaskDone(path);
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

    public void setClickListener(TaskCallback<String> callback) {
        this.callback = callback;
    }
}
