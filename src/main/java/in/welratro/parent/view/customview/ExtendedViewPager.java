/*
 * A ViewPager whose swipe paging can be switched off: with the flag false it neither intercepts
 * nor consumes touches, so child views still get events but swipes never turn the page. Paging
 * starts enabled in both constructors.
 */
package in.welratro.parent.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {
    private static String TAG = "ExtendedViewPager";
    private boolean isPagingEnabled;

    public ExtendedViewPager(Context context) {
        super(context);
        isPagingEnabled = true;
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        isPagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the base touch handling is logged and treated as not
        // intercepted, so it does not propagate.
        try {
            if (this.isPagingEnabled) {
                return super.onInterceptTouchEvent(ev);
            }
            return false;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "onInterceptTouchEvent() IllegalArgumentException");
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (this.isPagingEnabled) {
                return super.onTouchEvent(ev);
            }
            return false;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "onTouchEvent() IllegalArgumentException");
            return false;
        }
    }

    /**
     * Only touch handling reads this flag; changing pages from code is unaffected.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.isPagingEnabled = pagingEnabled;
    }
}
