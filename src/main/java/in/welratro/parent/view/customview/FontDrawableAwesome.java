package in.welratro.parent.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import in.welratro.parent.R;

/**
 * Draws one Font Awesome glyph (a string resource holding the icon character) as a Drawable, e.g.
 * for a menu icon. solid picks the solid font, otherwise the regular one; brand icons come from
 * the web font, which also holds the brand glyphs.
 */
public class FontDrawableAwesome extends Drawable {
    private final Context context;
    private final String icon;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public FontDrawableAwesome(Context context, @StringRes int icon, boolean solid, boolean brand) {
        this.context = context;
        this.icon = context.getString(icon);
        int font = brand ? R.font.fontawesome_webfont : (solid ? R.font.fontawesome_solid : R.font.fontawesome_regular);
        Typeface typeface = ResourcesCompat.getFont(context, font);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /**
     * unit is a TypedValue.COMPLEX_UNIT_* constant, as for TextView.setTextSize.
     */
    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        invalidateSelf();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(icon));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = paint.measureText(icon);
        float x;
        if (alignment == Layout.Alignment.ALIGN_CENTER) {
            x = bounds.left + (bounds.width() - width) / 2f;
        } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
            x = bounds.right - width;
        } else {
            x = bounds.left;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the glyph between ascent and descent on the vertical middle of the bounds.
        float y = bounds.exactCenterY() - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        canvas.drawText(icon, x, y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
