package com.example.gaps.helloparent.PagerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.model.Attachment;

import java.util.ArrayList;

/**
 * The services' image slider: one page a picture, loaded from the attachment's URL. It shows the
 * list it was given, so a caller changes that list and then calls notifyDataSetChanged.
 */
public class ServicesSliderAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Attachment> images;

    public ServicesSliderAdapter(Context context, ArrayList<Attachment> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setContentDescription(images.get(position).getUrl());
        Glide.with(context).load(images.get(position).getUrl()).placeholder(R.drawable.placeholder_high).into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** A changed list may hold other pictures at the same positions, so every page is made again. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
