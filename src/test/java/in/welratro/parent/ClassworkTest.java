package in.welratro.parent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

/** The assessment and online-class screens, opened as the app opens them. */
abstract class ClassworkTest extends AppTest {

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
