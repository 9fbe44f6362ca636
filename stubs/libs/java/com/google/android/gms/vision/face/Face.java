// Stand-in for com.google.android.gms.vision.face.Face (Mobile Vision): one detected face.
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Face {
    private final PointF position;
    private final float width;
    private final float height;
    private final float isLeftEyeOpenProbability;
    private final float isRightEyeOpenProbability;

    Face(PointF position, float width, float height, float isLeftEyeOpenProbability, float isRightEyeOpenProbability) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.isLeftEyeOpenProbability = isLeftEyeOpenProbability;
        this.isRightEyeOpenProbability = isRightEyeOpenProbability;
    }

    /** The top-left corner of the face box. */
    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getIsLeftEyeOpenProbability() {
        return isLeftEyeOpenProbability;
    }

    public float getIsRightEyeOpenProbability() {
        return isRightEyeOpenProbability;
    }
}
