package in.welratro.parent.view.facedetection;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * View drawn over the camera preview. Graphics added to it are drawn in preview coordinates, which
 * translateX/translateY scale to the view's size; for the front camera the x axis is mirrored so
 * the drawing matches the mirrored preview.
 */
public class GraphicOverlay extends View {
    /**
     * Same value as the camera source's front-facing constant.
     */
    private static final int CAMERA_FACING_FRONT = 1;

    private final Object mLock = new Object();
    private int mPreviewWidth;
    private float mWidthScaleFactor = 1.0f;
    private int mPreviewHeight;
    private float mHeightScaleFactor = 1.0f;
    private int mFacing;
    private final Set<Graphic> mGraphics = new HashSet<>();

    /**
     * One item drawn on the overlay. Subclasses draw in view coordinates, converting preview
     * coordinates with translateX and translateY.
     */
    public static abstract class Graphic {
        private GraphicOverlay mOverlay;

        public Graphic(GraphicOverlay overlay) {
            mOverlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float translateX(float x) {
            float scaled = x * mOverlay.mWidthScaleFactor;
            if (mOverlay.mFacing == CAMERA_FACING_FRONT) {
                return mOverlay.getWidth() - scaled;
            }
            return scaled;
        }

        public float translateY(float y) {
            return y * mOverlay.mHeightScaleFactor;
        }

        public void postInvalidate() {
            mOverlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (mLock) {
            mGraphics.clear();
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (mLock) {
            mGraphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(Graphic graphic) {
        synchronized (mLock) {
            mGraphics.remove(graphic);
        }
        postInvalidate();
    }

    /**
     * Preview size as the camera delivers it (already swapped for portrait by the caller) and the
     * camera facing.
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (mLock) {
            mPreviewWidth = previewWidth;
            mPreviewHeight = previewHeight;
            mFacing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (mLock) {
            if (mPreviewWidth != 0 && mPreviewHeight != 0) {
                mWidthScaleFactor = (float) getWidth() / (float) mPreviewWidth;
                mHeightScaleFactor = (float) getHeight() / (float) mPreviewHeight;
            }
            for (Graphic graphic : mGraphics) {
                graphic.draw(canvas);
            }
        }
    }
}
