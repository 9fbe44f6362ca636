/*
 * Shows a searchable list of AutoCompleteModel items in an alert dialog, lets the user tick
 * several and returns the ticked ones when OK is pressed. newInstance stores the title and both
 * lists as JSON strings in the fragment arguments; onCreateDialog reads them back, ticks rows
 * whose id is in the selected list, and wires a search box, a select-all toggle and per-row
 * clicks. mainList holds every item, bindingList is the filtered list the adapter draws and shares
 * its item objects with mainList, and selectedList collects the choices. OK passes the title and
 * selectedList to the listener kept in a static field.
 */
package in.welratro.parent.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.welratro.parent.R;
import in.welratro.parent.listener.OnlySelectListener;
import in.welratro.parent.listener.SelectedItemListener;
import in.welratro.parent.model.AutoCompleteModel;
import in.welratro.parent.view.commonadapter.MultiSelectAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;

public class PopUpMultiSelectFilter extends DialogFragment {
    private static String TITLE = "in.teacher.dialog.TITLE";
    private static String MAIN_LIST = "in.teacher.dialog.MAIN_LIST";
    private static String SELECTED_LIST = "in.teacher.dialog.SELECTED_LIST";
    /**
     * Static, so the listener is shared by every instance of this dialog and the last one set
     * wins; it is not kept in the arguments.
     */
    private static SelectedItemListener myClickListener;
    private ArrayList<AutoCompleteModel> mainList;
    private ArrayList<AutoCompleteModel> selectedList;
    private ArrayList<AutoCompleteModel> bindingList;
    private boolean isCheckAll;


    public static PopUpMultiSelectFilter newInstance(String title, ArrayList<AutoCompleteModel> mainList, ArrayList<AutoCompleteModel> selectedList) {
        PopUpMultiSelectFilter fragment = new PopUpMultiSelectFilter();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        // The lists are stored in the Bundle as JSON strings, so the dialog works on deserialized
        // copies, not on the caller's objects.
        args.putString(MAIN_LIST, new Gson().toJson(mainList));
        args.putString(SELECTED_LIST, new Gson().toJson(selectedList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        isCheckAll = false;
        String title = getArguments().getString(TITLE);
        mainList = new Gson().fromJson(getArguments().getString(MAIN_LIST), new TypeToken<ArrayList<AutoCompleteModel>>() {
        }.getType());
        if (mainList == null) {
            mainList = new ArrayList<>();
        }
        selectedList = new Gson().fromJson(getArguments().getString(SELECTED_LIST), new TypeToken<ArrayList<AutoCompleteModel>>() {
        }.getType());
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        // A new list over the same objects, so setCheck on a shown row also marks the matching
        // mainList item and the tick survives a change of search filter. Rows are matched to
        // selected entries by id because after deserialization they are separate objects; an item
        // with id 7 in both lists is ticked.
        bindingList = new ArrayList<>(mainList);
        for (AutoCompleteModel item : bindingList) {
            for (AutoCompleteModel checkItem : selectedList) {
                if (checkItem.getId().equals(item.getId())) {
                    item.setCheck(true);
                }
            }
        }
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        LayoutInflater inflater =
                getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.popup_multi_select_filter, null);
        final TextView txtTitle = (TextView) root.findViewById(R.id.txt_title);
        final ImageView imgCancel = (ImageView) root.findViewById(R.id.img_cancel);
        final EditText edtSearch = (EditText) root.findViewById(R.id.edt_search);
        final LinearLayout selectAllLayout = (LinearLayout) root.findViewById(R.id.selectAllCheckbox);
        final ImageView checkboxSelectAll = (ImageView) root.findViewById(R.id.checkbox_select_all);
        txtTitle.setText(MessageFormat.format("{0}", title != null ? title : "Select"));
        builder.setView(root);
        RecyclerView recycleView = (RecyclerView) root.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MultiSelectAdapter adapter = new MultiSelectAdapter(getActivity(), bindingList);
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bindingList != null && bindingList.size() > 0) {
                    for (AutoCompleteModel model : bindingList) {
                        // Every selectedList entry whose id matches a shown row is removed first,
                        // walking backwards so a removal does not skip the next index; this keeps
                        // a select-all from adding duplicates.
                        for (int i = selectedList.size() - 1; i >= 0; i--) {
                            if (selectedList.get(i).getId().equals(model.getId())) {
                                selectedList.remove(i);
                            }
                        }
                    }
                    // isCheckAll starts false on each onCreateDialog, so the first tap selects,
                    // even if every row was already ticked.
                    if (isCheckAll) {
                        isCheckAll = false;
                        checkboxSelectAll.setImageResource(R.drawable.checkbox_empty);
                    } else {
                        isCheckAll = true;
                        checkboxSelectAll.setImageResource(R.drawable.checkbox_select);
                        // Only the rows currently shown are added. With a search active, that
                        // means just the matches; selections outside the filter are kept.
                        selectedList.addAll(bindingList);

                    }
                    for (AutoCompleteModel model : bindingList) {
                        model.setCheck(isCheckAll);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // bindingList is cleared and refilled in place rather than replaced, since the
                // adapter holds this same list object.
                if (s.toString().equalsIgnoreCase("")) {
                    imgCancel.setVisibility(View.GONE);
                    bindingList.clear();
                    bindingList.addAll(mainList);
                } else {
                    imgCancel.setVisibility(View.VISIBLE);
                    bindingList.clear();
                    for (AutoCompleteModel item : mainList) {
                        // A case-insensitive substring test on the trimmed name; the query itself
                        // is not trimmed, so "ann " does not match a name "Ann".
                        if (item.getName().trim().toLowerCase().contains(s.toString().toLowerCase())) {
                            bindingList.add(item);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnClickListener(new OnlySelectListener() {
            @Override
            public void onItemClick(Object model) {
                if (model != null) {
                    AutoCompleteModel selectedItem = (AutoCompleteModel) model;
                    // The item's current check flag decides the action: a checked item is
                    // appended, and an unchecked one removes only the first entry with the same
                    // id.
                    if (selectedItem.isCheck()) {
                        selectedList.add(selectedItem);
                    } else {
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).getId().equals(selectedItem.getId())) {
                                selectedList.remove(i);
                                break;
                            }
                        }
                    }

                }

            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with an empty string, which restores the
                // full list and hides this button.
                edtSearch.setText("");
            }
        });

        DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the result is delivered. selectedList may still
                // hold the caller's original entries that were never unticked, alongside items
                // added here.
                dialog.dismiss();
                myClickListener.onItemClick(title, selectedList);
            }
        };
        builder.setPositiveButton("OK", listener1);
        DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        builder.setNegativeButton("Cancel", listener2);

        return builder.create();
    }

    public void setOnClickListener(SelectedItemListener clickListener) {
        myClickListener = clickListener;
    }

}
