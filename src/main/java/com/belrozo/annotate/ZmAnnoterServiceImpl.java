/*
 * Routed service for the annotation module: it reports the module name and, when
 * write-external-storage permission is granted for request code 1031, starts the shared snapshot
 * save. createModule returns null and received messages are ignored.
 */
package com.belrozo.annotate;

import android.Manifest;
import android.content.pm.PackageManager;

import us.zoom.annotation.ZmRoute;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.ZmModules;
import us.zoom.module.api.annoter.IZmAnnoterService;
import us.zoom.proguard.ZmMessage;

@ZmRoute(group = "annoter", name = "IZmAnnoterService", path = "/whiteboard/AnnoterService")
public class ZmAnnoterServiceImpl implements IZmAnnoterService {

    private static final String TAG = "ZmAnnoterServiceImpl";

    @Override
    public IModule createModule(ZmMainboardType mainboardType) {
        return null;
    }

    @Override
    public String getModuleName() {
        return ZmModules.MODULE_ANNOTER.toString();
    }

    @Override
    public void handleRequestPermission(int requestCode, String permission, int grantResult) {
        ZMLog.d(TAG, "handleRequestPermission() called with: requestCode = [" + requestCode + "], permission = [" + permission + "], grantResult = [" + grantResult + "]");
        // All three checks must pass; any other code, another permission or a denied grant is only
        // logged.
        if (requestCode == 1031) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    ZmAnnotateGlobalInst.getInstance().savePageSnapShotsToAlbum();
                }
            }
        }
    }

    @Override
    public <T> void onMessageReceived(ZmMessage<T> messageContent) {

    }
}
