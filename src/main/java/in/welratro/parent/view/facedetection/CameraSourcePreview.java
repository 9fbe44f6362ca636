/*
 * Hosts one SurfaceView for a camera preview and starts the CameraSource only when two conditions
 * both hold: a start has been requested, and the surface exists. start records the request, and
 * the surface callback and onLayout each retry startIfReady, so whichever event comes last
 * actually starts the camera. When an overlay is supplied, it receives the preview size, ordered
 * for the current screen orientation, along with the camera facing. onLayout scales the surface to
 * fill the view at the preview's aspect ratio and crops the overflow. stop only stops the held
 * source, while release frees it and forgets it.
 */
package in.welratro.parent.view.facedetection;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";

    private Context mContext;
    private SurfaceView mSurfaceView;
    /**
     * Set by start and cleared after a successful start, so later surface recreations or layout
     * passes do not start the camera again until start is called anew.
     */
    private boolean mStartRequested;
    /**
     * Tracks the surface lifecycle, since the camera cannot be started onto a surface that does
     * not exist yet.
     */
    private boolean mSurfaceAvailable;
    private CameraSource mCameraSource;

    /**
     * Stays null until the two-argument start runs, and keeps the last value passed there across
     * later starts.
     */
    private GraphicOverlay mOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mStartRequested = false;
        mSurfaceAvailable = false;

        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        mOverlay = overlay;
        start(cameraSource);
    }

    public void start(CameraSource cameraSource) throws IOException {
        // A null source stops the current one and then replaces it with null, which leaves nothing
        // to start.
        if (cameraSource == null) {
            stop();
        }

        mCameraSource = cameraSource;

        if (mCameraSource != null) {
            // If the surface is not ready yet, the request waits here and is fulfilled later by
            // surfaceCreated or onLayout.
            mStartRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    /**
     * Unlike stop, this frees the source and drops the reference, so a later start needs a new
     * CameraSource.
     */
    public void release() {
        if (mCameraSource != null) {
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    public class SurfaceCallback implements SurfaceHolder.Callback {
        private SurfaceCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // The IOException is logged here because this callback's signature cannot throw a
            // checked exception.
            mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Clearing the flag makes startIfReady wait for the next surfaceCreated; the camera
            // itself is not stopped here.
            mSurfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    private boolean isPortraitMode() {
        int orientation = mContext.getResources().getConfiguration().orientation;
        // Any orientation other than portrait, such as an undefined one, is treated as landscape.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        Log.d(TAG, "isPortraitMode returning false by default");
        return false;
    }

    private void startIfReady() throws IOException {
        if (mStartRequested && mSurfaceAvailable) {
            // Opens the camera once, then starts its preview and the frame processing thread; a
            // camera that is already open is left as it is.
            mCameraSource.start(mSurfaceView.getHolder());

            if (mOverlay != null) {
                // The preview size is read after start has chosen it. For example, a 1280x720
                // preview gives setCameraInfo(720, 1280, facing) in portrait and (1280, 720,
                // facing) in landscape.
                Size size = mCameraSource.getPreviewSize();
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortraitMode()) {
                    mOverlay.setCameraInfo(min, max, mCameraSource.getCameraFacing());
                } else {
                    mOverlay.setCameraInfo(max, min, mCameraSource.getCameraFacing());
                }
                mOverlay.clear();
            }
            // This is reached only if start did not throw, so a failed start leaves the request
            // pending for the next retry.
            mStartRequested = false;
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // These are fallback sizes for when there is no source yet, or its preview size is still
        // unknown before start.
        int width = 320;
        int height = 240;
        if (mCameraSource != null) {
            Size size = mCameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        // In portrait the preview is rotated by 90 degrees, so its height runs along the layout width.
        // Swap the sizes in landscape so the same scaling applies.
        if (!isPortraitMode()) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        final int layoutWidth = right - left;
        final int layoutHeight = bottom - top;

        // Example in portrait with a 1280x720 preview and a 1080x2000 layout: widthScale is
        // 1080/720 = 1.5 and heightScale is 2000/1280 = 1.5625. The else branch then gives
        // childWidth = 720*1.5625 = 1125 and widthDifference = 22, so the child spans from -22 to
        // 1103.
        float widthScale = layoutWidth / (float) height;
        float heightScale = layoutHeight / (float) width;

        int childWidth = layoutWidth;
        int childHeight = layoutHeight;
        int widthDifference = 0;
        int heightDifference = 0;

        // Scale the preview to fill the layout; the overflowing dimension is cropped evenly on both sides.
        if (widthScale > heightScale) {
            childHeight = (int) (width * widthScale);
            heightDifference = (childHeight - layoutHeight) / 2;
        } else {
            childWidth = (int) (height * heightScale);
            widthDifference = (childWidth - layoutWidth) / 2;
        }

        for (int i = 0; i < getChildCount(); ++i) {
            // One dimension will be cropped.  We shift child over or up by this amount.
            getChildAt(i).layout(-1 * widthDifference, -1 * heightDifference,
                    childWidth - widthDifference, childHeight - heightDifference);
        }

        try {
            // This is another retry point, and it does nothing unless both flags are set.
            startIfReady();
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }
}
