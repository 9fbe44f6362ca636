/*
 * Connects TimeLineActivity to its layout. After the base navigation binding runs, it finds twelve
 * views by id and assigns them to the activity's fields. It then attaches debounced click
 * listeners to the four bottom menu areas, each calling the matching activity method. unbind
 * reverses this by nulling the fields, detaching each listener and finally unbinding the base
 * part.
 */
package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class TimeLineActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private TimeLineActivity target;

  private View viewHomeMenuBottom;

  private View viewMessageMenuBottom;

  private View viewChildProfile;

  private View viewHelp;

  public TimeLineActivity_ViewBinding(TimeLineActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TimeLineActivity_ViewBinding(final TimeLineActivity target, View source) {
    // The base binding runs first, so the base fields are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.layoutMain = Utils.castView(Utils.findRequiredView(source, R.id.relativeLayout, "field 'layoutMain'"), R.id.relativeLayout, "field 'layoutMain'", RelativeLayout.class);
    target.txtGalleryClick = Utils.castView(Utils.findRequiredView(source, R.id.txt_gallery_click, "field 'txtGalleryClick'"), R.id.txt_gallery_click, "field 'txtGalleryClick'", TextView.class);
    target.txtCameraClick = Utils.castView(Utils.findRequiredView(source, R.id.txt_camera_click, "field 'txtCameraClick'"), R.id.txt_camera_click, "field 'txtCameraClick'", TextView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressbar_timeline, "field 'progressBar'"), R.id.progressbar_timeline, "field 'progressBar'", FrameLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_time_line, "field 'recyclerView'"), R.id.recycler_time_line, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewBirthDay = Utils.castView(Utils.findRequiredView(source, R.id.recycleview_birthday, "field 'recyclerViewBirthDay'"), R.id.recycleview_birthday, "field 'recyclerViewBirthDay'", RecyclerView.class);
    target.txtThankYouClick = Utils.castView(Utils.findRequiredView(source, R.id.txt_thank_you_click, "field 'txtThankYouClick'"), R.id.txt_thank_you_click, "field 'txtThankYouClick'", TextView.class);
    target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.img_user, "field 'userImage'"), R.id.img_user, "field 'userImage'", ImageView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutFeature = Utils.castView(Utils.findRequiredView(source, R.id.layout_feature, "field 'layoutFeature'"), R.id.layout_feature, "field 'layoutFeature'", LinearLayout.class);
    target.txtFeatureDisable = Utils.castView(Utils.findRequiredView(source, R.id.txt_feature_disable, "field 'txtFeatureDisable'"), R.id.txt_feature_disable, "field 'txtFeatureDisable'", TextView.class);
    target.txtFeatureEnable = Utils.castView(Utils.findRequiredView(source, R.id.txt_feature_enable, "field 'txtFeatureEnable'"), R.id.txt_feature_enable, "field 'txtFeatureEnable'", TextView.class);
    // Each menu view is kept in a field because unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
    viewHomeMenuBottom = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap calls menuHomeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
    viewMessageMenuBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
    viewChildProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuChildProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimeLineActivity target = this.target;
    // Clearing target first makes a second unbind throw before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.txtGalleryClick = null;
    target.txtCameraClick = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.recyclerViewBirthDay = null;
    target.txtThankYouClick = null;
    target.userImage = null;
    target.swipeRefreshLayout = null;
    target.layoutFeature = null;
    target.txtFeatureDisable = null;
    target.txtFeatureEnable = null;

    // The listeners are removed so these views no longer call into the activity after unbinding.
    viewHomeMenuBottom.setOnClickListener(null);
    viewHomeMenuBottom = null;
    viewMessageMenuBottom.setOnClickListener(null);
    viewMessageMenuBottom = null;
    viewChildProfile.setOnClickListener(null);
    viewChildProfile = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;

    // The base part is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
