// Stand-in for com.google.android.gms.vision.face.FaceDetector (Mobile Vision), which is not served
// here. Plain: its native face model is absent, so it is not operational and finds no faces, as the
// real detector reports before its model is downloaded.
package com.google.android.gms.vision.face;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public final class FaceDetector extends Detector<Face> {
    public static final int ACCURATE_MODE = 1;
    public static final int NO_LANDMARKS = 0;
    public static final int ALL_CLASSIFICATIONS = 1;

    private FaceDetector() {
    }

    @Override
    public boolean isOperational() {
        return false;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setMode(int mode) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        public Builder setClassificationType(int classificationType) {
            return this;
        }

        public Builder setProminentFaceOnly(boolean prominentFaceOnly) {
            return this;
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
