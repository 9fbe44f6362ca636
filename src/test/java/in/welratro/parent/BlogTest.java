/*
 * Exercises the parent-article and teach-kids article screens with a stored session: the item
 * counts each list receives, the create form's terms link and its check order, attaching and
 * clearing a photo, and the path from an article row to its reader and on to the comments screen.
 * Each test launches its screen directly and follows started intents with next().
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.view.album.AlbumCommentsActivity;
import in.welratro.parent.view.childrenblog.BlogTeachActivity;
import in.welratro.parent.view.childrenblog.BlogTeachAdapter;
import in.welratro.parent.view.childrenblog.BlogTeachKidsDetailsActivity;
import in.welratro.parent.view.parentblog.BlogActivity;
import in.welratro.parent.view.parentblog.BlogAdapter;
import in.welratro.parent.view.parentblog.BlogDisplayActivity;
import in.welratro.parent.view.parentblog.BlogDisplayActivity2;
import in.welratro.parent.view.parentblog.CreateBlogActivity;
import in.welratro.parent.view.settings.PrivacyActivity;

import jp.wasabeef.richeditor.RichEditor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Parent articles and teach-kids articles: the lists, writing an article, reading one and its comments. */
public class BlogTest extends AppTest {

    @Test
    public void writeAnArticleThenReadOneAndItsComments() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        BlogActivity blogs = launch(BlogActivity.class);
        // 15 is the number of articles the server data gives this parent's list.
        assertEquals(15, blogs.recyclerView.getAdapter().getItemCount());

        blogs.createBlog.performClick();
        CreateBlogActivity create = next(CreateBlogActivity.class);
        Spanned terms = (Spanned) create.txtTermCondition.getText();
        // Calling the ClickableSpan's onClick directly acts as tapping the terms link; it must
        // start PrivacyActivity with "Terms and Conditions" as its ID extra.
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(create.txtTermCondition);
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("Terms and Conditions", privacy.getStringExtra(AppConstants.ID));
        create.edtTitle.setText("Packing a healthy tiffin");
        create.edtTag.setText("Diet");
        ((RichEditor) create.findViewById(R.id.editor)).setHtml("<p>Fruit, a roti roll and water.</p>");
        create.txtCreateBlog.performClick();
        // The create button hides itself once submission begins, which is how the test sees every
        // check passed.
        assertEquals(View.GONE, create.txtCreateBlog.getVisibility());

        // Back on the list screen, row 1 is cast to the parent-blog holder to reach its image
        // area, which opens BlogDisplayActivity2.
        BlogAdapter.ViewHolderBlog row = (BlogAdapter.ViewHolderBlog) blogs.recyclerView.findViewHolderForAdapterPosition(1);
        row.imageLayout.performClick();
        BlogDisplayActivity2 article = next(BlogDisplayActivity2.class);
        article.commentIcon.performClick();
        // Article comments open in the album comments screen, and at least one comment is
        // expected.
        AlbumCommentsActivity comments = next(AlbumCommentsActivity.class);
        assertTrue(comments.recycleview.getAdapter().getItemCount() > 0);
    }

    @Test
    public void attachedPhotoCanBeCleared() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // Both media permissions are granted so tapping the first image slot starts the picker for
        // a result at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        CreateBlogActivity create = launch(CreateBlogActivity.class);
        create.imageView1.performClick();
        Intent gallery = shadowOf(create).getNextStartedActivityForResult().intent;
        // DiscussionTest.photo writes an image file; its Uri comes back as the picker's result.
        shadowOf(create).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(DiscussionTest.photo(create))));
        // The picked image loads asynchronously, so the clear button is only tapped once it has
        // become visible.
        Waits.until("the photo", () -> create.imgClear1.getVisibility() == View.VISIBLE);
        create.imgClear1.performClick();
        assertEquals(View.GONE, create.imgClear1.getVisibility());
    }

    @Test
    public void teachKidsArticleOpensItsComments() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        BlogTeachActivity teach = launch(BlogTeachActivity.class);
        // The teach-kids list receives 10 articles; its rows use that adapter's own ViewHolder
        // type, not the parent-blog one.
        assertEquals(10, teach.recyclerView.getAdapter().getItemCount());
        BlogTeachAdapter.ViewHolder row = (BlogTeachAdapter.ViewHolder) teach.recyclerView.findViewHolderForAdapterPosition(0);
        row.imageLayout.performClick();
        BlogTeachKidsDetailsActivity details = next(BlogTeachKidsDetailsActivity.class);
        details.commentBox.performClick();
        next(AlbumCommentsActivity.class);
    }

    @Test
    public void articleReaderShowsCommentsAndOpensTheAuthorsArticle() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        BlogDisplayActivity reader = launch(BlogDisplayActivity.class);
        // The reader shows 5 comment rows, and tapping the author's picture opens that author's
        // article screen.
        assertEquals(5, reader.recyclerView.getAdapter().getItemCount());
        reader.profileImage.performClick();
        next(BlogDisplayActivity2.class);
    }

    @Test
    public void articleNeedsTitleTagTermsAndText() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        CreateBlogActivity create = launch(CreateBlogActivity.class);
        create.txtCreateBlog.performClick();
        // Checks run in order title, tag, article text, terms; each click stops at the first
        // failing one, with title and tag errors set on their fields and the others shown as
        // toasts.
        assertEquals("Please enter title.", create.edtTitle.getError().toString());
        create.edtTitle.setText("Packing a healthy tiffin");
        create.txtCreateBlog.performClick();
        assertEquals("Please enter tag.", create.edtTag.getError().toString());
        create.edtTag.setText("Diet");
        create.txtCreateBlog.performClick();
        assertEquals("Please write the article text.", lastToast());
        create.checkboxTerms.performClick();
        create.txtCreateBlog.performClick();
        assertEquals("Please accept the terms and conditions.", lastToast());
        // Because a check failed, submission never began and the button is still visible.
        assertEquals(View.VISIBLE, create.txtCreateBlog.getVisibility());
    }
}
