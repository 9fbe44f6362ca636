package in.welratro.parent.local;

import android.app.Activity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Loads the banner of a screen. A screen that is closing, or has no banner view, loads nothing.
 */
public class AdManagerHandler {

    public static void loadBanner(Activity activity, AdManagerAdView adView) {
        if (activity == null || activity.isFinishing() || adView == null) {
            return;
        }
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
