/*
 * ButterKnife view binding for AlbumImagesActivity: the constructors look up the recycler and
 * description views by id, cast them and assign them to the activity's fields, and unbind clears
 * them again. The one-argument constructor searches the window's decor view.
 */
package in.welratro.parent.view.album;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AlbumImagesActivity_ViewBinding implements Unbinder {
  private AlbumImagesActivity target;

  public AlbumImagesActivity_ViewBinding(AlbumImagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumImagesActivity_ViewBinding(AlbumImagesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumImagesActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.description = null;
  }
}
