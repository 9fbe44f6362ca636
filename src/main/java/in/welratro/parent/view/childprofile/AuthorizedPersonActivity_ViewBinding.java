/*
 * Fills the activity's three public view fields by id lookup and type cast, from the window decor
 * view or from a given root view. unbind clears them again and can run only once.
 */
package in.welratro.parent.view.childprofile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AuthorizedPersonActivity_ViewBinding implements Unbinder {
  private AuthorizedPersonActivity target;

  public AuthorizedPersonActivity_ViewBinding(AuthorizedPersonActivity target) {
    // The one-argument form searches the whole window, the same root onCreate passes to
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizedPersonActivity_ViewBinding(AuthorizedPersonActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view is not the
    // expected class.
    target.fabCreate = Utils.castView(Utils.findRequiredView(source, R.id.fab, "field 'fabCreate'"), R.id.fab, "field 'fabCreate'", FloatingActionButton.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.txtNotFound = Utils.castView(Utils.findRequiredView(source, R.id.txt_not_found, "field 'txtNotFound'"), R.id.txt_not_found, "field 'txtNotFound'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthorizedPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabCreate = null;
    target.recyclerView = null;
    target.txtNotFound = null;
  }
}
