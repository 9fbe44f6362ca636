/*
 * Restyles a Snackbar before it is shown. It adds equal margins from the _6sdp dimension on all
 * four sides, replaces the background with background_snackbar, and sets the elevation to 6
 * pixels.
 */
package com.example.gaps.helloparent.utility;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.example.gaps.helloparent.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {
    public static void configSnackbar(Context context, Snackbar snackbar) {
        // getDimension returns pixels as a float, and the cast truncates it; for example, 15.75
        // becomes 15.
        addMargins(
                snackbar, (int) context.getResources().getDimension(R.dimen._6sdp));
        setRoundBordersBg(context, snackbar);
        ViewCompat.setElevation(snackbar.getView(), 6f);
    }

    /**
     * Adds margins to Snackbar
     * @param margins Margins to be added in pixel.
     */
    private static void addMargins(Snackbar snackbar, int margins) {
        // The cast assumes the Snackbar view's layout params are MarginLayoutParams. Assigning the
        // params back afterwards makes the view request a layout with the new margins.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
        layoutParams.setMargins(margins, margins, margins, margins);

        snackbar.getView().setLayoutParams(layoutParams);
    }

    private static void setRoundBordersBg(Context context, Snackbar snackbar) {
        // Context.getDrawable needs API 21 or later.
        snackbar.getView().setBackground(context.getDrawable(R.drawable.background_snackbar));
    }
}
