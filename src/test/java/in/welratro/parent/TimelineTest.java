/*
 * A single Robolectric test walks the timeline feed. It launches the feed with a stored session
 * and posts a photo through the gallery pick. It then uses the first feed row to open the post
 * details, image pager, comments, share chooser and the poster's profile. Started activities are
 * taken with next or read from a shadow's started-intent queue, and picks are answered with
 * receiveResult.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import in.welratro.parent.view.timeline.TimeLineActivity;
import in.welratro.parent.view.timeline.TimeLineAdapter;
import in.welratro.parent.view.timeline.TimeLineCommentActivity;
import in.welratro.parent.view.timeline.TimeLineDetailsActivity;
import in.welratro.parent.view.timeline.TimeLineImageViewPager;
import in.welratro.parent.view.timeline.TimeLineProfileActivity;
import in.welratro.parent.view.timeline.TimelinePostActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Timeline: the feed, a post from the gallery, a post's details, images, comments and the poster's profile. */
public class TimelineTest extends AppTest {

    @Test
    public void feedOpensPostDetailsImagesCommentsAndProfile() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // The camera and media permissions are granted before launch, so the gallery and
        // profile-image picks run with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TimeLineActivity timeline = launch(TimeLineActivity.class);
        // The first feed load gives 30 items in the list.
        assertEquals(30, timeline.recyclerView.getAdapter().getItemCount());

        timeline.txtGalleryClick.performClick();
        TimelinePostActivity post = next(TimelinePostActivity.class);
        // The post screen asks for a gallery pick for a result. Answering it with a file URI from
        // DiscussionTest.photo adds one image to both the thumbnail list and the pager.
        Intent gallery = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(post).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(DiscussionTest.photo(post))));
        assertEquals(1, post.adapterRecycle.getItemCount());
        assertEquals(1, post.viewPager.getAdapter().getCount());

        // The first row's holder is fetched once and its views are clicked in turn; each click
        // starts its own activity, taken with next.
        TimeLineAdapter.ViewHolderPost row = (TimeLineAdapter.ViewHolderPost) timeline.recyclerView.findViewHolderForAdapterPosition(0);
        row.txtBody.performClick();
        next(TimeLineDetailsActivity.class);
        row.layoutImage.performClick();
        TimeLineImageViewPager pager = next(TimeLineImageViewPager.class);
        // The first post carries three images and three comments.
        assertEquals(3, pager.viewPager.getAdapter().getCount());
        row.layoutCommentClick.performClick();
        TimeLineCommentActivity comments = next(TimeLineCommentActivity.class);
        assertEquals(3, comments.recyclerView.getAdapter().getItemCount());

        row.layoutShareClick.performClick();
        // Share starts a chooser, so the SEND intent is read from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        row.layoutProfileClick.performClick();
        TimeLineProfileActivity profile = next(TimeLineProfileActivity.class);
        // The toolbar's edit-image item opens a picker limited to images on external storage.
        profile.toolbar.getMenu().performIdentifierAction(R.id.edit_image_profile, 0);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }
}
