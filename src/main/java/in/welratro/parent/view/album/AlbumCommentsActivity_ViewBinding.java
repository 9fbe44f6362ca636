/*
 * Binds the four view fields of AlbumCommentsActivity and clears them again. The constructor looks
 * up each id in the source view and casts it to the field's type. unbind sets every field back to
 * null.
 */
package in.welratro.parent.view.album;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AlbumCommentsActivity_ViewBinding implements Unbinder {
  private AlbumCommentsActivity target;

  public AlbumCommentsActivity_ViewBinding(AlbumCommentsActivity target) {
    // Uses the activity's decor view as the source, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumCommentsActivity_ViewBinding(AlbumCommentsActivity target, View source) {
    this.target = target;

    target.editComment = Utils.castView(Utils.findRequiredView(source, R.id.edt_comment, "field 'editComment'"), R.id.edt_comment, "field 'editComment'", EditText.class);
    target.recycleview = Utils.castView(Utils.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.noComments = Utils.castView(Utils.findRequiredView(source, R.id.noComments, "field 'noComments'"), R.id.noComments, "field 'noComments'", TextView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AlbumCommentsActivity target = this.target;
    // unbind may run only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editComment = null;
    target.recycleview = null;
    target.noComments = null;
    target.progressBar = null;
  }
}
