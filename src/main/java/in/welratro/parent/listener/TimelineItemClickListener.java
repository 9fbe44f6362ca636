package in.welratro.parent.listener;

import android.view.View;

/**
 * Reports a click on a timeline row with the id of its post.
 */
public interface TimelineItemClickListener {
    void onItemClick(View view, String id);
}
