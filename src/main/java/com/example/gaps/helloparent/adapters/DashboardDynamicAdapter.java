/*
 * Lists dynamic dashboard cards from a caller-owned list of DynamicCardBean. onBindViewHolder
 * shows the title on every card and hides the label, description and image views when those values
 * are null. The holder handles taps itself. HP_RATING cards go to DashboardActivity's rating
 * check, and every other type goes to AppUtil.dynamicCardClick.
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

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.DashboardActivity;
import com.example.gaps.helloparent.domain.DynamicCardBean;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

public class DashboardDynamicAdapter extends RecyclerView.Adapter<DashboardDynamicAdapter.ViewHolder> {

    /**
     * The caller's list is used directly. getItemCount reads its size on each call, so the caller
     * must notify the adapter after changing it.
     */
    private ArrayList<DynamicCardBean> mDataList;
    private Context context;

    public DashboardDynamicAdapter(Context context, ArrayList<DynamicCardBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_dynamic, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Unlike the consent adapter, this reads the passed position directly. A null entry
        // returns early and leaves the row's views as they were.
        DynamicCardBean dynamicBean = mDataList.get(position);
        if (dynamicBean == null) {
            return;
        }

        // Formatting through MessageFormat with "{0}" turns the value into text before it is set
        // on the view.
        holder.txtTitle.setText(MessageFormat.format("{0}", dynamicBean.Title));

        if (dynamicBean.Label != null) {
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText(MessageFormat.format("{0}", dynamicBean.Label));
        } else {
            holder.txtLabel.setVisibility(View.GONE);
        }
        if (dynamicBean.Description != null) {
            holder.txtDescription.setVisibility(View.VISIBLE);
            holder.txtDescription.setText(MessageFormat.format("{0}", dynamicBean.Description));
        } else {
            holder.txtDescription.setVisibility(View.GONE);
        }

        // The image is loaded at 250 px with a placeholder while loading. A null Image hides the
        // view so recycled rows show no earlier picture.
        if (dynamicBean.Image != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            GlideApp.
                    with(context).
                    load(dynamicBean.Image).
                    placeholder(R.drawable.placeholder).
                    override(250).
                    into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // The title icon is chosen from the card Type through AppUtil.
        AppUtil.getIconDynamicCard(holder.iconTitle, dynamicBean.Type);

    }

    @Override
    public int getItemCount() {
        // Shows every item; unlike the consent adapter there is no cap.
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The whole row is the click target, and the holder itself is its listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon_title)
        TextView iconTitle;
        @BindView(R.id.txt_label)
        TextView txtLabel;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_description)
        TextView txtDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontIconMoon(iconTitle);
            MainApplication.getInstance().setFontRegular(txtLabel);
            MainApplication.getInstance().setFontSemiBold(txtTitle);
            MainApplication.getInstance().setFontRegular(txtDescription);

            // Registered once per holder, not once per bind, so the click handler looks up the
            // current item at tap time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps while the list is empty or null.
            if (context != null && mDataList != null && mDataList.size() > 0) {
                // A null Type does nothing; Type is compared ignoring case. HP_RATING cards save the
                // card id and ask the activity to run the rating check, so the context must be a
                // DashboardActivity. Every other type goes to AppUtil.dynamicCardClick.
                DynamicCardBean clickedBean = mDataList.get(getAdapterPosition());
                if (clickedBean.Type == null) {
                    return;
                }
                if (clickedBean.Type.equalsIgnoreCase("HP_RATING")) {
                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open Hp Rating");
                    // The HP_RATING card is saved before isRateCheck runs.
                    AppUtil.saveDynamicId(mDataList.get(getAdapterPosition()));
                    ((DashboardActivity) context).isRateCheck(true);
                } else {
                    AppUtil.dynamicCardClick(context, mDataList.get(getAdapterPosition()));
                }
            }
        }
    }


}
