/*
 * Tests of the school rating screen: once reached from a RatingReview push, and once launched
 * directly. Rows are fetched through row, which scrolls so that the row's view holder exists, and
 * each row's rating bar is set before the send button is pressed. The stored review is then read
 * from SchoolRating.reviews for the school, and its per-criterion ratings are checked by name.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.google.gson.JsonObject;

import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.rating.SchoolRatingActivity;
import in.welratro.parent.view.rating.SchoolRatingAdapter;
import in.welratro.parent.view.splash.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.SchoolRating;

/** Job 12.2: the school asks for a rating by push; the parent rates each criterion and writes a review. */
public class SchoolRatingTest extends AppTest {

    @Test
    public void ratingPushOpensTheCriteriaAndTheReviewIsStored() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        launch(SplashActivity.class);
        // Advances the clock by 2000 ms so the splash moves on to the dashboard before the push
        // arrives.
        idleFor(2000);
        next(DashboardActivity.class);

        // ratingKeys is a JSON array held in a string; its three names become the criteria rows,
        // in order.
        List<Notification> posted = push("objectType", "Custom", "type", "RatingReview", "studentId", "stu-2",
                "title", "Rate your school", "message", "Tell Green Valley Public School how it is doing.",
                "ratingKeys", "[\"Teaching\",\"Transport\",\"Meals\"]");
        assertEquals(1, posted.size());
        SchoolRatingActivity rating = tap(posted.get(0), SchoolRatingActivity.class);
        idle();

        assertEquals("stu-2", AppUtil.getStudentId());
        assertEquals("Green Valley Public School", rating.txtSchoolName.getText().toString());
        assertEquals(3, rating.adapter.getItemCount());
        float[] stars = {5, 3, 4};
        // stars[i] rates row i, so Teaching gets 5, Transport 3 and Meals 4.
        for (int i = 0; i < stars.length; i++) row(rating, i).ratingBar.setRating(stars[i]);
        // Each row echoes its current rating in parentheses.
        assertEquals("(3)", row(rating, 1).txtRatingCount.getText().toString());
        rating.edtContent.setText("Good teachers; the bus is often late.");
        rating.btnSendFeedback.performClick();
        Waits.until("the rating to be sent", rating::isFinishing);

        List<JsonObject> reviews = SchoolRating.reviews("sch-1");
        assertEquals(1, reviews.size());
        JsonObject review = reviews.get(0);
        assertEquals("Good teachers; the bus is often late.", review.get("content").getAsString());
        assertEquals("Ravi Sharma", review.get("name").getAsString());
        JsonObject given = review.getAsJsonObject("rating");
        // Each criterion is stored under its own name. A delta of 0 in the float checks allows no
        // rounding at all.
        assertEquals(3, given.size());
        assertEquals(5f, given.get("Teaching").getAsFloat(), 0f);
        assertEquals(3f, given.get("Transport").getAsFloat(), 0f);
        assertEquals(4f, given.get("Meals").getAsFloat(), 0f);
    }

    @Test
    public void withoutCriteriaTheDefaultsAreAskedAndEachMustBeRated() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // Launched directly, without a push and so without ratingKeys, the screen falls back to
        // the five default criteria checked below.
        SchoolRatingActivity rating = launch(SchoolRatingActivity.class);
        idle();
        String[] defaults = {"Infrastructure", "Curriculum and activities", "Security", "Communication", "Staff"};
        assertEquals(defaults.length, rating.adapter.getItemCount());
        for (int i = 0; i < defaults.length; i++) {
            assertEquals(defaults[i], row(rating, i).txtRating.getText().toString());
            // Row 2, Security, is left unrated so that the send must be refused.
            if (i != 2) row(rating, i).ratingBar.setRating(4);
        }
        rating.btnSendFeedback.performClick();
        idle();
        assertEquals("Please rate all criteria.", lastToast());
        assertFalse(rating.isFinishing());
        assertTrue(SchoolRating.reviews("sch-1").isEmpty());
    }

    private static SchoolRatingAdapter.ViewHolder row(SchoolRatingActivity rating, int position) {
        // A row's view holder exists only once the row is laid out; scrolling and idling first
        // keep findViewHolderForAdapterPosition from returning null for rows off screen.
        rating.recyclerView.scrollToPosition(position);
        idle();
        return (SchoolRatingAdapter.ViewHolder) rating.recyclerView.findViewHolderForAdapterPosition(position);
    }
}
