/*
 * A text view that renders with the bundled fontawesome_webfont font, set in all three
 * constructors so code-built and inflated instances look the same.
 */
package in.welratro.parent.view.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import in.welratro.parent.R;

public class TextViewAwesomeWebFont extends androidx.appcompat.widget.AppCompatTextView {

    public TextViewAwesomeWebFont(Context context) {
        super(context);
        setFont(context);
    }

    public TextViewAwesomeWebFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public TextViewAwesomeWebFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont(context);
    }

    private void setFont(Context context) {
        // Called after super() has processed the attributes, so this font wins over any typeface
        // from the layout.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.fontawesome_webfont);
        setTypeface(typeface, Typeface.NORMAL);
    }
}
