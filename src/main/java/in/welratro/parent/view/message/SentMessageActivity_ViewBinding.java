/*
 * Binds the views and click handlers that SentMessageActivity declares with annotations onto the
 * activity, and removes them again. The constructor first lets the base navigation binding bind
 * its own members. It then looks up and casts four required fields and attaches debounced click
 * listeners to four bottom-menu views. It keeps those views so that unbind can detach the
 * listeners, and unbind may run only once.
 */
package in.welratro.parent.view.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class SentMessageActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private SentMessageActivity target;

  private View viewHomeMenuBottom;

  private View viewMessageMenuBottom;

  private View viewChildProfile;

  private View viewHelp;

  public SentMessageActivity_ViewBinding(SentMessageActivity target) {
    // Uses the activity's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SentMessageActivity_ViewBinding(final SentMessageActivity target, View source) {
    // The base class binds the navigation members before this class binds the activity's own
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // LinearLayout. The same holds for each field below.
    target.layoutNotMessage = Utils.castView(Utils.findRequiredView(source, R.id.layout_not_message, "field 'layoutNotMessage'"), R.id.layout_not_message, "field 'layoutNotMessage'", LinearLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBarLoadingData, "field 'progressBar'"), R.id.progressBarLoadingData, "field 'progressBar'", ProgressBar.class);
    target.floatingActionButton = Utils.castView(Utils.findRequiredView(source, R.id.fab, "field 'floatingActionButton'"), R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
    // Each menu view is kept in a field only so that unbind can clear its listener; the click is
    // forwarded to the matching activity method.
    view = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
    viewHomeMenuBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
    viewMessageMenuBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
    viewChildProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuChildProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    SentMessageActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNotMessage = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.floatingActionButton = null;

    // Clearing the listeners stops clicks from reaching the activity once it is unbound.
    viewHomeMenuBottom.setOnClickListener(null);
    viewHomeMenuBottom = null;
    viewMessageMenuBottom.setOnClickListener(null);
    viewMessageMenuBottom = null;
    viewChildProfile.setOnClickListener(null);
    viewChildProfile = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;

    // The base navigation bindings are released after this class's own.
    super.unbind();
  }
}
