/*
 * Shows the ratings left for a service in a RecyclerView, each row giving the rater's name, the
 * review text or a fallback, and the numeric rating. The holder applies the regular app font to
 * its text views once, when it is created. onBindViewHolder then only writes text, so reused rows
 * keep that font.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.welratro.domain.ServiceRating;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ServiceDetailsReviewAdapter extends RecyclerView.Adapter<ServiceDetailsReviewAdapter.ViewHolder> {

    ArrayList<ServiceRating> mDataList;
    Context context;

    public ServiceDetailsReviewAdapter(Context context, ArrayList<ServiceRating> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_service_details_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry is chosen by the holder's current adapter position; a null entry leaves the
        // row showing whatever it held before.
        ServiceRating mData = mDataList.get(holder.getAdapterPosition());
        if (mData == null)
            return;
        // MessageFormat writes a null Name as the text "null".
        holder.txtName.setText(MessageFormat.format("{0}", mData.Name));
        // A null, empty or whitespace-only review such as "   " shows "No Review"; any other
        // review is shown untrimmed.
        holder.txtReview.setText(MessageFormat.format("{0}", mData.Review != null && !(mData.Review.trim().isEmpty()) ? mData.Review : "No Review"));
        // The whole-number rating shows with one decimal in the device locale, so 4 becomes "4.0",
        // or "4,0" where the comma is the decimal mark.
        holder.txtRating.setText(String.format(Locale.getDefault(), "%.1f", (double) mData.Rating));

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_review)
        TextView txtReview;
        @BindView(R.id.txt_rating)
        TextView txtRating;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fonts are set here rather than in onBindViewHolder, so each holder does this once
            // however often it is rebound.
            MainApplication.getInstance().setFontRegular(txtName);
            MainApplication.getInstance().setFontRegular(txtReview);
            MainApplication.getInstance().setFontRegular(txtRating);
        }
    }
}
