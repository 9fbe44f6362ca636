/*
 * A Robolectric test of the walk-through. It has seven pages, starts on the first and moves on
 * without input. Sign in stores the PFFWalkThough flag, finishes the screen and opens login.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.welratro.parent.pref.PreferenceServiceDefault;
import in.welratro.parent.view.login.LoginActivity;
import in.welratro.parent.view.walkthrough.WalkThroughActivity;

import org.junit.Test;

/** Walk-through: the pager slides by itself, and "Sign in" marks it seen and opens login. */
public class WalkThroughTest extends AppTest {

    @Test
    public void pagerSlidesAndSignInOpensLogin() {
        WalkThroughActivity walk = launch(WalkThroughActivity.class);
        assertEquals(7, walk.viewPager2.getAdapter().getItemCount());
        assertEquals(0, walk.viewPager2.getCurrentItem());
        // Polls the main looper for up to 20 s until the pager has moved to page two by itself.
        Waits.until("the pager to slide", () -> walk.viewPager2.getCurrentItem() == 1);

        walk.btnSignIn.performClick();
        assertTrue(PreferenceServiceDefault.getInstance().getBoolean("PFFWalkThough"));
        assertTrue(walk.isFinishing());
        next(LoginActivity.class);
    }
}
