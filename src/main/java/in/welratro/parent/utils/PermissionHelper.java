package in.welratro.parent.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for a set of runtime permissions and reports the outcome to a PermissionCallback. The
 * activity must pass its onRequestPermissionsResult on to this helper.
 */
public class PermissionHelper {

    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;
    private PermissionCallback permissionCallback;
    /**
     * Whether the system would show a rationale before the request. If it would not before and
     * still would not after a denial, the user chose "don't ask again".
     */
    private boolean showRationale;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * The storage permissions for reading and saving media on this Android version.
     */
    public static String[] getStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getStoragePermissionWithCamera() {
        String[] storage = getStoragePermission();
        String[] result = new String[storage.length + 1];
        System.arraycopy(storage, 0, result, 0, storage.length);
        result[storage.length] = Manifest.permission.CAMERA;
        return result;
    }

    /**
     * Calls onPermissionGranted at once when everything is already granted; otherwise asks for the
     * missing permissions.
     */
    public void request(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
        String[] missing = getMissingPermissions();
        if (missing.length == 0) {
            if (permissionCallback != null)
                permissionCallback.onPermissionGranted();
            return;
        }
        showRationale = shouldShowRationale(missing);
        ActivityCompat.requestPermissions(activity, missing, requestCode);
    }

    /**
     * Results for another request code are ignored. All granted gives onPermissionGranted. A
     * denial after which the system will no longer ask gives onPermissionDeniedBySystem; otherwise
     * a partial grant gives onIndividualPermissionGranted with the granted ones, and no grant at
     * all gives onPermissionDenied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || permissionCallback == null)
            return;

        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                granted.add(permissions[i]);
            else
                denied.add(permissions[i]);
        }

        // An empty result means the request was interrupted, which counts as a denial.
        if (denied.isEmpty() && grantResults.length > 0) {
            permissionCallback.onPermissionGranted();
        } else if (!denied.isEmpty() && !showRationale
                && !shouldShowRationale(denied.toArray(new String[0]))) {
            permissionCallback.onPermissionDeniedBySystem();
        } else if (!granted.isEmpty()) {
            permissionCallback.onIndividualPermissionGranted(granted.toArray(new String[0]));
        } else {
            permissionCallback.onPermissionDenied();
        }
    }

    private String[] getMissingPermissions() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        return missing.toArray(new String[0]);
    }

    private boolean shouldShowRationale(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return true;
        }
        return false;
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onIndividualPermissionGranted(String[] grantedPermission);

        void onPermissionDenied();

        void onPermissionDeniedBySystem();
    }
}
