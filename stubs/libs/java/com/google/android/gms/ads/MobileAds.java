// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK), which cannot run here.
// Plain: there is no ad network to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
