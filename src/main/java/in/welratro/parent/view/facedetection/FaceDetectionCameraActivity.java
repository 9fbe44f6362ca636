package in.welratro.parent.view.facedetection;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.vision.face.internal.client.zzf;

import e.d.b.d.q.b_2;

import in.welratro.parent.R;
import in.welratro.parent.backgroundtask.FaceImageSaveTask;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;

import java.io.IOException;

/**
 * Builds a face-tracking camera source after permissions are granted. After a picture is taken, it
 * returns the string from FaceImageSaveTask as the AppConstants.DATA extra with RESULT_OK.
 */
public class FaceDetectionCameraActivity extends BaseActivity {
    private static final String TAG = FaceDetectionCameraActivity.class.getSimpleName();

    private e.d.b.d.q.a mCameraSource = null;
    private GraphicOverlay mGraphicOverlay;

    private CameraSourcePreview mPreview;
    private static final int RC_HANDLE_GMS = 9012;
    private e.d.b.d.q.g.c_2 detector;
    private PermissionHelper permissionHelper;

    /**
     * onCreate replaces this with the pixel value of 50 dp. 50 is only the value before that.
     */
    public int radius = 50;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_detection_camera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());

        mPreview = (CameraSourcePreview) findViewById(R.id.preview);
        mGraphicOverlay = (GraphicOverlay) findViewById(R.id.faceOverlay);

        // mCameraSource exists only after the permission callback grants access. Until then,
        // startCameraSource in onResume skips the camera start.
        requestPermission();
        radius = (int) AppUtil.dpToPx(this, 50.0F);
    }

    private void requestPermission() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                createCameraSource();
            }

            @Override
            public void onPermissionDenied() {
                Log.d(TAG, "onPermissionDenied() called");
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning("Please allow camera/storage permission");
            }

        });
    }

    private void createCameraSource() {
        Context context = getApplicationContext();

        zzf faceDetectorOptions = new zzf();
        faceDetectorOptions.q = 1;
        faceDetectorOptions.r = 0;
        faceDetectorOptions.s = 1;
        faceDetectorOptions.t = false;
        faceDetectorOptions.u = false;
        faceDetectorOptions.v = -1.0F;

        e.d.b.d.q.g.e.a.a nativeDetector = new e.d.b.d.q.g.e.a.a(context, faceDetectorOptions);
        detector = new e.d.b.d.q.g.c_2(nativeDetector, null);
        GraphicFaceTrackerFactory factory = new GraphicFaceTrackerFactory();
        e.d.b.d.q.d_2<e.d.b.d.q.g.b_2> processor = new e.d.b.d.q.d_2<>(null);
        processor.a = factory;

        // Replaces the detector's processor, releasing the previous one.
        synchronized (detector.a) {
            b_2.b_3<e.d.b.d.q.g.b_2> previousProcessor = detector.b;
            if (previousProcessor != null) {
                ((e.d.b.d.q.d_2) previousProcessor).b();
            }

            detector.b = processor;
        }

        if (!detector.d.b()) {
            Log.w(TAG, "Face detector dependencies are not yet available.");
        }

        // The display size in pixels, for example 1080x1920, becomes the requested preview size.
        // Either side outside 1..1000000 throws.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Builds the camera source with the display size as requested preview size.
        e.d.b.d.q.g.c_2 faceDetector = detector;
        e.d.b.d.q.a cameraSource = new e.d.b.d.q.a(null);
        // These checks run before any field of cameraSource is assigned.
        if (context == null) {
            throw new IllegalArgumentException("No context supplied.");
        }
        if (faceDetector == null) {
            throw new IllegalArgumentException("No detector supplied.");
        }
        cameraSource.a = context;
        if (width <= 0 || width > 1000000 || height <= 0 || height > 1000000) {
            throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
        }
        cameraSource.h = width;
        cameraSource.i = height;
        cameraSource.d = 1;
        cameraSource.g = 30.0F;
        cameraSource.j = true;
        cameraSource.m = cameraSource.new c_2(faceDetector);
        mCameraSource = cameraSource;

    }


    /**
     * Restarts the camera.
     */
    @Override
    public void onResume() {
        super.onResume();
        startCameraSource();
    }

    /**
     * Stops the camera.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only the preview is stopped. mCameraSource is kept so that onResume can start it again.
        mPreview.stop();
    }

    /**
     * Releases the camera source.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mCameraSource may still be null if permission was never granted or a start failed.
        if (mCameraSource != null) {
            mCameraSource.a();
        }
    }

    private void startCameraSource() {
        e.d.b.d.f.c_2 apiAvailability = e.d.b.d.f.c_2.d;
        int code = apiAvailability.c(getApplicationContext());
        // Any code other than 0 shows the dialog for that code with request code RC_HANDLE_GMS.
        // The camera start below is attempted either way.
        if (code != 0) {
            Dialog dlg = apiAvailability.e(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                // On failure the source is dropped, and later resumes do not retry the start.
                mCameraSource.a();
                mCameraSource = null;
            }
        }
    }

    /**
     * Each tracked face gets its own tracker and FaceGraphic, and all of them draw on
     * mGraphicOverlay.
     */
    public class GraphicFaceTrackerFactory implements e.d.b.d.q.d_2.a<e.d.b.d.q.g.b_2> {
        private GraphicFaceTrackerFactory() {
        }

        @Override
        public e.d.b.d.q.e_2<e.d.b.d.q.g.b_2> create(e.d.b.d.q.g.b_2 face) {
            return new GraphicFaceTracker(mGraphicOverlay);
        }
    }

    public class GraphicFaceTracker extends e.d.b.d.q.e_2<e.d.b.d.q.g.b_2> {
        private GraphicOverlay mOverlay;
        private FaceGraphic mFaceGraphic;

        public GraphicFaceTracker(GraphicOverlay overlay) {
            mOverlay = overlay;
            mFaceGraphic = new FaceGraphic(overlay);
        }

        /**
         * Stores the id of a newly detected face.
         */
        @Override
        public void onNewItem(int faceId, e.d.b.d.q.g.b_2 item) {
            mFaceGraphic.setId(faceId);
        }

        /**
         * Updates the face graphic and takes a picture when a single face with both eyes open is
         * centred inside the circle.
         */
        @Override
        public void onUpdate(b_2.a<e.d.b.d.q.g.b_2> detection, e.d.b.d.q.g.b_2 face) {
            mOverlay.add(mFaceGraphic);
            mFaceGraphic.updateFace(face);

            // Only frames with exactly one detection can trigger a capture. With several faces the
            // graphic still updates.
            if (detection.a.size() == 1) {
                // Example: a 1080x1920 overlay gives the centre (540, 960). The face centre must
                // lie within radius pixels of it, e.g. 150 px for 50 dp at density 3.
                int x = mOverlay.getWidth() / 2;
                int y = mOverlay.getHeight() / 2;
                FaceGraphic graphic = mFaceGraphic;

                // Despite their names, left and right hold the translated x and y of the face
                // centre.
                float left = graphic.translateX(face.a().x + face.c / 2.0F);
                float right = graphic.translateY(face.a().y + face.d / 2.0F);

                if (isInsideCircle(left, right, x, y, radius)) {
                    if (face.h > 0.85 && face.g > 0.85) {
                        e.d.b.d.q.a cameraSource = mCameraSource;
                        // The same lock as in the preview start, plus the null check, means a
                        // picture is requested only while cameraSource.c holds a Camera.
                        synchronized (cameraSource.b) {
                            Camera camera = cameraSource.c;
                            if (camera != null) {
                                e.d.b.d.q.a.f_2 shutterCallback = new e.d.b.d.q.a.f_2(null);
                                shutterCallback.a = null;
                                e.d.b.d.q.a.e_2 jpegCallback = cameraSource.new e_2(null);
                                jpegCallback.a = pictureCallback;
                                camera.takePicture(shutterCallback, null, null, jpegCallback);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Hide the graphic when the corresponding face was not detected.
         */
        @Override
        public void onMissing(b_2.a<e.d.b.d.q.g.b_2> detections) {
            mOverlay.remove(mFaceGraphic);
        }

        /**
         * Called when the face is gone. Remove the graphic annotation from the overlay.
         */
        @Override
        public void onDone() {
            mOverlay.remove(mFaceGraphic);
        }
    }


    public e.d.b.d.q.a.a_2 pictureCallback = new e.d.b.d.q.a.a_2() {
        @Override
        public void onPictureTaken(final byte[] bytes) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Null or empty picture data is ignored and the activity stays open.
                    if (bytes != null && bytes.length > 0) {
                        detector.d();
                        compressImage(bytes);
                    }
                }
            });
        }
    };

    private void compressImage(byte[] bytes) {
        showProgressBar();
        // The result is set and the activity finishes only when the background task calls back.
        // The progress bar stays until then.
        new FaceImageSaveTask(new TaskCallback<String>() {
            @Override
            public void onTaskDone(String result) {
                hideProgressBar();
                Intent intent = new Intent();
                intent.putExtra(AppConstants.DATA, result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bytes);
    }


    private boolean isInsideCircle(float left, float right, int x, int y, int radius) {
        // The comparison is strict: offsets of 30 and 40 give distance 50, which is outside a
        // radius of 50.
        return Math.sqrt(Math.pow(Math.abs(left - x), 2) + Math.pow(Math.abs(right - y), 2)) < radius;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
