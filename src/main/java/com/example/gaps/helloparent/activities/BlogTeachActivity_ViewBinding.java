/*
 * Binds the views of the BlogTeachActivity layout to that activity's fields through Butter Knife,
 * and clears them again. The constructor looks up each view by resource id under a root view,
 * checks that it has the declared type, and assigns it to the matching field. unbind sets the same
 * fields to null and then passes control to the superclass binding. Both steps are meant to run on
 * the UI thread. unbind may run only once per binding, because the stored target is what shows the
 * fields are still bound.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class BlogTeachActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * The activity whose fields are bound. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private BlogTeachActivity target;

  /**
   * Searches the whole window, because the decor view is the root of the activity's view
   * hierarchy. This works only after the activity has set its content view; otherwise the required
   * lookups below fail.
   */
  @UiThread
  public BlogTeachActivity_ViewBinding(BlogTeachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogTeachActivity_ViewBinding(BlogTeachActivity target, View source) {
    // The superclass binding gets the same target and root before any field here is assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws if no view with the id exists under source or if the view is not of the
    // given class. The quoted text names the field in that error. If one lookup fails, the fields
    // assigned before it stay set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layoutTag'", RelativeLayout.class);
    target.layoutFitlerClick = Utils.findRequiredViewAsType(source, R.id.layout_filter_click, "field 'layoutFitlerClick'", LinearLayout.class);
    target.txtSaveTag = Utils.findRequiredViewAsType(source, R.id.txt_save_tag, "field 'txtSaveTag'", TextView.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_tag, "field 'recyclerViewTag'", RecyclerView.class);
    // This view must be a TextViewAwesomeWebFont for the typed lookup to succeed, while the other
    // menu icons only need to be TextViews.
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
    target.txtDiscussionNoti = Utils.findRequiredViewAsType(source, R.id.txt_discussion_notification, "field 'txtDiscussionNoti'", TextView.class);
    target.txtTimeLineNoti = Utils.findRequiredViewAsType(source, R.id.txt_timeline_notification, "field 'txtTimeLineNoti'", TextView.class);
    target.txtMessageNoti = Utils.findRequiredViewAsType(source, R.id.txt_message_notification, "field 'txtMessageNoti'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogTeachActivity target = this.target;
    // Stops a second unbind, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity even while the rest of
    // the method runs.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.layoutContainer = null;
    target.layoutTag = null;
    target.layoutFitlerClick = null;
    target.txtSaveTag = null;
    target.recyclerViewTag = null;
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
    target.txtDiscussionNoti = null;
    target.txtTimeLineNoti = null;
    target.txtMessageNoti = null;

    // Superclass fields are released after this class's own, the reverse of the constructor, where
    // the superclass binding was built first.
    super.unbind();
  }
}
