/*
 * Renders one row per rating key and keeps every score the user gives in ratingDictionary, keyed
 * by the key text. Binding restores a row's saved score. Each change stores the new score and
 * passes the entire map to the host, so the host always receives every score given so far rather
 * than a single change.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.MessagesActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Shows a list of rating keys, each with a rating bar; the collected ratings
 * are passed to the hosting MessagesActivity.
 */
public class AddReviewAdapter extends RecyclerView.Adapter<AddReviewAdapter.ViewHolder> {

    private List<String> _ratingKeys;
    /**
     * Keys that were never rated are absent, and duplicate keys in the list share one entry.
     */
    private HashMap<String, Float> ratingDictionary = new HashMap<>();

    private Context context;

    public AddReviewAdapter(Context context, List<String> ratingKeys) {
        this.context = context;
        this._ratingKeys = ratingKeys;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_rating, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final String key = _ratingKeys.get(position);

        holder.text_rating.setText(key);

        // The old listener is removed before setRating. Otherwise, restoring a value on a recycled
        // row could fire the listener of the key that row showed before and store this rating
        // under that key.
        holder.ratingBar.setOnRatingBarChangeListener(null);
        Float savedRating = ratingDictionary.get(key);
        // Keys that have not been rated show 0 stars.
        holder.ratingBar.setRating(savedRating != null ? savedRating : 0f);

        holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {

                // The map itself, not a copy, is passed on. The Context must be a
                // MessagesActivity, or the cast throws ClassCastException on the first rating
                // change.
                ratingDictionary.put(key, rating);
                ((MessagesActivity) context).setRating(ratingDictionary);
            }
        });
    }

    @Override
    public int getItemCount() {
        return _ratingKeys.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_rating)
        TextView text_rating;
        @BindView(R.id.ratingValue)
        RatingBar ratingBar;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontRegular(text_rating);
        }
    }
}
