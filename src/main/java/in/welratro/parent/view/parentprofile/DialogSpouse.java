/*
 * Displays the spouse's name and mobile number in an alert dialog, and opens MyProfileEditActivity
 * when either is tapped. newInstance puts both strings in the fragment arguments, and
 * onCreateDialog reads them back, inflates the layout and binds it. ButterKnife.bind also attaches
 * the @OnClick handler, through DialogSpouse_ViewBinding. The OK text only dismisses the dialog.
 */
package in.welratro.parent.view.parentprofile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.utils.AppUtil;

public class DialogSpouse extends DialogFragment {

    @BindView(R.id.txt_spouse_name)
    public TextView txtSpouseName;

    @BindView(R.id.txt_spouse_mobile)
    public TextView txtSpouseMobile;

    @BindView(R.id.txt_ok)
    public TextView txtOk;

    private TaskCallback<Void> taskCallback;

    /**
     * Argument keys shared by newInstance and onCreateDialog; a mismatch would make both values
     * read back as null.
     */
    private static String SPOUSE_NAME = "in.teacher.dialog.SPOUSE_NAME", SPOUSE_MOBILE = "in.teacher.dialog.SPOUSE_MOBILE";

    public static DialogSpouse newInstance(String spouseName, String spouseMobile) {
        DialogSpouse fragment = new DialogSpouse();

        Bundle args = new Bundle();
        args.putString(SPOUSE_NAME, spouseName);
        args.putString(SPOUSE_MOBILE, spouseMobile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must exist, so the dialog has to be built through newInstance.
        String spouseName = getArguments().getString(SPOUSE_NAME);
        String spouseMobile = getArguments().getString(SPOUSE_MOBILE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_spouse_details, null);
        ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);

        // A null or empty value shows as blank text.
        txtSpouseName.setText(AppUtil.isObjectNotNullOrEmpty(spouseName) ? spouseName : "");
        txtSpouseMobile.setText(AppUtil.isObjectNotNullOrEmpty(spouseMobile) ? spouseMobile : "");

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Wired to both spouse text views by DialogSpouse_ViewBinding. The Intent carries no data
     * because MyProfileEditActivity loads the profile itself through AppUtil.getUserSummary.
     */
    @OnClick({R.id.txt_spouse_name, R.id.txt_spouse_mobile})
    public void openEditProfile() {
        dismiss();
        getActivity().startActivity(new Intent(getActivity(), MyProfileEditActivity.class));
    }

    public void setOnClickListener(TaskCallback<Void> taskCallback) {
        this.taskCallback = taskCallback;
    }
}
