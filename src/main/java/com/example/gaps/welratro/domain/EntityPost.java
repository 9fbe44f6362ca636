/*
 * Holds a named item with a checked flag, filter items and two bitmaps.
 */
package com.example.gaps.welratro.domain;

import android.graphics.Bitmap;

import in.welratro.parent.filter.ImageFilterItem;

import java.util.ArrayList;

public class EntityPost {
    public String Id;
    public String Name;
    public ArrayList<ImageFilterItem> filterData;
    public boolean isCheck = false;
    public Bitmap mainBitmap;
    public Bitmap changeBitmap;

    public EntityPost() {
        super();
    }

    /**
     * Sets only Name and isCheck; Id, filterData and both bitmaps stay null.
     */
    public EntityPost(String name, boolean ischeck) {
        this.Name = name;
        this.isCheck = ischeck;
    }

}
