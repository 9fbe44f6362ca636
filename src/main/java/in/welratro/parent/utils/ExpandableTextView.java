/*
 * Text view that shows a shortened version of its text ending in a red More... marker, and
 * switches between short and full text on each tap. Every setText call stores the original,
 * recomputes the trimmed copy and redraws through Html.fromHtml, so displayed text is treated as
 * HTML.
 */
package in.welratro.parent.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import in.welratro.parent.R;

public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = " <html><body><font color='#d9534f'>More...</font></body></html>";
    private static final int DEFAULT_TRIM_LENGTH = 162;
    private CharSequence originalText;
    private CharSequence trimmedText;
    private TextView.BufferType bufferType;
    private boolean trim = true;
    private int trimLength;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyExpandeTextView);
        // Falls back to 162 when trimLength is unset.
        this.trimLength = typedArray.getInt(R.styleable.MyExpandeTextView_trimLength, DEFAULT_TRIM_LENGTH);
        typedArray.recycle();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between trimmed and full text and redraws with the stored buffer type.
                ExpandableTextView.this.trim = !ExpandableTextView.this.trim;
                ExpandableTextView.this.setText();
                ExpandableTextView.this.requestFocusFromTouch();
            }
        });
    }

    private CharSequence getDisplayableText() {
        return this.trim ? this.trimmedText : this.originalText;
    }

    /**
     * Reads the originalText field, not its argument, so callers must assign originalText first.
     * With trimLength 162, a 200-character text keeps its first 163 characters plus the marker;
     * text of 162 characters or fewer is returned unchanged.
     */
    private CharSequence getTrimmedText(CharSequence text) {
        if (this.originalText == null || this.originalText.length() <= this.trimLength) {
            return this.originalText;
        }
        return new SpannableStringBuilder(this.originalText, 0, this.trimLength + 1).append(ELLIPSIS);
    }

    private void setText() {
        // toString drops any spans on the stored text before it is parsed as HTML.
        super.setText(Html.fromHtml(getDisplayableText().toString()), bufferType);
    }

    public CharSequence getOriginalText() {
        return this.originalText;
    }

    public int getTrimLength() {
        return this.trimLength;
    }

    /**
     * Recomputes the trimmed copy from the stored original so the new length shows at once.
     */
    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        this.trimmedText = getTrimmedText(this.originalText);
        setText();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        this.originalText = text;
        this.trimmedText = getTrimmedText(text);
        this.bufferType = type;
        setText();
    }
}
