// Stand-in for com.hp.hpcamera.ui.HpCameraActivity (the in-house HP camera module, not available
// here). Plain: it takes no photo and returns RESULT_CANCELED at once.
package com.hp.hpcamera.ui;

import android.app.Activity;
import android.os.Bundle;

public class HpCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
