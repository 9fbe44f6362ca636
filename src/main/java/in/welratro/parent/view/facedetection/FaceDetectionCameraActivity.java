/*
 * Runs front-camera face detection and takes one picture once exactly one face is seen whose
 * centre lies inside a circle around the overlay's centre, with both eyes probably open. It then
 * hands the picture bytes to a background save task and finishes with the task's string result. A
 * granted permission request builds the detector and the camera source. onResume starts the
 * preview through CameraSourcePreview, onPause stops it and onDestroy releases it. The detector's
 * MultiProcessor gives each face a tracker that draws a FaceGraphic and can trigger capture.
 * mPictureRequested allows only one capture at a time; it is reset on resume or when an empty
 * picture comes back.
 */
package in.welratro.parent.view.facedetection;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import in.welratro.parent.R;
import in.welratro.parent.backgroundtask.FaceImageSaveTask;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;

import java.io.IOException;

public class FaceDetectionCameraActivity extends BaseActivity {
    private static final String TAG = FaceDetectionCameraActivity.class.getSimpleName();

    /**
     * Stays null until permission is granted and createCameraSource runs; startCameraSource does
     * nothing with it while it is null.
     */
    private CameraSource mCameraSource = null;
    private GraphicOverlay mGraphicOverlay;

    private CameraSourcePreview mPreview;
    private static final int RC_HANDLE_GMS = 9012;
    private FaceDetector detector;
    private PermissionHelper permissionHelper;
    /**
     * Declared volatile because tracker callbacks read and set it, while UI-thread code in
     * onResume and the picture callback resets it.
     */
    private volatile boolean mPictureRequested = false;

    /**
     * Holds pixels after onCreate, where 50 dp is converted for this display and replaces the
     * initial 50.
     */
    public int radius = 50;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_detection_camera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is sized for the whole
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());

        mPreview = (CameraSourcePreview) findViewById(R.id.preview);
        mGraphicOverlay = (GraphicOverlay) findViewById(R.id.faceOverlay);

        // The camera source is built only in the granted callback below, never directly here.
        requestPermission();
        radius = (int) AppUtil.dpToPx(this, 50.0F);
    }

    private void requestPermission() {
        if (permissionHelper == null) {
            // The code 555 ties the request to the result that onRequestPermissionsResult forwards
            // to the helper.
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

        // ALL_CLASSIFICATIONS makes the detector compute the eye-open probabilities that onUpdate
        // and FaceGraphic test. Landmarks and tracking are turned off.
        detector = new FaceDetector.Builder(context)
                .setMode(FaceDetector.ACCURATE_MODE)
                .setLandmarkType(FaceDetector.NO_LANDMARKS)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setProminentFaceOnly(false)
                .setTrackingEnabled(false)
                .build();
        GraphicFaceTrackerFactory factory = new GraphicFaceTrackerFactory();

        // Replaces the detector's processor, releasing the previous one.
        detector.setProcessor(new MultiProcessor.Builder<>(factory).build());

        // Construction continues even when the detector is not operational; only a warning is
        // logged.
        if (!detector.isOperational()) {
            Log.w(TAG, "Face detector dependencies are not yet available.");
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The display size in pixels is requested, and CameraSource picks the supported preview
        // size closest to it.
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Builds the camera source with the display size as requested preview size.
        mCameraSource = new CameraSource.Builder(context, detector)
                .setRequestedPreviewSize(width, height)
                .setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedFps(30.0F)
                .setAutoFocusEnabled(true)
                .build();

    }


    /**
     * Restarts the camera.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting the flag allows a new capture after the user returns to the screen.
        mPictureRequested = false;
        startCameraSource();
    }

    /**
     * Stops the camera.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The camera is only stopped here; it is released in onDestroy.
        mPreview.stop();
    }

    /**
     * Releases the camera source.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCameraSource != null) {
            mCameraSource.release();
        }
    }

    private void startCameraSource() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int code = apiAvailability.isGooglePlayServicesAvailable(getApplicationContext());
        // Any code other than SUCCESS shows the dialog for that code with request code RC_HANDLE_GMS.
        // The camera start below is attempted either way.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg = apiAvailability.getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                // On failure the source is freed and nulled, so later resumes skip starting it.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    /**
     * MultiProcessor calls create once for each newly detected face, so each face gets its own
     * tracker and FaceGraphic.
     */
    public class GraphicFaceTrackerFactory implements MultiProcessor.Factory<Face> {
        private GraphicFaceTrackerFactory() {
        }

        @Override
        public Tracker<Face> create(Face face) {
            return new GraphicFaceTracker(mGraphicOverlay);
        }
    }

    public class GraphicFaceTracker extends Tracker<Face> {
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
        public void onNewItem(int faceId, Face item) {
            mFaceGraphic.setId(faceId);
        }

        /**
         * Updates the face graphic and takes a picture when a single face with both eyes open is
         * centred inside the circle.
         */
        @Override
        public void onUpdate(Detector.Detections<Face> detection, Face face) {
            // The graphic is added again on each update because onMissing removes it.
            mOverlay.add(mFaceGraphic);
            mFaceGraphic.updateFace(face);

            // Capture is considered only when the frame holds exactly one face.
            if (detection.getDetectedItems().size() == 1) {
                int centerX = mOverlay.getWidth() / 2;
                int centerY = mOverlay.getHeight() / 2;

                // The face centre is mapped into view coordinates so it can be compared with the
                // overlay centre. For example, on a 1080x1920 overlay the centre is (540, 960),
                // and with a 150 px radius a face centre at (600, 1000) is sqrt(3600+1600), about
                // 72 px away, so it counts as inside.
                float faceCenterX = mFaceGraphic.translateX(face.getPosition().x + face.getWidth() / 2.0F);
                float faceCenterY = mFaceGraphic.translateY(face.getPosition().y + face.getHeight() / 2.0F);

                if (isInsideCircle(faceCenterX, faceCenterY, centerX, centerY, radius)) {
                    // Both eyes must exceed 0.85. The flag is set before takePicture so later
                    // frames do not request a second picture while this one is pending.
                    if (!mPictureRequested && face.getIsRightEyeOpenProbability() > 0.85 && face.getIsLeftEyeOpenProbability() > 0.85) {
                        mPictureRequested = true;
                        // takePicture requests a picture only while the camera is open, i.e.
                        // after the preview has started it.
                        mCameraSource.takePicture(null, pictureCallback);
                    }
                }
            }
        }

        /**
         * Hide the graphic when the corresponding face was not detected.
         */
        @Override
        public void onMissing(Detector.Detections<Face> detections) {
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


    public CameraSource.PictureCallback pictureCallback = new CameraSource.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] bytes) {
            // The result is handled on the main thread because it shows a progress bar and
            // finishes the activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bytes != null && bytes.length > 0) {
                        // A non-empty picture releases the detector so no more face updates
                        // arrive. An empty one resets the flag so a new capture can be attempted.
                        detector.release();
                        compressImage(bytes);
                    } else {
                        mPictureRequested = false;
                    }
                }
            });
        }
    };

    private void compressImage(byte[] bytes) {
        showProgressBar();
        // The task runs on the thread-pool executor, so it does not queue behind other AsyncTasks.
        // Its result string is returned in the result Intent under AppConstants.DATA with
        // RESULT_OK.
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


    /**
     * The test uses Euclidean distance with a strict less-than, so a point exactly on the circle
     * counts as outside.
     */
    private boolean isInsideCircle(float pointX, float pointY, int centerX, int centerY, int radius) {
        return Math.sqrt(Math.pow(Math.abs(pointX - centerX), 2) + Math.pow(Math.abs(pointY - centerY), 2)) < radius;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded only once requestPermission has created the helper.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
