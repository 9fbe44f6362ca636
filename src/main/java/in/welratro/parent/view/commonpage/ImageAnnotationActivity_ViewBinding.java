/*
 * Copies the annotation screen's views into an ImageAnnotationActivity's fields and later clears
 * them. The constructor finds each view by resource id under a source view, casts it to the
 * field's type and stores it on the target. unbind nulls those same fields and drops the target,
 * so it works only once per binding. A second call throws.
 */
package in.welratro.parent.view.commonpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ImageAnnotationActivity_ViewBinding implements Unbinder {
  private ImageAnnotationActivity target;

  public ImageAnnotationActivity_ViewBinding(ImageAnnotationActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ImageAnnotationActivity_ViewBinding(ImageAnnotationActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and castView throws if the view is the wrong
    // class. The quoted field name appears in either error, so a layout mismatch fails here rather
    // than later on a null field.
    target.imgSend = Utils.castView(
        Utils.findRequiredView(source, R.id.imgSend, "field 'imgSend'"), R.id.imgSend, "field 'imgSend'", ImageView.class);
    target.imgSave = Utils.castView(
        Utils.findRequiredView(source, R.id.imgSave, "field 'imgSave'"), R.id.imgSave, "field 'imgSave'", ImageView.class);
    target.imgClose = Utils.castView(
        Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose'"), R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.mPhotoEditorView = Utils.castView(
        Utils.findRequiredView(source, R.id.photoEditorView, "field 'mPhotoEditorView'"), R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    target.mTxtCurrentTool = Utils.castView(
        Utils.findRequiredView(source, R.id.txtCurrentTool, "field 'mTxtCurrentTool'"), R.id.txtCurrentTool, "field 'mTxtCurrentTool'", TextView.class);
    target.mRvTools = Utils.castView(
        Utils.findRequiredView(source, R.id.rvConstraintTools, "field 'mRvTools'"), R.id.rvConstraintTools, "field 'mRvTools'", RecyclerView.class);
    target.mRvFilters = Utils.castView(
        Utils.findRequiredView(source, R.id.rvFilterView, "field 'mRvFilters'"), R.id.rvFilterView, "field 'mRvFilters'", RecyclerView.class);
    target.mRootView = Utils.castView(
        Utils.findRequiredView(source, R.id.rootView, "field 'mRootView'"), R.id.rootView, "field 'mRootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ImageAnnotationActivity target = this.target;
    // Clearing the target first means a repeated unbind is caught here instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSend = null;
    target.imgSave = null;
    target.imgClose = null;
    target.mPhotoEditorView = null;
    target.mTxtCurrentTool = null;
    target.mRvTools = null;
    target.mRvFilters = null;
    target.mRootView = null;
  }
}
