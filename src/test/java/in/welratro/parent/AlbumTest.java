/*
 * Drives the album feature against the seeded backend. The dashboard drawer opens the album list,
 * and a row's click opens that album's grid of pictures and videos. A picture opens the
 * full-screen pager, whose buttons share, download or play the current item. The static helpers
 * bind RecyclerView rows by scrolling to them, read private lists by reflection so waits can poll
 * them, and build touch gestures by hand. The counts asserted follow the seed: ten albums on the
 * first list page and one more on the second, eight items in the first album (loaded five, then
 * three), and three in the second.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Album;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.model.AlbumImage;
import in.welratro.parent.view.album.AlbumActivity;
import in.welratro.parent.view.album.AlbumAdapter;
import in.welratro.parent.view.album.AlbumImagesActivity;
import in.welratro.parent.view.album.ImageZoomGalleryActivity;
import in.welratro.parent.view.commonpage.ExoPlayerActivity;
import in.welratro.parent.view.customview.TouchImageView;
import in.welratro.parent.view.dashboard.DashboardActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Job: the albums of the selected child, an album's pictures and videos, and the full-screen gallery (zoom, share, download, video). */
public class AlbumTest extends AppTest {

    /**
     * Scrolling first makes the RecyclerView lay out and bind a holder for the position, and idle
     * lets that layout pass run. findViewHolderForAdapterPosition gives null for a position with
     * no bound holder, so the assertion names the missing row instead of letting a later call fail
     * with a NullPointerException.
     */
    static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Reads the private field by reflection and returns the list object it holds at that moment.
     * The tests keep polling that same object while the activity adds pages to it. The cast is
     * unchecked: T is whatever type the caller assigns the result to.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (List<T>) f.get(owner);
    }

    /**
     * Puts the public media folders inside the external storage, as on a device (Robolectric keeps
     * them apart), and lets FileProvider find its roots afresh in this test's folders.
     */
    static void deviceStorage() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // sCache is static and outlives the test's application, so it is emptied after the public
        // folder moves, and the roots are resolved again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Samples the middle pixel so a decoded picture is judged by its content rather than an edge;
     * the test compares its red channel with 200.
     */
    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Sends two taps 120 ms apart at the view's centre, each a down at its start time and an up 40
     * ms later. The gap is short enough for the pair to read as one double tap rather than two
     * single taps. Times come from uptimeMillis because MotionEvent times use that clock.
     */
    static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        for (long at : new long[]{t, t + 120}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    @Test
    public void albumsOpenAnAlbumFiveAtATimeAndItsGallery() throws Exception {
        deviceStorage();
        DashboardActivity dashboard = openDashboard();
        tapDrawer(dashboard, R.string.txt_nav_album);
        AlbumActivity albums = next(AlbumActivity.class);
        List<Album> albumList = field(albums, "mDataList");
        Waits.until("the albums", () -> albumList.size() == 10);
        assertEquals("Annual day", albumList.get(0).getTitle());
        // the third picture is covered by "+N" only when more pictures follow it: eight, then three
        View more = row(row(albums.recyclerView, 0).findViewById(R.id.recycler_album_item), 2).findViewById(R.id.layout_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        // The first album has eight items and three cells are shown, so the overlay reads +5.
        assertEquals("+5", ((TextView) more.findViewById(R.id.txt_more_show)).getText().toString());
        assertEquals("Sports day", albumList.get(1).getTitle());
        // Sports day has exactly three items, so nothing follows its third cell and the overlay
        // stays gone.
        assertEquals(View.GONE, row(row(albums.recyclerView, 1).findViewById(R.id.recycler_album_item), 2).findViewById(R.id.layout_more).getVisibility());

        ((AlbumAdapter.ViewHolderItem) albums.recyclerView.findViewHolderForAdapterPosition(0)).linearClick.performClick();
        AlbumImagesActivity album = next(AlbumImagesActivity.class);
        assertEquals("Annual day", album.getSupportActionBar().getTitle());
        // The album screen shows five items first. A 200-pixel scroll reaches the end of that
        // page, and the next request adds the remaining three, giving eight.
        assertEquals(5, album.mDataList.size());
        album.recyclerView.scrollBy(0, 200);
        idleFor(1000);
        assertEquals(8, album.mDataList.size());
        // Index 5, the first item of the second page, is the video played further down.
        assertTrue(album.mDataList.get(5).isVideoImage());

        row(album.recyclerView, 0).findViewById(R.id.galleryImage).performClick();
        ImageZoomGalleryActivity gallery = next(ImageZoomGalleryActivity.class);
        // The pager gets all eight loaded items, pictures and the video alike, as pages.
        assertEquals(8, gallery.viewPager.getAdapter().getCount());
        Waits.until("the picture", () -> gallery.imageView.getDrawable() != null);
        TouchImageView page = (TouchImageView) gallery.viewPager.getChildAt(0);
        // The first page only counts once its drawable is a decoded bitmap whose centre pixel has
        // red 200; a placeholder would fail the instanceof or the colour check.
        Waits.until("the page's picture", () -> page.getDrawable() instanceof BitmapDrawable
                && Color.red(centre(((BitmapDrawable) page.getDrawable()).getBitmap())) == 200);
        doubleTap(page);
        assertTrue(page.isZoomed());

        // The storage permission is granted before share and download run. The started activity is
        // a chooser, and its EXTRA_INTENT carries the image share with a stream URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStoragePermission());
        gallery.layoutShareClick.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        gallery.imgDownload.performClick();
        ShadowNotificationManager notifications = shadowOf(gallery.getSystemService(NotificationManager.class));
        // The download ends with exactly one notification whose text is Download completed. The
        // file goes through the content resolver, and the first insert's display name starts with
        // album-red.
        Waits.until("the download", () -> notifications.getAllNotifications().size() == 1
                && "Download completed.".equals(notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT)));
        ShadowContentResolver.InsertStatement saved = shadowOf(gallery.getContentResolver()).getInsertStatements().get(0);
        assertTrue(saved.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("album-red"));

        // Page 5 is the video, so the play icon shows. Its click starts ExoPlayerActivity with the
        // item's URL as the current media item's URI.
        gallery.viewPager.setCurrentItem(5);
        idle();
        assertEquals(View.VISIBLE, gallery.iconVideo.getVisibility());
        gallery.iconVideo.performClick();
        ExoPlayerActivity player = next(ExoPlayerActivity.class);
        AlbumImage video = album.mDataList.get(5);
        assertEquals(Uri.parse(video.getUrl()), player.player.getCurrentMediaItem().localConfiguration.uri);

        // another album handed to the open screen replaces the one shown
        Intent other = new Intent(album, AlbumImagesActivity.class).putExtra(AppConstants.DATA, albumList.get(1).toJson());
        // callActivityOnNewIntent hands the intent to the running screen without creating another,
        // so the same mDataList must now hold the second album's three items.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(album, other);
        assertEquals("Sports day", album.getSupportActionBar().getTitle());
        assertEquals(3, album.mDataList.size());
    }

    /**
     * A 5000-pixel scroll passes the ten rows and loads page 2, which holds one album; the wait
     * also checks its title, not just its slot. A second scroll must add nothing, so the size
     * stays 11 and the empty-state view stays hidden.
     */
    @Test
    public void albumListLoadsTheNextPageOnScrollUntilAllAreShown() throws Exception {
        DashboardActivity dashboard = openDashboard();
        tapDrawer(dashboard, R.string.txt_nav_album);
        AlbumActivity albums = next(AlbumActivity.class);
        List<Album> albumList = field(albums, "mDataList");
        Waits.until("page 1", () -> albumList.size() == 10);

        albums.recyclerView.scrollBy(0, 5000);
        Waits.until("page 2", () -> albumList.size() == 11 && albumList.get(10).getTitle() != null);
        assertEquals("Diwali celebration", albumList.get(10).getTitle());
        albums.recyclerView.scrollBy(0, 5000);
        idleFor(1000);
        assertEquals(11, albumList.size());
        assertEquals(View.GONE, albums.noImages.getVisibility());
    }
}
