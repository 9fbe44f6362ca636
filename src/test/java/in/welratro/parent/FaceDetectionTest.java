/*
 * Robolectric test that builds the face-detection camera screen straight from an intent, with the
 * needed permissions already granted. It checks that a surface preview is shown, that the detector
 * logs it is not ready, and that the screen stays open without setting a result.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.SurfaceView;
import android.view.ViewGroup;

import in.welratro.parent.view.facedetection.CameraSourcePreview;
import in.welratro.parent.view.facedetection.FaceDetectionCameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The face camera, which nothing in the app starts, opened from an intent on a device without Mobile Vision. */
public class FaceDetectionTest extends AppTest {

    @Test
    public void opensWithAPreviewAndNoFaceWhenTheDetectorIsNotOperational() {
        // Granted before the activity is built, because buildActivity().setup() runs its whole
        // start in one go.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FaceDetectionCameraActivity camera = Robolectric.buildActivity(FaceDetectionCameraActivity.class).setup().get();
        idle();
        CameraSourcePreview preview = camera.findViewById(R.id.preview);
        assertTrue(((ViewGroup) preview).getChildAt(0) instanceof SurfaceView);
        // The missing detector shows only as this log line under the activity's tag, so the log is
        // the sole evidence that the non-operational path ran.
        assertTrue(ShadowLog.getLogsForTag("FaceDetectionCameraActivity").stream()
                .anyMatch(l -> l.msg.equals("Face detector dependencies are not yet available.")));
        assertFalse(camera.isFinishing());
        // No result was set, so the code stays at Activity's RESULT_CANCELED default while the
        // screen is open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
