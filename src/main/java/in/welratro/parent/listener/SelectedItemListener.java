package in.welratro.parent.listener;

import in.welratro.parent.model.AutoCompleteModel;

import java.util.ArrayList;

/**
 * Reports the items ticked in a multi-select popup, with the popup's title.
 */
public interface SelectedItemListener {
    void onItemClick(String title, ArrayList<AutoCompleteModel> selectedList);
}
