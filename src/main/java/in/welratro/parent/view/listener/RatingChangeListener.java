package in.welratro.parent.view.listener;

import android.widget.RatingBar;

import in.welratro.parent.model.RatingModel;
import in.welratro.parent.view.rating.SchoolRatingAdapter;

import java.text.MessageFormat;

/**
 * Keeps a row's RatingModel in step with its star bar: a change is stored in the model, which
 * SchoolRatingActivity later reads, and the row's "(n)" count is refreshed.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private SchoolRatingAdapter.ViewHolder holder;
    private RatingModel model;

    public RatingChangeListener(SchoolRatingAdapter.ViewHolder holder, RatingModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        model.setRating(rating);
        // Same format as SchoolRatingAdapter's bind.
        holder.txtRatingCount.setText(MessageFormat.format("({0})", rating));
    }
}
