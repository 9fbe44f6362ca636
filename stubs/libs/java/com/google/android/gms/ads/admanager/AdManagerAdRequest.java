// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads SDK), the
// request a banner loads with. Plain: it carries nothing.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
