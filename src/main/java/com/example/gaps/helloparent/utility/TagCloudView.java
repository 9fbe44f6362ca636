package com.example.gaps.helloparent.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Tags in rows that wrap, each a text view made from the tag layout (or a plain one) with the
 * tag background, when those are set.
 */
public class TagCloudView extends ChipGroup {
    private int tagResId;
    private int tagBackground;

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagResId(int layoutId) {
        this.tagResId = layoutId;
    }

    public void setTagBackgorund(int drawableId) {
        this.tagBackground = drawableId;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            TextView view = tagResId != 0
                    ? (TextView) LayoutInflater.from(getContext()).inflate(tagResId, this, false)
                    : new TextView(getContext());
            if (tagBackground != 0)
                view.setBackgroundResource(tagBackground);
            view.setText(tag);
            addView(view);
        }
    }
}
