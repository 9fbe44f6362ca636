/*
 * Populates MyProfileActivity's fields with views from its profile layout and clears them again on
 * unbind. The layout must supply a header image and a scroll container, profile text fields, a
 * children list, a points block, and timeline and discussion sections that each have a "more"
 * label and a list. It must also supply a five-entry bottom menu with its home label and three
 * notification views. Construction first runs the navigation parent binding, then resolves each id
 * in turn, throwing on the first view that is missing or of the wrong class. unbind may run once
 * per binding: it nulls the target reference, then every field, then defers to the parent.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.textview.TextViewRegularFont;

public class MyProfileActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Non-null exactly while the activity is bound; unbind tests and clears it to reject a second
   * call.
   */
  private MyProfileActivity target;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Root lookups at the window's decor view, which works only after the activity's content view
    // has been set; called earlier, the first lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    // Parent bindings are resolved before this class's, so a missing navigation view aborts
    // construction before any profile field is assigned.
    super(target, source);

    this.target = target;

    // Every lookup here is required; if an id is absent or its view cannot be cast,
    // IllegalStateException quotes the field description, and fields already assigned above remain
    // set.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // The view under scrollview must be a NestedScrollView or a subclass, since the cast is
    // checked against that class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // genderImage is requested as a TextView, so the layout must hold a TextView (or subclass)
    // under this id for the cast to pass.
    target.genderImage = Utils.findRequiredViewAsType(source, R.id.genderImage, "field 'genderImage'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirth'", TextView.class);
    target.dateOfAnniversary = Utils.findRequiredViewAsType(source, R.id.dateOfAnniversary, "field 'dateOfAnniversary'", TextView.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
    target.officeAddress = Utils.findRequiredViewAsType(source, R.id.officeAddress, "field 'officeAddress'", TextView.class);
    // The children list comes from recycler_child, not an id named after the field; the timeline
    // and discussion lists below use recycler_time_line and recycler_discussion.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_child, "field 'recyclerView'", RecyclerView.class);
    target.layoutLevel = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'layoutLevel'", LinearLayout.class);
    // These three points views must be TextViewRegularFont in the layout; a plain TextView under
    // any of their ids fails the cast.
    target.txtPointStatus = Utils.findRequiredViewAsType(source, R.id.txt_point_status, "field 'txtPointStatus'", TextViewRegularFont.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoints'", TextViewRegularFont.class);
    target.txtYouAre = Utils.findRequiredViewAsType(source, R.id.txt_you_are, "field 'txtYouAre'", TextViewRegularFont.class);
    target.layoutTimeline = Utils.findRequiredViewAsType(source, R.id.layout_timeline, "field 'layoutTimeline'", RelativeLayout.class);
    // Each of the timeline and discussion sections binds a container, a "more" label and a list,
    // so removing any one of these views from the layout breaks construction.
    target.txtTimelineMore = Utils.findRequiredViewAsType(source, R.id.txt_timeline_more, "field 'txtTimelineMore'", TextView.class);
    target.recyclerViewTimeline = Utils.findRequiredViewAsType(source, R.id.recycler_time_line, "field 'recyclerViewTimeline'", RecyclerView.class);
    target.layoutDiscussion = Utils.findRequiredViewAsType(source, R.id.layout_discussion, "field 'layoutDiscussion'", RelativeLayout.class);
    target.txtDiscussionMore = Utils.findRequiredViewAsType(source, R.id.txt_discussion_more, "field 'txtDiscussionMore'", TextView.class);
    target.recyclerViewDiscussion = Utils.findRequiredViewAsType(source, R.id.recycler_discussion, "field 'recyclerViewDiscussion'", RecyclerView.class);
    // As with the points views, the home icon requires the custom TextViewAwesomeWebFont class,
    // while the other four icons accept any TextView.
    target.txtIconHome = Utils.findRequiredViewAsType(source, R.id.txt_icon_home_menu, "field 'txtIconHome'", TextViewAwesomeWebFont.class);
    target.txtIconMessage = Utils.findRequiredViewAsType(source, R.id.txt_icon_message_menu, "field 'txtIconMessage'", TextView.class);
    target.txtIconDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_icon_discussion_menu, "field 'txtIconDiscussion'", TextView.class);
    target.txtIconTimeline = Utils.findRequiredViewAsType(source, R.id.txt_icon_timeline_menu, "field 'txtIconTimeline'", TextView.class);
    target.txtIconBlog = Utils.findRequiredViewAsType(source, R.id.txt_icon_blog_menu, "field 'txtIconBlog'", TextView.class);
    // The five bottom containers are bound by id, and the blog one is read from
    // layout_articles_menu_bottom.
    target.messageBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_message_menu_bottom, "field 'messageBottomMenu'", LinearLayout.class);
    target.discussionBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_discussion_menu_bottom, "field 'discussionBottomMenu'", LinearLayout.class);
    target.homeBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_home_menu_bottom, "field 'homeBottomMenu'", LinearLayout.class);
    target.timelineBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_timeline_menu_bottom, "field 'timelineBottomMenu'", LinearLayout.class);
    target.blogBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_articles_menu_bottom, "field 'blogBottomMenu'", LinearLayout.class);
    // Only the home label is bound here; the notification views that follow are plain TextViews.
    target.txtHomeMenu = Utils.findRequiredViewAsType(source, R.id.txt_home_menu, "field 'txtHomeMenu'", TextView.class);
    target.txtDiscussionNoti = Utils.findRequiredViewAsType(source, R.id.txt_discussion_notification, "field 'txtDiscussionNoti'", TextView.class);
    target.txtTimeLineNoti = Utils.findRequiredViewAsType(source, R.id.txt_timeline_notification, "field 'txtTimeLineNoti'", TextView.class);
    target.txtMessageNoti = Utils.findRequiredViewAsType(source, R.id.txt_message_notification, "field 'txtMessageNoti'", TextView.class);
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // Throws on a second unbind rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields so that the binding counts as spent from this
    // point on.
    this.target = null;

    // All fields are nulled in binding order; activity code running after unbind will see null in
    // each of them.
    target.background = null;
    target.scrollView = null;
    target.email = null;
    target.genderImage = null;
    target.gender = null;
    target.dateOfBirth = null;
    target.dateOfAnniversary = null;
    target.occupation = null;
    target.officeAddress = null;
    target.recyclerView = null;
    target.layoutLevel = null;
    target.txtPointStatus = null;
    target.txtPoints = null;
    target.txtYouAre = null;
    target.layoutTimeline = null;
    target.txtTimelineMore = null;
    target.recyclerViewTimeline = null;
    target.layoutDiscussion = null;
    target.txtDiscussionMore = null;
    target.recyclerViewDiscussion = null;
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

    // The navigation parent clears its own fields last, the reverse of the constructor's order.
    super.unbind();
  }
}
