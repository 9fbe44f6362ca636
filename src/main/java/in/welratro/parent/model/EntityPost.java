/*
 * Plain holder that pairs a name and check flag with two bitmaps and a list of filter items; all
 * fields are public and unvalidated.
 */
package in.welratro.parent.model;

import android.graphics.Bitmap;

import in.welratro.parent.filter.ImageFilterItem;

import java.util.ArrayList;

public class EntityPost {

    public String Id;
    public String Name;
    public boolean isCheck = false;
    public Bitmap mainBitmap;
    public ArrayList<ImageFilterItem> filterData;
    public Bitmap changeBitmap;

    public EntityPost(String name, boolean isCheck) {

        this.Name = name;
        this.isCheck = isCheck;
    }

    public EntityPost() {
    }
}
