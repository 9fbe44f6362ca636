package in.welratro.parent;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.view.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

/** The school-day screens (calendar, consents, diary, day-care, meals, leave), opened as the app opens them. */
abstract class SchoolDayTest extends AppTest {

    /** Taps the drawer item with this text in the school group and returns the screen it opens. */
    static <T extends Activity> T tapDrawerItem(DashboardActivity dashboard, String text, Class<T> screen) {
        tapDrawer(dashboard, text);
        return next(screen);
    }

    /** The texts the list's rows show in the text view with this id, top to bottom. */
    static List<String> texts(RecyclerView list, int textId) {
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && t.isShown()) out.add(t.getText().toString());
        }
        return out;
    }

    /** The dialog of the dialog fragment of this class that the screen shows. */
    static android.app.Dialog dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return ((DialogFragment) f).getDialog();
        throw new AssertionError("no " + type.getSimpleName() + " is shown");
    }

    /** Sets the date picker dialog fragment of this class to the date and presses OK. */
    static void pickDate(FragmentActivity activity, Class<? extends DialogFragment> type, int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) dialog(activity, type);
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    static ViewGroup group(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
