/*
 * Binds the close icon and the image of DialogAssessmentImageZoom to their views, and sets both
 * fields back to null on unbind.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogAssessmentImageZoom_ViewBinding implements Unbinder {
    private DialogAssessmentImageZoom target;

    public DialogAssessmentImageZoom_ViewBinding(DialogAssessmentImageZoom target) {
        // With no explicit root, the target's window decor view is searched, so the layout must
        // already be set on that window.
        this(target, target.getWindow().getDecorView());
    }

    public DialogAssessmentImageZoom_ViewBinding(DialogAssessmentImageZoom target, View source) {
        this.target = target;

        // Both ids must exist in source and be ImageViews; otherwise binding throws.
        target.txtCancelClick = Utils.castView(Utils.findRequiredView(source, R.id.txt_cancel_click, "field 'txtCancelClick'"), R.id.txt_cancel_click, "field 'txtCancelClick'", ImageView.class);
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DialogAssessmentImageZoom target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCancelClick = null;
        target.imageView = null;
    }
}
