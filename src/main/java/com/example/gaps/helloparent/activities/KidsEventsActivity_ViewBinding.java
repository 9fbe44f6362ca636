/*
 * Connects the view fields of KidsEventsActivity to views found by id in its layout, and later
 * releases them. The one-argument constructor searches the activity's whole window and hands off
 * to the two-argument constructor. That constructor first lets the base navigation binding fill
 * its own fields, then looks up each id and assigns the view to the matching activity field.
 * unbind reverses this: it clears every field it set, then calls the superclass unbind, and may
 * run only once per binding.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;
import in.welratro.parent.view.customview.TextViewAwesomeWebFont;

public class KidsEventsActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private KidsEventsActivity target;

  @UiThread
  public KidsEventsActivity_ViewBinding(KidsEventsActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set as the
    // content view when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KidsEventsActivity_ViewBinding(KidsEventsActivity target, View source) {
    // The base navigation binding runs before any field here is assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name appears in that error, so renaming or retyping a view in the
    // layout breaks construction at once.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.noEvents = Utils.findRequiredViewAsType(source, R.id.noEvents, "field 'noEvents'", TextView.class);
    target.txtPermission = Utils.findRequiredViewAsType(source, R.id.txt_permission, "field 'txtPermission'", TextView.class);
    target.txtNearYou = Utils.findRequiredViewAsType(source, R.id.txt_near_you, "field 'txtNearYou'", TextView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", RelativeLayout.class);
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    target.txtFilterAgeBy = Utils.findRequiredViewAsType(source, R.id.txt_filter_age_by, "field 'txtFilterAgeBy'", TextView.class);
    target.txtFilterTopicBy = Utils.findRequiredViewAsType(source, R.id.txt_filter_topic_by, "field 'txtFilterTopicBy'", TextView.class);
    target.txtSaveTag = Utils.findRequiredViewAsType(source, R.id.txt_save_tag, "field 'txtSaveTag'", TextView.class);
    // Only this icon must be the custom TextViewAwesomeWebFont class; the other icon fields accept
    // any TextView, subclasses included.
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
    KidsEventsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a repeated call fails at the guard
    // above instead of clearing again.
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.forward = null;
    target.month = null;
    target.noEvents = null;
    target.txtPermission = null;
    target.txtNearYou = null;
    target.layoutFilter = null;
    target.recyclerViewFilter = null;
    target.txtFilterAgeBy = null;
    target.txtFilterTopicBy = null;
    target.txtSaveTag = null;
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

    // The superclass unbind runs last, the reverse of construction, where it ran first.
    super.unbind();
  }
}
