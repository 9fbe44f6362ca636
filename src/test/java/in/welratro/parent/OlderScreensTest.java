/*
 * Opens two screens that no menu leads to, after storing a signed-in parent session:
 * IntroFinishActivity, built from an intent, and GalleryFragment, hosted in a plain
 * FragmentActivity. The intro test expects a progress indicator when finish is tapped, then the
 * dashboard with its menu loaded while the intro finishes. The gallery test waits for three
 * images, checks the time header and the hidden empty message, then taps the third image and
 * checks the position and attachment list in the ImageZoomActivity intent.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaps.helloparent.activities.GalleryFragment;
import com.example.gaps.helloparent.activities.IntroFinishActivity;

import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.commonpage.ImageZoomActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 15.3 and 15.4: the older gallery tab and the last intro screen, which open from no menu. */
public class OlderScreensTest extends AppTest {

    @Test
    public void introFinishLeadsToTheDashboard() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        IntroFinishActivity intro = Robolectric.buildActivity(IntroFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntroFinishActivity.class)).setup().get();
        intro.findViewById(R.id.txt_finish).performClick();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.layout_progress).getVisibility());
        // Advances the clock 3000 ms so that the delayed move to the dashboard has happened before
        // next() looks for it.
        idleFor(3000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        assertTrue(intro.isFinishing());
        Waits.until("the dashboard to load", () -> AppUtil.isObjectNotNullOrEmpty(dashboard.menuList));
    }

    @Test
    public void galleryListsTheChildsImagesAndOpensOne() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // The dashboard is reached first, as it would be in a signed-in app before the gallery
        // opens.
        launch(SplashActivity.class);
        idleFor(2000);
        next(DashboardActivity.class);

        // the current version has no gallery pager: the fragment is hosted on its own
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryFragment gallery = new GalleryFragment();
        // commitNow attaches the fragment at once, so requireView() on the next line already has a
        // view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        RecyclerView images = gallery.requireView().findViewById(R.id.recycler);
        Waits.until("the images to load", () -> images.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("Last week", ((TextView) gallery.requireView().findViewById(R.id.txtTime)).getText().toString());
        assertEquals(View.GONE, gallery.requireView().findViewById(R.id.textNoImages).getVisibility());

        // Position 2 is the last of the three loaded images; the zoom screen must receive that
        // same position and an attachment list that includes gallery-trip.png.
        images.findViewHolderForAdapterPosition(2).itemView.performClick();
        ImageZoomActivity zoom = next(ImageZoomActivity.class);
        Intent opened = zoom.getIntent();
        assertEquals(2, opened.getIntExtra("position", -1));
        assertTrue(opened.getStringExtra("attachmentList").contains("gallery-trip.png"));
    }
}
