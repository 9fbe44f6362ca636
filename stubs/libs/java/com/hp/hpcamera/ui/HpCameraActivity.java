// Stand-in for com.hp.hpcamera.ui.HpCameraActivity (the in-house HP camera module, not available
// here). A device stand-in: there is no camera, so it writes a plain image (one solid colour) as the
// photo and returns its path under "PATH" with "ROTATION" 0, as the camera's result does.
package com.hp.hpcamera.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class HpCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bitmap photo = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(70, 130, 180));
            File file = File.createTempFile("camera", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("PATH", file.getAbsolutePath()).putExtra("ROTATION", 0));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
