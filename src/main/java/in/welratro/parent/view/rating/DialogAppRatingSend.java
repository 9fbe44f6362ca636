/*
 * Collects the reason and a free-text remark for a rating below five stars, then sends them
 * together with the rating. newInstance stores the rating in the arguments bundle, and
 * onCreateDialog reads it back, binds the views and shows the value on the bar and in the heading.
 * The radio group keeps the chosen option text in a field, which the submit button sends with the
 * trimmed remark.
 */
package in.welratro.parent.view.rating;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.welratro.parent.R;
import in.welratro.parent.utils.AppUtil;

import java.text.MessageFormat;

public class DialogAppRatingSend extends DialogFragment {
    /**
     * Bundle key under which newInstance stores the rating and onCreateDialog reads it.
     */
    private static String RATING = "in.teacher.dialog.RATING";

    @BindView(R.id.text_rating)
    public TextView txtRating;
    @BindView(R.id.ratingValue)
    public AppCompatRatingBar ratingBar;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.edt_feedback)
    public EditText edtFeedback;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    /**
     * Text of the selected reason; onCreateDialog sets it to the first option's string, so a
     * submit without touching the radio group still sends a reason.
     */
    public String text = "";

    public static DialogAppRatingSend newInstance(float rating) {
        DialogAppRatingSend dialogAppRatingSend = new DialogAppRatingSend();
        Bundle args = new Bundle();
        args.putFloat(RATING, rating);
        dialogAppRatingSend.setArguments(args);
        return dialogAppRatingSend;
    }

    @OnClick(R.id.txt_close)
    public void cancel() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        float rating = getArguments().getFloat(RATING);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_app_rating_send, null);
        ButterKnife.bind(this, v);
        builder.setView(v);

        text = getResources().getString(R.string.text_rating_option1);
        ratingBar.requestFocus();
        // The heading is formatted through MessageFormat with the float as its argument, so 3.0 is
        // inserted as the number 3 in the default locale.
        txtRating.setText(MessageFormat.format(getResources().getString(R.string.text_you_rate_us_5_star), rating));
        ratingBar.setRating(rating);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                // Replaces the reason with the label of whichever radio button was checked.
                text = radioButton.getText().toString();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reads the bar again, so a value the user changed inside this dialog is sent
                // rather than the one passed in; the toast and dismissal follow without waiting
                // for the request.
                RatingRepository.getInstance().sendAppRating(ratingBar.getRating(), text, edtFeedback.getText().toString().trim());
                AppUtil.showToastSuccess(getActivity(), getResources().getString(R.string.txt_thank_share_feedback));
                dismiss();
            }
        });

        return builder.create();
    }
}
