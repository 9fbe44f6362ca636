/*
 * Dialog offering two sources for an attachment: camera capture or a document picker, both
 * launched from the host activity with request codes CAMERA and GALLERY. Results arrive in that
 * activity's onActivityResult, not here. For a capture, the activity reads the output file back
 * through getCameraFile. setPDFAttach must be called before the gallery option is tapped if PDFs
 * should be accepted alongside images.
 */
package in.welratro.parent.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.utils.AppUtil;

import java.io.File;

public class DialogImagePick extends Dialog implements View.OnClickListener {
    private static final String TAG = DialogImagePick.class.getSimpleName();

    /**
     * Request codes the host activity matches in onActivityResult to tell a gallery pick from a
     * camera capture.
     */
    public static final int GALLERY = 234;
    public static final int CAMERA = 567;

    /**
     * Kept after the dialog closes so the result handler can locate the captured photo. It is
     * replaced on each camera tap.
     */
    public File cameraFile;
    public Activity activity;

    public boolean isPDFAttach;

    //variables
    @BindView(R.id.layout_camera_pick)
    public LinearLayout layoutCameraClick;
    @BindView(R.id.layout_gallery_pick)
    public LinearLayout layoutGalleryClick;


    public DialogImagePick(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_pick);
        // Binding uses the decor view after setContentView, because the bound views exist only
        // once the layout has been inflated.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        //binding
        layoutCameraClick.setOnClickListener(this);
        layoutGalleryClick.setOnClickListener(this);

        getWindow().setBackgroundDrawable(getContext().getResources()
                .getDrawable(R.drawable.background_item, null));
    }


    private void cameraPick() {
        if (activity == null)
            return;

        cameraFile = null;
        cameraFile = AppUtil.createImageFileWelraTro();

        //checks the platform version
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        } else {
            Uri photoURI =
                    FileProvider.getUriForFile(activity,
                            "in.welratro.parent.provider", cameraFile);
            activity.grantUriPermission(activity.getPackageName(), photoURI,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }

        //grant read and write access to the output uri
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // Start the image capture intent
        try {
            // Launch failures, such as no camera app, are only logged. cameraFile then stays set
            // with no result coming back.
            activity.startActivityForResult(
                    Intent.createChooser(takePictureIntent, "Capture Image"), CAMERA);
        } catch (Exception e) {
            Log.e(TAG, "Intent not found");
        }
    }

    private void imagePick() {
        if (activity == null)
            return;

        //creates an implicit intent to get a photo from gallery
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // CATEGORY_OPENABLE limits results to documents that can be opened as streams.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (isPDFAttach) {
            // setType takes a single value, so the two accepted types are also listed in
            // EXTRA_MIME_TYPES for the picker to honour.
            intent.setType("image/*|application/pdf");
            intent.putExtra(Intent.EXTRA_MIME_TYPES,
                    new String[]{"image/*", "application/pdf"});
        } else
            intent.setType("image/*");

        //grant read and write access to the picked uri
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        try {
            activity.startActivityForResult(Intent.createChooser(intent, "Select"),
                    GALLERY);
        } catch (Exception ignored) {
            Log.e(TAG, "Intent not found");
        }
    }


    public File getCameraFile() {
        return cameraFile;
    }


    @Override
    public void onClick(View v) {
        // Every branch dismisses first; camera and gallery taps then launch their chooser.
        switch (v.getId()) {
            case R.id.layout_gallery_pick:
                dismiss();
                imagePick();
                break;
            case R.id.layout_camera_pick:
                dismiss();
                cameraPick();
                break;
            default:
                dismiss();
        }
    }


    /**
     * Read only when imagePick builds its intent, so it must be set before the gallery option is
     * tapped.
     */
    public void setPDFAttach(boolean isPDFAttach) {
        this.isPDFAttach = isPDFAttach;
    }

}
