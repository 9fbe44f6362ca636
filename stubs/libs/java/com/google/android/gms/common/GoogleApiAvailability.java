// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base). The
// services the app uses are stand-ins on this host, so they count as available (code 0, SUCCESS).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
