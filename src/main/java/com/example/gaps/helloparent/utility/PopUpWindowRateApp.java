/*
 * Shows a full-screen, focusable popup in which the user picks a star rating and then either
 * closes it or submits the rating. The constructor inflates the layout and connects the rating bar
 * so that it relabels the submit button. The submit button closes the popup and passes the current
 * rating to the listener stored by setOnRatingListener. Call setOnRatingListener before the popup
 * can be submitted, because the click handler calls that listener directly. mShow places the popup
 * and fills in its message.
 */
package com.example.gaps.helloparent.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsSeekBar;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.listener.RatingListener;

import java.lang.reflect.Field;

@SuppressLint("RtlHardcoded")
public class PopUpWindowRateApp extends PopupWindow {
    private TextView txtMessage;
    /**
     * Receives the rating when the user submits it; it stays unset until setOnRatingListener is
     * called.
     */
    private RatingListener ratingListener;
    private Context mContext;

    public PopUpWindowRateApp(final Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams")
        View contentView = inflater.inflate(R.layout.dialog_popup_rate_app, null);
        RelativeLayout relativeLayout = contentView.findViewById(R.id.layout_dialog_rate_app);
        txtMessage = contentView.findViewById(R.id.txt_message);
        TextView txtNotNow = contentView.findViewById(R.id.txt_not_now);
        final RatingBar ratingBar = contentView.findViewById(R.id.ratingValue);
        final Button btnRateUs = contentView.findViewById(R.id.btnRateus);

        // set view
        setContentView(relativeLayout);

        // set background & other
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // With both dimensions set to MATCH_PARENT, the popup covers the whole window rather than
        // wrapping its content.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // This is an exact float comparison, so only a full five stars gets the five-star
                // label; for example, 4.5 gets the plain label.
                if (rating == 5) {
                    btnRateUs.setText(mContext.getResources().getString(R.string.text_rate_us_5_star));
                } else {
                    btnRateUs.setText(mContext.getResources().getString(R.string.text_rate_us));
                }
            }
        });

        // Adjust the touch offset of the rating bar on API 24 only
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                // RatingBar extends AbsSeekBar, so the private field is looked up on AbsSeekBar
                // and written on this rating bar. If the field is missing or cannot be accessed,
                // the exception is only logged and the bar keeps its default touch handling.
                Field mProgressField = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                mProgressField.setAccessible(true);
                mProgressField.set(ratingBar, 0.6f);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("Exception", "Occur");
            }
        }

        txtNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first does not lose the value, because the rating bar still holds its
                // rating after the popup closes.
                dismiss();
                float rating = ratingBar.getRating();
                ratingListener.onRate(rating);
            }
        });
    }

    public void mShow(View showView, String message) {
        // The popup is centred in the window of showView and shifted 45 pixels horizontally. The
        // message is set after showing, which replaces any text the layout provided.
        showAtLocation(showView, Gravity.CENTER, 45, 0);
        txtMessage.setText(message);
    }

    public void mDismiss() {
        dismiss();
    }

    public void setOnRatingListener(RatingListener listener) {
        this.ratingListener = listener;
    }
}
