/*
 * Drives the parent's own-post timeline and own-discussion screens, each started from the
 * dashboard by an explicit intent, and checks them against fixed server data. Each test waits for
 * a first page of ten items, scrolls to the end to load a one-item second page, then acts on a
 * row: a poll vote, a switch to the liked-and-commented tab, or a follow. Results are read from
 * the adapter, the laid-out rows, the last toast, and stored state queried through OldProfile.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaps.helloparent.activities.MyProfileDiscussionActivity;
import com.example.gaps.helloparent.activities.MyProfileTimelineActivity;
import com.example.gaps.helloparent.adapters.MyProfileDiscussionAdapter;
import com.example.gaps.helloparent.adapters.MyProfileTimelineAdapter;

import in.welratro.parent.view.dashboard.DashboardActivity;

import org.junit.Test;

import server.OldProfile;

/** Job: the parent's own timeline posts and discussions, opened from an intent: paged with load-more; a vote on a poll and a follow sent and stored. */
public class MyPostsTest extends SchoolDayTest {

    @Test
    public void ownPostsArePagedAndAVoteOnAPollIsStored() throws Exception {
        MyProfileTimelineActivity timeline = openMyTimeline(openDashboard());
        RecyclerView list = timeline.findViewById(R.id.recycler);
        MyProfileTimelineAdapter adapter = (MyProfileTimelineAdapter) list.getAdapter();
        // The first page holds exactly ten items, so the wait ends only once the whole page is
        // bound.
        Waits.until("the first page", () -> adapter.getItemCount() == 10);
        assertEquals("Our school's annual day was a joy to watch.", adapter.getItem(0).Body);
        assertEquals("Ravi Sharma", ((TextView) list.getChildAt(0).findViewById(R.id.txt_username)).getText().toString());
        // The first post has no middle image and the second has one, so both states of img_middle
        // are checked.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_middle).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_middle).getVisibility());

        // Scrolling by far more than the list's height reaches its end whatever the row heights
        // are, which is what triggers load-more.
        list.scrollBy(0, 100_000);
        // A count of 11 alone could be met early, so the appended item's TypeLabel is checked too.
        Waits.until("the second page", () -> adapter.getItemCount() == 11 && "Post".equals(adapter.getItem(10).TypeLabel));
        assertEquals("Reminder: bring a water bottle for sports day.", adapter.getItem(10).Body);

        // The poll row has to be scrolled into view and laid out before
        // findViewHolderForAdapterPosition can return its holder, hence the idle before it.
        list.scrollToPosition(5);
        idle();
        assertEquals("Poll", adapter.getItem(5).TypeLabel);
        RecyclerView options = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.recycler_vote);
        assertEquals("Saturday", ((TextView) options.getChildAt(1).findViewById(R.id.txt_option_voting)).getText().toString());
        // Index 1 is the second option, the one labelled "Saturday" just above.
        options.getChildAt(1).findViewById(R.id.layout_voting_click).performClick();
        assertEquals("Successfully voted.", lastToast());
        // The vote is checked on the server side, keyed by poll and user, not only through the
        // toast.
        Waits.until("the vote to be stored", () -> "tpoll-1-o2".equals(OldProfile.voteOf("tpoll-1", "usr-1")));
        idle();
        // After the vote the list holds 10 items again, not the 11 it had after load-more.
        assertEquals(10, adapter.getItemCount());
    }

    @Test
    public void theLikedAndCommentedTabShowsOthersPostsOnOnePage() throws Exception {
        MyProfileTimelineActivity timeline = openMyTimeline(openDashboard());
        RecyclerView list = timeline.findViewById(R.id.recycler);
        Waits.until("the first page", () -> list.getAdapter().getItemCount() == 10);
        ((View) timeline.findViewById(R.id.txt_like_comment)).performClick();
        // This tab shows two posts by others that the parent liked or commented on, with no second
        // page.
        Waits.until("the liked and commented posts", () -> list.getAdapter().getItemCount() == 2);
        MyProfileTimelineAdapter adapter = (MyProfileTimelineAdapter) list.getAdapter();
        assertEquals("Which after-school art classes are good?", adapter.getItem(0).Body);
        assertEquals("The new bus route starts on Monday.", adapter.getItem(1).Body);
        // Switching tabs records no vote for the poll.
        assertNull(OldProfile.voteOf("tpoll-1", "usr-1"));
    }

    @Test
    public void ownDiscussionsArePagedAndFollowingAnothersIsStored() throws Exception {
        DashboardActivity dashboard = openDashboard();
        dashboard.startActivity(new Intent(dashboard, MyProfileDiscussionActivity.class));
        MyProfileDiscussionActivity discussions = next(MyProfileDiscussionActivity.class);
        RecyclerView list = discussions.findViewById(R.id.recycler);
        MyProfileDiscussionAdapter adapter = (MyProfileDiscussionAdapter) list.getAdapter();
        Waits.until("the first page", () -> adapter.getItemCount() == 10);
        assertEquals("Screen time on school nights", ((TextView) list.getChildAt(0).findViewById(R.id.forumSubject)).getText().toString());

        list.scrollBy(0, 100_000);
        // Type == 1 marks the appended discussion, so a stale eleventh item does not end the wait.
        Waits.until("the second page", () -> adapter.getItemCount() == 11 && adapter.getItem(10).Type == 1);
        assertEquals("Learning a second language at home", adapter.getItem(10).Subject);

        ((View) discussions.findViewById(R.id.txt_like_comment)).performClick();
        // The liked-and-commented tab holds one discussion.
        Waits.until("the liked and commented discussions", () -> adapter.getItemCount() == 1);
        // Lets the list lay out its new row before the test reads child 0.
        idle();
        assertEquals("Art classes after school", adapter.getItem(0).Subject);
        list.getChildAt(0).findViewById(R.id.btnFollow).performClick();
        // The button's label changes to "Following" right after the tap, before the server
        // confirms.
        assertEquals("Following", ((TextView) list.getChildAt(0).findViewById(R.id.textFollow)).getText().toString());
        // The follow is stored for discussion fr-21 and user usr-1.
        Waits.until("the follow to be stored", () -> OldProfile.follows("fr-21", "usr-1"));
    }

    /** The screen has no place in the current app: it opens from an intent. */
    private static MyProfileTimelineActivity openMyTimeline(DashboardActivity dashboard) {
        dashboard.startActivity(new Intent(dashboard, MyProfileTimelineActivity.class));
        return next(MyProfileTimelineActivity.class);
    }
}
