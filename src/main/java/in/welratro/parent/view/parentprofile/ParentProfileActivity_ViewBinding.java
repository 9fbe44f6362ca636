/*
 * Binds the parent profile screen's views to fields of ParentProfileActivity and sends taps on
 * four layout sections to its menu handlers. The constructor finds each view under the given root,
 * checks its type, stores it on the activity, and attaches a debouncing click listener to the four
 * clickable layouts, keeping references to them here. unbind undoes this: it clears the activity's
 * view fields, detaches the listeners, then lets the base navigation binding release its own
 * views. It can run only once per binding.
 */
package in.welratro.parent.view.parentprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class ParentProfileActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null so a second unbind can be detected and rejected.
   */
  private ParentProfileActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other three
   * view fields below.
   */
  private View homeMenuBottomView;

  private View messageMenuBottomView;

  private View childProfileView;

  private View helpView;

  /**
   * Binds against the activity window's decor view, so every id is looked up across the whole
   * window content.
   */
  public ParentProfileActivity_ViewBinding(ParentProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentProfileActivity_ViewBinding(final ParentProfileActivity target, View source) {
    // The base navigation binding runs first, so its views are bound before this screen's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and castView
    // throws if the view is not the expected class; the quoted text names the field in that
    // message.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.user_image, "field 'userImage'"), R.id.user_image, "field 'userImage'", ImageView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
    target.genderImage = Utils.castView(Utils.findRequiredView(source, R.id.genderImage, "field 'genderImage'"), R.id.genderImage, "field 'genderImage'", TextView.class);
    target.gender = Utils.castView(Utils.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'", TextView.class);
    target.dateOfBirth = Utils.castView(Utils.findRequiredView(source, R.id.dateOfBirth, "field 'dateOfBirth'"), R.id.dateOfBirth, "field 'dateOfBirth'", TextView.class);
    target.dateOfAnniversary = Utils.castView(Utils.findRequiredView(source, R.id.dateOfAnniversary, "field 'dateOfAnniversary'"), R.id.dateOfAnniversary, "field 'dateOfAnniversary'", TextView.class);
    target.occupation = Utils.castView(Utils.findRequiredView(source, R.id.occupation, "field 'occupation'"), R.id.occupation, "field 'occupation'", TextView.class);
    target.officeAddress = Utils.castView(Utils.findRequiredView(source, R.id.officeAddress, "field 'officeAddress'"), R.id.officeAddress, "field 'officeAddress'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_child, "field 'recyclerView'"), R.id.recycler_child, "field 'recyclerView'", RecyclerView.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_layout_change, "field 'mAppBarLayout'"), R.id.app_layout_change, "field 'mAppBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The four click targets share one local; each is saved to its own field before the next
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
    homeMenuBottomView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // has run once more, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
    messageMenuBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
    childProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuChildProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    ParentProfileActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, activity code that reads these view fields sees null.
    target.toolbar = null;
    target.userImage = null;
    target.email = null;
    target.genderImage = null;
    target.gender = null;
    target.dateOfBirth = null;
    target.dateOfAnniversary = null;
    target.occupation = null;
    target.officeAddress = null;
    target.recyclerView = null;
    target.mAppBarLayout = null;
    target.collapsingToolbarLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    homeMenuBottomView.setOnClickListener(null);
    homeMenuBottomView = null;
    messageMenuBottomView.setOnClickListener(null);
    messageMenuBottomView = null;
    childProfileView.setOnClickListener(null);
    childProfileView = null;
    helpView.setOnClickListener(null);
    helpView = null;

    // The base binding is cleared last, after this screen's own fields.
    super.unbind();
  }
}
