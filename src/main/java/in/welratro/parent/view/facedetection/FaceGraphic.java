/*
 * Draws, for one tracked face, a prompt to open both eyes next to the face centre whenever both
 * eye-open probabilities are below 0.85. The tracker sets the id and pushes each new Face through
 * updateFace, which requests a redraw; draw works from a local snapshot of the latest Face.
 */
package in.welratro.parent.view.facedetection;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.vision.face.Face;

public class FaceGraphic extends GraphicOverlay.Graphic {

    private static final float ID_TEXT_SIZE = 40.0f;
    private static final float ID_Y_OFFSET = 50.0f;
    private static final float ID_X_OFFSET = -50.0f;
    private static final int COLOR_CHOICES[] = {
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
    };

    /**
     * This static counter is shared by all instances. Each new graphic advances it, so colours
     * cycle through the seven choices; the first instance gets index 1, which is CYAN.
     */
    private static int mCurrentColorIndex = 0;


    private Paint mIdPaint;
    /**
     * Declared volatile because updateFace and draw may run on different threads; draw copies it
     * to a local before use.
     */
    private volatile Face mFace;
    private int mFaceId;

    public FaceGraphic(GraphicOverlay overlay) {
        super(overlay);
        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.length;
        final int selectedColor = COLOR_CHOICES[mCurrentColorIndex];
        mIdPaint = new Paint();
        mIdPaint.setColor(selectedColor);
        mIdPaint.setTextSize(ID_TEXT_SIZE);
    }

    public void setId(int id) {
        mFaceId = id;
    }

    /**
     * Updates the face instance from the detection of the most recent frame and triggers a redraw
     * of the overlay.
     */
    public void updateFace(Face face) {
        mFace = face;
        postInvalidate();
    }


    @Override
    public void draw(Canvas canvas) {
        Face face = mFace;
        if (face == null) {
            return;
        }

        // Asks the user to open both eyes, next to the centre of the detected face.
        float x = translateX(face.getPosition().x + face.getWidth() / 2.0F);
        float y = translateY(face.getPosition().y + face.getHeight() / 2.0F);

        // The text appears only when both eyes are below 0.85, so a face with just one eye closed
        // gets no prompt.
        if (face.getIsLeftEyeOpenProbability() < 0.85 && face.getIsRightEyeOpenProbability() < 0.85) {
            canvas.drawText("Please Open your both eyes", x + ID_X_OFFSET, y + ID_Y_OFFSET, mIdPaint);
        }
    }
}
