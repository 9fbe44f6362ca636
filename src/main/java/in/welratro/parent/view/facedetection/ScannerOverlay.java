/*
 * Clears a centred oval region of its own canvas, so pixels inside the oval become transparent.
 * The oval's width and height come from layout attributes in dp and default to 200 by 250.
 * onSizeChanged computes the oval's top-left corner from the view size, and onDraw converts the dp
 * sizes to pixels on each pass, clears the oval and requests another draw.
 */
package in.welratro.parent.view.facedetection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import in.welratro.parent.R;

public class ScannerOverlay extends ViewGroup {
    /**
     * The oval's top-left corner in pixels, recomputed whenever the view size changes.
     */
    private float top, left;
    private int rectWidth, rectHeight;

    public ScannerOverlay(Context context) {
        super(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: a densityDpi of 480 gives a factor of 480/160 = 3, so 200 dp becomes 600 px.
        int px = Math.round(dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    public ScannerOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public ScannerOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScannerOverlay, 0, 0);
        // The cutout's width and height, in dp.
        rectWidth = attributes.getInteger(R.styleable.ScannerOverlay_scanner_rect_width, 200);
        rectHeight = attributes.getInteger(R.styleable.ScannerOverlay_scanner_rect_height, 250);
        attributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The CLEAR mode erases pixels under the oval instead of painting a colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawOval(new RectF(left, top, left + dpToPx(rectWidth),
                top + dpToPx(rectHeight)
        ), paint);

        // Invalidating from onDraw schedules another draw, so onDraw runs again on the following
        // frames.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: at 3x density a 200 dp width is 600 px, so a 1080 px wide view gives left =
        // (1080 - 600) / 2 = 240. The division is integer division before the result is stored as
        // a float.
        left = (w - dpToPx(rectWidth)) / 2;
        top = (h - dpToPx(rectHeight)) / 2;
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
