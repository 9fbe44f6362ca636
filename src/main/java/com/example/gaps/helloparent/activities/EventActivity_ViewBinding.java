/*
 * Connects EventActivity's view fields to the views in its layout and later releases them. The
 * constructor runs the base-class binding first, then looks up each view by id and assigns it to
 * the activity. unbind nulls every field it set and then calls the base unbind. An instance can be
 * unbound only once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class EventActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * The activity whose fields were filled; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // With no source view given, the whole window's decor view is searched, so the content view
    // must already be set, as it is in onCreate where binding follows setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(EventActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has another type, so a layout change that drops one of these ids stops the screen
    // at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.noEvents = Utils.findRequiredViewAsType(source, R.id.noEvents, "field 'noEvents'", TextView.class);
    target.txtPermission = Utils.findRequiredViewAsType(source, R.id.txt_permission, "field 'txtPermission'", TextView.class);
    target.txtNearYou = Utils.findRequiredViewAsType(source, R.id.txt_near_you, "field 'txtNearYou'", TextView.class);
    target.layoutTagHide = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layoutTagHide'", LinearLayout.class);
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
    EventActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.forward = null;
    target.month = null;
    target.noEvents = null;
    target.txtPermission = null;
    target.txtNearYou = null;
    target.layoutTagHide = null;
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

    // The base-class fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
