/*
 * Shows a star-rating dialog and routes the chosen rating by its value. Moving the bar changes the
 * button label. Pressing the button dismisses the dialog: a rating of exactly 5 is sent through
 * RatingRepository, flagged in preferences and followed by opening the store listing. Any lower
 * rating opens DialogAppRatingSend with that value so a reason and remarks can be collected. The
 * view fields are only filled by ButterKnife.bind in onCreateDialog, so both listeners must be set
 * after that call.
 */
package in.welratro.parent.view.rating;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.welratro.parent.R;
import in.welratro.parent.pref.PreferenceServiceDefault;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class DialogAppRating extends DialogFragment {

    @BindView(R.id.ratingValue)
    public AppCompatRatingBar ratingBar;
    @BindView(R.id.btn_rate_us)
    public Button btnRateUs;

    /**
     * Takes no arguments; the rating is read from the bar when the button is pressed, not from a
     * bundle.
     */
    public static DialogAppRating newInstance() {
        return new DialogAppRating();
    }

    @OnClick(R.id.txt_close)
    public void cancel() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container; binding
        // right after fills ratingBar and btnRateUs, which the following lines dereference.
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_app_rating, null);
        ButterKnife.bind(this, v);
        builder.setView(v);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only an exact 5.0 switches to the five-star label; for example 4.5 keeps the
                // default text.
                if (rating == 5.0) {
                    btnRateUs.setText(getResources().getString(R.string.text_rate_us_5_star));
                } else {
                    btnRateUs.setText(getResources().getString(R.string.text_rate_us));
                }
            }
        });
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                float rating = ratingBar.getRating();
                // The five-star path sends no option or remark, and with a default Gson instance
                // those null entries are left out of the JSON body.
                if (rating == 5) {
                    RatingRepository.getInstance().sendAppRating(ratingBar.getRating(), null, null);
                    PreferenceServiceDefault.getInstance().setBoolean("PFIsRateFiveStar", true);

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.welratro.parent&hl=en"));
                    startActivity(browserIntent);
                } else {
                    // Lower ratings, including 0 when nothing was picked, are handed on so
                    // feedback can be gathered there.
                    DialogAppRatingSend.newInstance(rating).show(getActivity().getSupportFragmentManager(), "AppRating");
                }
            }
        });
        return builder.create();
    }

    private Map<String, Object> getRequestMessage(String subjectData, String bodyData) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("message_type", "Rating");
        requestMap.put("message_sub_type", "AppRating");
        requestMap.put("selected_school_id", AppUtil.getSchoolId());
        requestMap.put("selected_student_id", AppUtil.getStudentId());
        requestMap.put("subject", subjectData);
        requestMap.put("body", bodyData);
        return requestMap;
    }

}
