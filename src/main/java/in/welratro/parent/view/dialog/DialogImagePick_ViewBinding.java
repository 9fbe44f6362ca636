/*
 * Finds the camera and gallery LinearLayouts of a DialogImagePick in its window's decor view and
 * assigns them to the dialog's fields, then clears both on unbind. findRequiredView throws if
 * either id is missing from the layout.
 */
package in.welratro.parent.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogImagePick_ViewBinding implements Unbinder {
    private DialogImagePick target;

    public DialogImagePick_ViewBinding(DialogImagePick target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogImagePick_ViewBinding(DialogImagePick target, View source) {
        this.target = target;

        target.layoutCameraClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_camera_pick, "field 'layoutCameraClick'"), R.id.layout_camera_pick, "field 'layoutCameraClick'", LinearLayout.class);
        target.layoutGalleryClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_gallery_pick, "field 'layoutGalleryClick'"), R.id.layout_gallery_pick, "field 'layoutGalleryClick'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogImagePick target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any second unbind call fail fast with
        // IllegalStateException.
        this.target = null;

        target.layoutCameraClick = null;
        target.layoutGalleryClick = null;
    }
}
