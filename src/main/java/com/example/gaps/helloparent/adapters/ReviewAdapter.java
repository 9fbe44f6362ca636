/*
 * Lists reviews in a RecyclerView. Each row shows the review text, the average rating, the
 * reviewer's name and the date, plus one read-only star row per rating category that is rebuilt at
 * every bind. onCreateViewHolder stores the parent's context in a field, and onBindViewHolder uses
 * that context to inflate the category rows, so binding depends on a holder having been created
 * first.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Review;
import com.example.gaps.helloparent.utility.AppUtil;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {

    private ArrayList<Review> _reviews;
    private Context context;

    public ReviewAdapter(ArrayList<Review> reviews) {
        this._reviews = reviews;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the category rows inflated in onBindViewHolder; RecyclerView always creates a
        // holder before it binds one, so the field is set by then.
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_reviews, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Review review = this._reviews.get(holder.getAdapterPosition());
        if (review == null)
            return;
        holder.review.setText(review.Content);
        // The average goes through MessageFormat; if it is a number, the default locale's number
        // format applies, so 4.6667 shows as 4.667.
        holder.ratingValue.setText(MessageFormat.format("{0}", review.RatingAvg));
        holder.parentName.setText(review.Name);
        holder.date.setText(AppUtil.displayDob(review.CreatedAt));
        // Clears the category rows left by the last review this recycled holder showed; without
        // this they would pile up on each rebind.
        holder.ratinglayout.removeAllViews();
        for (String e : review.Rating.keySet()) {
            // Inflated without a parent so the row is not attached here; addView below attaches it
            // to the layout.
            final View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_add_rating, null);
            TextView textRating = rootView.findViewById(R.id.text_rating);
            RatingBar ratingBar = rootView.findViewById(R.id.ratingValue);
            textRating.setText(e);
            ratingBar.setRating(review.Rating.get(e).floatValue());
            // Indicator mode makes the stars display-only, so the user cannot change a shown
            // rating.
            ratingBar.setIsIndicator(true);
            holder.ratinglayout.addView(rootView);
        }
    }

    @Override
    public int getItemCount() {
        return _reviews.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parentImage)
        ImageView parentImage;
        @BindView(R.id.parentName)
        TextView parentName;
        @BindView(R.id.ratingValue)
        TextView ratingValue;
        @BindView(R.id.studentName)
        TextView studentName;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.ratingLayout)
        LinearLayout ratinglayout;
        @BindView(R.id.review)
        ExpandableTextView review;


        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
