/*
 * Robolectric tests for the intro flow. The child list is built from the stored students passed as
 * an intent extra, and the paging screen shows a page per child and then the mother's and father's
 * pages. One test picks a photo and pages through to the dashboard. The other launches with no
 * students and goes straight to the dashboard.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.walkthrough.IntroChildActivity;
import in.welratro.parent.view.walkthrough.IntroPagingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Intro: the parent's children, a page per child, then the mother's and father's pages, each with a photo pick, to the dashboard. */
public class IntroTest extends AppTest {

    @Test
    public void introPagesPickPhotosAndEndOnTheDashboard() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // The students come from the stored session's student list, passed as the screen's extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroChildActivity.class)
                .putExtra("students", PreferenceService.getInstance().getString(PreferenceService.PFStudentList));
        IntroChildActivity children = Robolectric.buildActivity(IntroChildActivity.class, intent).setup().get();
        assertEquals(2, children.recyclerView.getAdapter().getItemCount());
        children.txtProceed.performClick();
        IntroPagingActivity intro = next(IntroPagingActivity.class);
        // Four pages: the two children, then the mother's and the father's.
        assertEquals(4, intro.pagerAdapter.getCount());
        assertEquals("Aarav Sharma", page(intro, R.id.txt_name));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        intro.fragmentArrayList.get(0).frameImageClick.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_gallery_pick).performClick();
        Intent chooser = shadowOf(intro).getNextStartedActivityForResult().intent;
        shadowOf(intro).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(DiscussionTest.photo(intro))));
        // The picked photo is compressed in the background; imagePath is set once that is done.
        Waits.until("the photo to be compressed", () -> intro.imagePath != null);

        intro.txtNext.performClick();
        // Next moves to the second child, and skip jumps past it to the mother's page.
        intro.txtSkip.performClick();
        idle();
        assertEquals("Update mother's image", page(intro, R.id.txt_description));
        intro.txtNext.performClick();
        idle();
        assertEquals("Update father's image", page(intro, R.id.txt_description));
        // Skip is hidden on the last page, so next is the only way on.
        assertEquals(View.GONE, intro.txtSkip.getVisibility());
        intro.txtNext.performClick();
        assertTrue(intro.isFinishing());
        next(DashboardActivity.class);
    }

    @Test
    public void introWithoutStudentsGoesToTheDashboard() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // Launched without the students extra, the screen finishes at once and hands over to the
        // dashboard.
        IntroChildActivity children = launch(IntroChildActivity.class);
        assertTrue(children.isFinishing());
        next(DashboardActivity.class);
    }

    private static String page(IntroPagingActivity intro, int id) {
        // Reads from the fragment of the page currently shown.
        View view = intro.fragmentArrayList.get(intro.viewPager.getCurrentItem()).getView();
        assertNotNull(view);
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
