/*
 * Looks up the views of the timeline screen, including its bottom navigation menu and notification
 * badges, and stores them in fields of TimeLineActivity, then clears them on unbind. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * first lets BaseNavigationActivity_ViewBinding bind the inherited navigation fields, then
 * resolves each id in source. unbind clears this class's fields before handing over to the base
 * class, and a second call throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class TimeLineActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; the null value is what makes a repeated unbind fail.
   */
  private TimeLineActivity target;

  /**
   * Uses the whole window as the search root, so the activity's layout must already be set when
   * this runs.
   */
  @UiThread
  public TimeLineActivity_ViewBinding(TimeLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLineActivity_ViewBinding(TimeLineActivity target, View source) {
    // Runs first so the inherited fields are bound before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or its view cannot be cast to the
    // requested type; the quoted field name appears in that error. So after construction none of
    // these fields is null.
    target.txtGalleryClick = Utils.findRequiredViewAsType(source, R.id.txt_gallery_click, "field 'txtGalleryClick'", TextView.class);
    target.txtCameraClick = Utils.findRequiredViewAsType(source, R.id.txt_camera_click, "field 'txtCameraClick'", TextView.class);
    // The progress indicator is requested as a FrameLayout, so the view with this id must be a
    // FrameLayout or a subclass of it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_timeline, "field 'progressBar'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_time_line, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewBirthDay = Utils.findRequiredViewAsType(source, R.id.recycleview_birthday, "field 'recyclerViewBirthDay'", RecyclerView.class);
    target.txtThankYouClick = Utils.findRequiredViewAsType(source, R.id.txt_thank_you_click, "field 'txtThankYouClick'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'userImage'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutFeature = Utils.findRequiredViewAsType(source, R.id.layout_feature, "field 'layoutFeature'", LinearLayout.class);
    target.txtFeatureDisable = Utils.findRequiredViewAsType(source, R.id.txt_feature_disable, "field 'txtFeatureDisable'", TextView.class);
    target.txtFeatureEnable = Utils.findRequiredViewAsType(source, R.id.txt_feature_enable, "field 'txtFeatureEnable'", TextView.class);
    // Only this menu icon is requested as TextViewAwesomeWebFont; the other menu icons only need
    // to be TextViews.
    target.txtIconHome = Utils.findRequiredViewAsType(source, R.id.txt_icon_home_menu, "field 'txtIconHome'", TextViewAwesomeWebFont.class);
    target.txtIconMessage = Utils.findRequiredViewAsType(source, R.id.txt_icon_message_menu, "field 'txtIconMessage'", TextView.class);
    target.txtIconDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_icon_discussion_menu, "field 'txtIconDiscussion'", TextView.class);
    target.txtIconTimeline = Utils.findRequiredViewAsType(source, R.id.txt_icon_timeline_menu, "field 'txtIconTimeline'", TextView.class);
    target.txtIconBlog = Utils.findRequiredViewAsType(source, R.id.txt_icon_blog_menu, "field 'txtIconBlog'", TextView.class);
    target.messageBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_message_menu_bottom, "field 'messageBottomMenu'", LinearLayout.class);
    target.discussionBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_discussion_menu_bottom, "field 'discussionBottomMenu'", LinearLayout.class);
    target.homeBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_home_menu_bottom, "field 'homeBottomMenu'", LinearLayout.class);
    target.timelineBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_timeline_menu_bottom, "field 'timelineBottomMenu'", LinearLayout.class);
    target.blogBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_articles_menu_bottom, "field 'blogBottomMenu'", LinearLayout.class);
    target.txtHomeMenu = Utils.findRequiredViewAsType(source, R.id.txt_home_menu, "field 'txtHomeMenu'", TextView.class);
    target.txtTimelineMenu = Utils.findRequiredViewAsType(source, R.id.txt_timeline_menu, "field 'txtTimelineMenu'", TextView.class);
    target.txtDiscussionNoti = Utils.findRequiredViewAsType(source, R.id.txt_discussion_notification, "field 'txtDiscussionNoti'", TextView.class);
    target.txtTimeLineNoti = Utils.findRequiredViewAsType(source, R.id.txt_timeline_notification, "field 'txtTimeLineNoti'", TextView.class);
    target.txtMessageNoti = Utils.findRequiredViewAsType(source, R.id.txt_message_notification, "field 'txtMessageNoti'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeLineActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first; the fields are still cleared through the local copy.
    this.target = null;

    // Clears exactly the fields set by the constructor, so the activity no longer holds these
    // views.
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
    target.txtIconHome = null;
    target.txtIconMessage = null;
    target.txtIconDiscussion = null;
    target.txtIconTimeline = null;
    target.txtIconBlog = null;
    target.messageBottomMenu = null;
    target.discussionBottomMenu = null;
    target.homeBottomMenu = null;
    target.timelineBottomMenu = null;
    target.blogBottomMenu = null;
    target.txtHomeMenu = null;
    target.txtTimelineMenu = null;
    target.txtDiscussionNoti = null;
    target.txtTimeLineNoti = null;
    target.txtMessageNoti = null;

    // The base fields are cleared last, the reverse of the order used during construction.
    super.unbind();
  }
}
