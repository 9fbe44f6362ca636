/*
 * Holds one filter choice: its name, preview bitmap, filter object and selection flag.
 */
package in.welratro.parent.filter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ImageFilterItem {

    public String Name;
    public Bitmap image = null;
    public Filter filter = new Filter();
    public boolean isSelected;
}
