/*
 * Full-screen dialog that lists the stored students through ChildListAdapter and lets the user
 * either pick one or go to the child-not-listed form. The dialog registers itself as the adapter's
 * callback. A tapped student's id closes the dialog and is passed on to the callback set with
 * setTaskCallback. Cancel and the layout_click view only dismiss. The not-listed link dismisses
 * and then opens ChildNotListedActivity only when AppUtil reports an active school or student.
 */
package in.welratro.parent.view.dashboard.kids;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;

import java.util.ArrayList;

public class NoKidsFoundDialog extends Dialog implements TaskCallback<String> {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_click)
    public View layoutClick;
    @BindView(R.id.btn_cancel)
    public TextView btnCancel;
    public ArrayList<Student> mDataList;
    public ChildListAdapter adapter;
    @BindView(R.id.txt_child_not_listed_click)
    public TextView txtChildNotListedClick;
    /**
     * Outer listener for the chosen student id; if it is not set, picking a student only closes
     * the dialog.
     */
    public TaskCallback<String> taskCallback;

    public NoKidsFoundDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_kids_found);
        ButterKnife.bind(this, getWindow().getDecorView());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1AFFFFFF")));
            // Stretches the dialog window over the whole screen instead of using the default
            // dialog size.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // A null stored list becomes an empty one, so the adapter's getItemCount never reads null.
        mDataList = AppUtil.getStudentList();
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        adapter = new ChildListAdapter(getContext(), mDataList, this);
        recyclerView.setAdapter(adapter);
        txtChildNotListedClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed first in both branches; an inactive school or student
                // gets a warning toast instead of the form.
                if (AppUtil.isActiveSchoolOrStudent()) {
                    getContext().startActivity(new Intent(getContext(), ChildNotListedActivity.class));
                } else {
                    AppUtil.showToastWarning(getContext(), "Student deactivated.");
                }
            }
        });
        layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTaskCallback(TaskCallback<String> taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    public void onTaskDone(String studentId) {
        // Dismisses before forwarding, so the callback runs with the dialog already closing.
        dismiss();
        if (taskCallback != null) {
            taskCallback.onTaskDone(studentId);
        }
    }
}
