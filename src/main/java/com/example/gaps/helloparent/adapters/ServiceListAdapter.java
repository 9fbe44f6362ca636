/*
 * Lists coaching services in a RecyclerView and opens ServicesDetailsActivity for the one tapped.
 * Each row shows the name, the address, a comma-joined subject list, an average rating when
 * ratings exist, and a logo loaded with Glide. The holder applies the regular font and installs
 * its click listener once, in its constructor. The listener reads the holder's position at tap
 * time, so it follows the row as items move instead of keeping the position the row was bound at.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.gaps.helloparent.activities.ServicesDetailsActivity;
import com.example.gaps.welratro.domain.SCoachingData;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.utils.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {

    ArrayList<SCoachingData> mDataList;
    Context context;

    public ServiceListAdapter(Context context, ArrayList<SCoachingData> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_service_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SCoachingData mData = mDataList.get(holder.getAdapterPosition());
        if (mData == null)
            return;
        // A null name is shown as an empty string rather than the text "null".
        holder.txtName.setText(MessageFormat.format("{0}", mData.Name != null ? mData.Name : ""));
        holder.txtAddress.setText(MessageFormat.format("{0}", mData.getAddressData()));
        holder.txtSubject.setText(MessageFormat.format("{0}", AppUtil.getCommaData(mData.Subjects)));

        // The rating view is hidden when there are no ratings and shown again otherwise, because a
        // recycled row keeps its last visibility.
        if (mData.Ratings != null && mData.Ratings.size() > 0) {
            holder.txtRating.setVisibility(View.VISIBLE);
            // The average is written with one decimal in the device locale, so 4.33 becomes "4.3".
            holder.txtRating.setText(String.format(Locale.getDefault(), "%.1f", mData.getRatingAverage()));
        } else
            holder.txtRating.setVisibility(View.GONE);

        // Without a logo the placeholder is set directly; with one, Glide shows the placeholder
        // while loading and scales the image to 200 pixels.
        if (mData.Logo != null)
            Glide.with(context).load(mData.Logo).placeholder(R.drawable.placeholder).override(200).into(holder.imgLogo);
        else
            holder.imgLogo.setImageResource(R.drawable.placeholder);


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

        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_address)
        TextView txtAddress;
        @BindView(R.id.txt_subject)
        TextView txtSubject;
        @BindView(R.id.txt_rate)
        TextView txtRating;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontRegular(txtName);
            MainApplication.getInstance().setFontRegular(txtAddress);
            MainApplication.getInstance().setFontRegular(txtSubject);
            MainApplication.getInstance().setFontRegular(txtRating);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the row is being removed or before the layout
                    // catches up, so a tap at that moment is ignored.
                    int pos = getAdapterPosition();
                    if (mDataList != null && pos != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(context, ServicesDetailsActivity.class);
                        intent.putExtra("id", mDataList.get(pos).Id);
                        // The detail screen receives both the id and the whole entry, serialized
                        // by toJson.
                        intent.putExtra("data", mDataList.get(pos).toJson());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
