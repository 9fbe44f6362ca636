/*
 * Shows the students from AppUtil as a single-choice list with the current student pre-checked,
 * and reports the chosen student's id when Done is tapped. Rows live in mDataList. A tap re-marks
 * the checked row and stores it in selectedStudent. The callback set through setClickListener
 * receives that id, and it is read only when Done is tapped.
 */
package in.welratro.parent.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.R;
import in.welratro.parent.listener.OnlySelectListener;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.AutoCompleteModel;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.commonadapter.SingleSelectAdapter;

import java.util.ArrayList;

public class ChildSelectDialog extends DialogFragment {

    /**
     * Rows shown by the adapter; their check flags are rewritten on every tap so the adapter can
     * draw the single checked row.
     */
    private ArrayList<AutoCompleteModel> mDataList = new ArrayList<>();
    /**
     * Starts as the row whose id matches AppUtil.getStudentId(). It stays null if none matches,
     * and Done then reports nothing until a row is tapped.
     */
    private AutoCompleteModel selectedStudent;
    private TaskCallback<String> callback;

    public static ChildSelectDialog getInstance() {
        return new ChildSelectDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<Student> studentList = AppUtil.getStudentList();
        // A null list is treated as empty, giving a dialog with no rows.
        if (studentList == null) {
            studentList = new ArrayList<>();
        }
        for (Student student : studentList) {
            // Only rows whose id equals the current student id start checked. If two students
            // shared that id, both would be checked and the later one would end up in
            // selectedStudent.
            if (student.getId().equals(AppUtil.getStudentId())) {
                selectedStudent = new AutoCompleteModel(student.getId(), student.getName());
                selectedStudent.setCheck(true);
                mDataList.add(selectedStudent);
            } else {
                mDataList.add(new AutoCompleteModel(student.getId(), student.getName()));
            }
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dailog_child_select, null);
        builder.setView(dialogView);


        TextView btnDone = dialogView.findViewById(R.id.btnDone);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        SingleSelectAdapter adapter = new SingleSelectAdapter(mDataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickListener(new OnlySelectListener() {
            @Override
            public void onItemClick(final Object selectedItem) {
                // The update is posted to the RecyclerView, so it runs on a later pass of the main
                // thread, after the adapter's click handling has returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedItem != null) {
                            selectedStudent = (AutoCompleteModel) selectedItem;

                            // Every row's flag is rewritten so only the tapped id stays checked;
                            // for example, tapping id 7 among rows 3, 7 and 9 leaves only row 7
                            // checked.
                            for (AutoCompleteModel model : mDataList) {
                                model.setCheck(model.getId()
                                        .equals(selectedStudent.getId()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The callback still fires afterwards, since the
                // fragment keeps its listener field.
                dismiss();

                if (callback != null && selectedStudent != null)
                    callback.onTaskDone(selectedStudent.getId());
            }
        });

        return builder.create();
    }

    public void setClickListener(TaskCallback<String> callback) {
        this.callback = callback;
    }
}
