/*
 * Shows a single-choice list of schools in a dialog and reports the picked one through a callback.
 * getInstance writes the list as JSON into the arguments bundle together with the selected id.
 * onCreateDialog reads both back, marks the matching entry as checked, inflates and binds the
 * layout, and fills a SingleSelectAdapter. Picking a row dismisses the dialog and hands that model
 * to the callback set through setClickListener, while the close icon only dismisses.
 */
package in.welratro.parent.view.dashboard.kids;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.welratro.parent.R;
import in.welratro.parent.listener.OnlySelectListener;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.AutoCompleteModel;
import in.welratro.parent.view.commonadapter.SingleSelectAdapter;

import java.util.ArrayList;

public class SchoolSelectDialog extends DialogFragment {

    public @BindView(R.id.recycler)
    RecyclerView recyclerView;
    public @BindView(R.id.btnDone) TextView txtClose;
    public @BindView(R.id.title) TextView txtTitle;
    private ArrayList<AutoCompleteModel> mDataList = new ArrayList<>();
    /**
     * Bundle keys shared by getInstance and onCreateDialog.
     */
    private static String SCHOOL_LIST = "school_list";
    private static String SELECTED_SCHOOL_ID = "selected_school_id";
    private TaskCallback<AutoCompleteModel> callback;
    private String selectedSchoolId;

    public static SchoolSelectDialog getInstance(ArrayList<AutoCompleteModel> filterList, String selectedId) {
        SchoolSelectDialog schoolSelectDialog = new SchoolSelectDialog();
        Bundle bundle = new Bundle();
        // The list travels as a JSON string, so onCreateDialog works on new objects and its check
        // flags never reach the caller's list.
        bundle.putString(SCHOOL_LIST, new Gson().toJson(filterList));
        bundle.putString(SELECTED_SCHOOL_ID, selectedId);

        schoolSelectDialog.setArguments(bundle);
        return schoolSelectDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        selectedSchoolId = getArguments().getString(SELECTED_SCHOOL_ID);
        mDataList = new Gson().fromJson(getArguments().getString(SCHOOL_LIST), new TypeToken<ArrayList<AutoCompleteModel>>() {
        }.getType());
        // Gson returns null for a null string, so an absent list becomes an empty one and the
        // adapter still gets a valid list.
        if (mDataList == null) mDataList = new ArrayList<>();
        // Each entry is re-marked, so only the entry whose id equals selectedSchoolId ends up
        // checked. With no selected id, the flags carried in the JSON are kept as they were.
        if (selectedSchoolId != null) {
            for (AutoCompleteModel model : mDataList) {
                model.setCheck(selectedSchoolId.equals(model.getId()));
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dailog_child_select, null);

        builder.setView(dialogView);
        // Binding must come before the calls below, which use the bound fields.
        ButterKnife.bind(SchoolSelectDialog.this, dialogView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        txtTitle.setText(getContext().getResources().getString(R.string.txt_select_school));
        txtClose.setText(getContext().getResources().getString(R.string.icon_cancel_fill));
        txtClose.setTextColor(ResourcesCompat.getColor(getActivity().getResources(), R.color.blackLight, null));
        SingleSelectAdapter adapter = new SingleSelectAdapter(mDataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnClickListener(new OnlySelectListener() {
            @Override
            public void onItemClick(Object object) {
                // The dialog closes before the callback runs; with no callback set, the pick is
                // simply dropped.
                dismiss();
                AutoCompleteModel model = (AutoCompleteModel) object;

                if (callback != null) {
                    callback.onTaskDone(model);
                }
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Set this before a row can be tapped. Until then, or with null, a pick only closes the
     * dialog.
     */
    public void setClickListener(TaskCallback<AutoCompleteModel> callback) {
        this.callback = callback;
    }
}
