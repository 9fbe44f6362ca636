package in.welratro.parent.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of a timeline post. It adds nothing to AppCompatImageView; the layouts and
 * bindings name it, so it keeps the three inflation constructors.
 */
public class JCropImageView extends AppCompatImageView {

    public JCropImageView(Context context) {
        super(context);
    }

    public JCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
