/*
 * Binds AlbumActivity's recycler and empty-text views from a root view after the base class has
 * bound its own views, and clears them again on unbind.
 */
package in.welratro.parent.view.album;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class AlbumActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private AlbumActivity target;

  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // both views.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.noImages = Utils.castView(Utils.findRequiredView(source, R.id.textNoImages, "field 'noImages'"), R.id.textNoImages, "field 'noImages'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind fails because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noImages = null;

    // The base class clears its own bindings after this class's fields.
    super.unbind();
  }
}
