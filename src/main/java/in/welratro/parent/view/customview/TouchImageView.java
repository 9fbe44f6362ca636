/*
 * All gestures edit one matrix, imageMatrix. fitImage rebuilds it from scratch as fit-and-centre,
 * zoomBy post-scales it around a focus point, and a drag post-translates it. After every zoom and
 * drag, fixTranslation pulls it back within bounds, and setImageMatrix then applies it.
 * currentZoom tracks the total scale relative to the fit, and each path that refits (a new
 * drawable, a size change, resetZoom) sets it back to 1.
 */
package in.welratro.parent.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with pinch zoom, drag while zoomed and double tap to zoom in or back out. At zoom 1 the
 * image is fitted and centred. While zoomed it reports horizontal scrolling to a parent ViewPager,
 * so paging only happens once the image's edge is reached.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * The limits are relative to the fitted image. A double tap from 1 goes straight to 2, and
     * pinching can reach at most 4.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix imageMatrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, reused on each call so touch handling does not
     * allocate.
     */
    private final float[] values = new float[9];
    /**
     * Last touch point. A drag moves the image by the difference between this point and the
     * current one.
     */
    private final PointF last = new PointF();
    /**
     * Zoom relative to the fitted image, so 1 means not zoomed.
     */
    private float currentZoom = MIN_ZOOM;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to take effect, instead of the view
        // applying its own scaling.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles. When zoomed, any zoom level returns to the fit; otherwise
                // the image zooms to 2x around the tapped point.
                if (isZoomed()) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmed taps come only after the double-tap timeout, so the first tap of a
                // double tap never fires a click.
                return performClick();
            }
        });
    }

    public boolean isZoomed() {
        return currentZoom > MIN_ZOOM;
    }

    public void resetZoom() {
        currentZoom = MIN_ZOOM;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageBitmap, setImageResource and Glide all end here, so every new image starts
        // fitted.
        currentZoom = MIN_ZOOM;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old matrix was built for the old size, so the image is refitted and the zoom is
        // cleared.
        currentZoom = MIN_ZOOM;
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Returns early, leaving the matrix unchanged, when there is no drawable or layout has not
        // yet given a size. onSizeChanged calls this again once the view is sized.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        // Example: a 1000x500 image in a 500x500 view gives scale min(0.5, 1) = 0.5. The image
        // becomes 500x250 and is shifted down by (500 - 250) / 2 = 125.
        float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        setImageMatrix(imageMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the total zoom, then turns the clamp back into a step. At zoom 3.5, a pinch
        // factor of 1.5 would give 5.25, which is clamped to 4, so only 4 / 3.5 ≈ 1.14 is applied.
        float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, currentZoom * factor));
        factor = newZoom / currentZoom;
        currentZoom = newZoom;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
        setImageMatrix(imageMatrix);
    }

    /**
     * An image smaller than the view is kept centred; a larger one may not leave a gap at an edge.
     */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        imageMatrix.getValues(values);
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float imageHeight = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float dx = getFixDelta(values[Matrix.MTRANS_X], getWidth(), imageWidth);
        float dy = getFixDelta(values[Matrix.MTRANS_Y], getHeight(), imageHeight);
        imageMatrix.postTranslate(dx, dy);
    }

    /**
     * Content no wider than the view is moved to the centred offset. Otherwise, a gap on the
     * leading side is closed, or the trailing edge is pulled out to the view edge. Example: view
     * 500, content 1000, trans -600 leaves the right edge at 400, so the delta is 100 and trans
     * becomes -500.
     */
    private float getFixDelta(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - trans;
        }
        if (trans > 0) return -trans;
        if (trans + contentSize < viewSize) return viewSize - (trans + contentSize);
        return 0;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        // An unzoomed or narrow image claims no horizontal scroll, so the parent pager gets the
        // swipe.
        if (!isZoomed() || drawable == null) return false;
        imageMatrix.getValues(values);
        float trans = values[Matrix.MTRANS_X];
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        if (imageWidth <= getWidth()) return false;
        // The 1 px slack keeps float rounding at the exact edge from blocking the pager. direction
        // < 0 asks whether hidden content remains on the left.
        if (direction < 0) return trans < -1f;
        return trans + imageWidth > getWidth() + 1f;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the drag logic runs, so a pinch or double tap is
        // recognised alongside it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a one-finger drag while zoomed moves the image; a drag during a pinch would
                // fight the scaling.
                if (isZoomed() && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    fixTranslation();
                    setImageMatrix(imageMatrix);
                }
                // Updated on every move, even when not dragging, so a drag that starts later does
                // not jump by stale distance.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(index), event.getY(index));
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
