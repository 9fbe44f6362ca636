/*
 * Builds a toast whose view is a padded, white-text TextView on a rounded GradientDrawable, so its
 * look comes from makeText and not from the system toast layout. makeText only builds and returns
 * the toast, so the caller still has to call show on it. The background colour is the one getColor
 * maps from the type.
 */
package in.welratro.parent.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast with a coloured, rounded background chosen by type: 1 success (green), 2 warning
 * (orange), 3 error (red); any other value shows the neutral (info) colour.
 */
public class MDToast extends Toast {

    /**
     * Same value as Toast.LENGTH_SHORT, so a caller can write the duration as
     * MDToast.LENGTH_SHORT.
     */
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public MDToast(Context context) {
        super(context);
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        MDToast mdToast = new MDToast(context);
        // Density turns dp into pixels. At density 2.0 the padding becomes 32 by 20 px and the
        // corner radius 16 px.
        float density = context.getResources().getDisplayMetrics().density;

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The int cast truncates. At density 1.5 the padding is 24 by 15 px.
        int horizontal = (int) (16 * density);
        int vertical = (int) (10 * density);
        textView.setPadding(horizontal, vertical, horizontal, vertical);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(getColor(type));
        textView.setBackground(background);

        // setView replaces the default toast content with this TextView, background included.
        mdToast.setView(textView);
        mdToast.setDuration(duration);
        return mdToast;
    }

    /**
     * Parses a fixed colour string on each call. Any type other than 1, 2 or 3, including 0 and
     * negatives, takes the default branch.
     */
    private static int getColor(int type) {
        switch (type) {
            case 1:
                return Color.parseColor("#388E3C");
            case 2:
                return Color.parseColor("#F57C00");
            case 3:
                return Color.parseColor("#D32F2F");
            default:
                return Color.parseColor("#1976D2");
        }
    }
}
