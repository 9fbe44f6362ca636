/*
 * Fills and clears the four view fields of an AlbumCommentsAdapter.ViewHolder. The constructor
 * finds each id in the row view, failing if it is absent, and casts it to the field's type; unbind
 * sets them all to null.
 */
package in.welratro.parent.view.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AlbumCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumCommentsAdapter.ViewHolder target;

  public AlbumCommentsAdapter$ViewHolder_ViewBinding(AlbumCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.userImage, "field 'userImage'"), R.id.userImage, "field 'userImage'", ImageView.class);
    target.createdBy = Utils.castView(Utils.findRequiredView(source, R.id.createdBy, "field 'createdBy'"), R.id.createdBy, "field 'createdBy'", TextView.class);
    target.publishedAt = Utils.castView(Utils.findRequiredView(source, R.id.publishedAt, "field 'publishedAt'"), R.id.publishedAt, "field 'publishedAt'", TextView.class);
    // The comment field is bound to the blogComment id, so the row layout the adapter inflates
    // must contain that id.
    target.comment = Utils.castView(Utils.findRequiredView(source, R.id.blogComment, "field 'comment'"), R.id.blogComment, "field 'comment'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumCommentsAdapter.ViewHolder target = this.target;
    // Clearing the target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.createdBy = null;
    target.publishedAt = null;
    target.comment = null;
  }
}
