package in.welratro.parent;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

/** The assessment and online-class screens, opened as the app opens them. */
abstract class ClassworkTest extends AppTest {

    /** The dashboard of the seed parent with students, reached from SplashActivity, with its tiles loaded. */
    static DashboardActivity openDashboard() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        launch(SplashActivity.class);
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        Waits.until("the dashboard tiles", () -> AppUtil.isObjectNotNullOrEmpty(dashboard.menuList));
        idle();
        return dashboard;
    }

    /** Taps the dashboard tile with this text and returns the screen it opens. */
    static <T extends Activity> T tapTile(DashboardActivity dashboard, String text, Class<T> screen) {
        rowWithText(dashboard.recyclerViewMenu, R.id.txt_menu_name, text).findViewById(R.id.layout_click).performClick();
        return next(screen);
    }

    /** The row of the list whose text view with this id shows this text. */
    static View rowWithText(RecyclerView list, int textId, String text) {
        idle();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
            if (t != null) seen.add(t.getText().toString());
        }
        throw new AssertionError("no row shows " + text + "; rows: " + seen);
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The dialog fragment the activity showed last. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T lastFragment(FragmentActivity activity, Class<T> type) {
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) if (type.isInstance(fragments.get(i))) return (T) fragments.get(i);
        throw new AssertionError("no " + type.getSimpleName() + " is shown; fragments: " + fragments);
    }
}
