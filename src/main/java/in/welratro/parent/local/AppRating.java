package in.welratro.parent.local;

import in.welratro.parent.pref.PreferenceServiceDefault;

/**
 * When to ask for an app rating, as the older dashboard did. SplashActivity counts every app start;
 * the dashboard asks first when the count is exactly 20, which restarts the count, and after that
 * whenever the count is a multiple of 50. A 5-star rating (stored by DialogAppRating under
 * PFIsRateFiveStar) ends the asking. The default preferences file keeps the count across logouts.
 */
public class AppRating {

    public static void setAppOpenCount() {
        PreferenceServiceDefault preferences = PreferenceServiceDefault.getInstance();
        preferences.setInt(PreferenceServiceDefault.PFAppOpenCount, preferences.getInt(PreferenceServiceDefault.PFAppOpenCount) + 1);
    }

    /**
     * True when the rating dialog is due.
     */
    public static boolean isRatingOpen() {
        PreferenceServiceDefault preferences = PreferenceServiceDefault.getInstance();
        if (preferences.getBoolean(PreferenceServiceDefault.PFIsRateFiveStar)) {
            return false;
        }
        int count = preferences.getInt(PreferenceServiceDefault.PFAppOpenCount);
        boolean isAskedOnce = preferences.getBoolean(PreferenceServiceDefault.PFFirstTimeAfter20);
        if (isAskedOnce) {
            return count % 50 == 0;
        }
        if (count == 20) {
            preferences.setInt(PreferenceServiceDefault.PFAppOpenCount, 0);
            preferences.setBoolean(PreferenceServiceDefault.PFFirstTimeAfter20, true);
            return true;
        }
        return false;
    }
}
