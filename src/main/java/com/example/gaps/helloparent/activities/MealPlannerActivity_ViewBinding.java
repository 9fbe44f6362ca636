/*
 * Finds each view that MealPlannerActivity marks with @BindView and assigns it to the matching
 * field, after the base binding has filled the inherited fields. unbind reverses this: it clears
 * every field so the activity no longer points at its views, then hands off to the base unbind.
 * The binding holds its target only between construction and unbind.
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

public class MealPlannerActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. Once it is null, the binding has already been
   * released.
   */
  private MealPlannerActivity target;

  @UiThread
  public MealPlannerActivity_ViewBinding(MealPlannerActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealPlannerActivity_ViewBinding(MealPlannerActivity target, View source) {
    // The base binding runs first, so the inherited view fields are filled before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type. The quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.noEvents = Utils.findRequiredViewAsType(source, R.id.noEvents, "field 'noEvents'", TextView.class);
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
    MealPlannerActivity target = this.target;
    // A second call fails here instead of clearing fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.forward = null;
    target.month = null;
    target.noEvents = null;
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

    // This class clears its own fields before the base class clears the inherited ones, which is
    // the reverse of the constructor order.
    super.unbind();
  }
}
