/*
 * Single-choice dialog listing meals for filtering a meal planner, reporting the chosen meal id
 * when Done is tapped. getInstance serialises the meal list to JSON in the argument Bundle
 * together with the preselected id. onCreateDialog parses both back, checks the matching row, and
 * reuses the child-select layout under its own title. Taps update selectedMeal and the row flags,
 * and the callback set by setClickListener receives selectedMeal.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.welratro.parent.R;
import in.welratro.parent.listener.OnlySelectListener;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.AutoCompleteModel;
import in.welratro.parent.view.commonadapter.SingleSelectAdapter;

import java.util.ArrayList;

public class MealPlannerFilterDialog extends DialogFragment {

    private static String SELECTED = "in.teacher.dialog.SELECTED";
    private static String MEAL_LIST = "in.teacher.dialog.MEAL_LIST";

    private ArrayList<AutoCompleteModel> mDataList = new ArrayList<>();
    private TaskCallback<String> callback;
    private String selectedMeal;

    /**
     * The list is stored as a JSON string. onCreateDialog therefore works on freshly parsed
     * copies, and the caller's AutoCompleteModel objects are never checked or unchecked by this
     * dialog.
     */
    public static MealPlannerFilterDialog getInstance(String selectedMeal, ArrayList<AutoCompleteModel> mealList) {
        MealPlannerFilterDialog confirmDialog = new MealPlannerFilterDialog();

        Bundle bundle = new Bundle();
        bundle.putString(SELECTED, selectedMeal);
        bundle.putString(MEAL_LIST, new Gson().toJson(mealList));

        confirmDialog.setArguments(bundle);

        return confirmDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        selectedMeal = getArguments().getString(SELECTED);
        // Parsing through a TypeToken keeps the element type, so entries come back as
        // AutoCompleteModel objects rather than generic maps.
        mDataList = new Gson().fromJson(getArguments().getString(MEAL_LIST),
                new TypeToken<ArrayList<AutoCompleteModel>>() {
                }.getType());

        // With no preselection, check flags keep whatever values the serialised models carried.
        if (selectedMeal != null) {
            for (AutoCompleteModel model : mDataList) {
                // For example, selectedMeal "2" over ids 1, 2 and 3 leaves only row 2 checked.
                model.setCheck(model.getId().equals(selectedMeal));
            }
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dailog_child_select, null);
        builder.setView(dialogView);

        TextView title = dialogView.findViewById(R.id.title);
        TextView btnDone = dialogView.findViewById(R.id.btnDone);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The layout is shared with the child selector, so its title is replaced here.
        title.setText("Filter Meal Planner");

        SingleSelectAdapter adapter = new SingleSelectAdapter(mDataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickListener(new OnlySelectListener() {
            @Override
            public void onItemClick(final Object selectedItem) {
                // Posted so the list refresh runs after the adapter's click handling has returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedItem != null) {
                            AutoCompleteModel model = (AutoCompleteModel) selectedItem;
                            selectedMeal = model.getId();

                            for (AutoCompleteModel mModel : mDataList) {
                                mModel.setCheck(mModel.getId().equals(model.getId()));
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
                dismiss();

                // Tapping Done with nothing preselected and nothing tapped just dismisses, without
                // calling the callback.
                if (callback != null && selectedMeal != null)
                    callback.onTaskDone(selectedMeal);
            }
        });

        return builder.create();
    }

    public void setClickListener(TaskCallback<String> callback) {
        this.callback = callback;
    }
}
