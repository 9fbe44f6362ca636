/*
 * Finds the views of a single discussion's detail screen under a root view and stores them in
 * fields of a DiscussionDetailActivity. The constructor first has BaseActivity_ViewBinding bind
 * the inherited views. It then binds the author header, subject, categories, expandable body,
 * image list, like/dislike/comment/follow/sort controls, comment list, floating button, time icon
 * and share area. unbind nulls this class's fields, then defers to the parent. Each instance can
 * be unbound only once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.utility.ExpandableTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DiscussionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept for unbind. It is null after unbinding, which marks the bindings as cleared.
   */
  private DiscussionDetailActivity target;

  @UiThread
  public DiscussionDetailActivity_ViewBinding(DiscussionDetailActivity target) {
    // Searches the window's decor view, so the layout must already be inflated into the activity
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussionDetailActivity_ViewBinding(DiscussionDetailActivity target, View source) {
    // Parent bindings are made first, so they exist before these fields are filled.
    super(target, source);

    this.target = target;

    // Each ButterKnife lookup throws IllegalStateException, naming the field in quotes, if the id
    // is absent under source or the view is not of the stated class.
    target.layoutProfileClick = Utils.findRequiredViewAsType(source, R.id.layout_profile_show, "field 'layoutProfileClick'", RelativeLayout.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.authorImage, "field 'authorImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.relativeTime = Utils.findRequiredViewAsType(source, R.id.relativeTime, "field 'relativeTime'", TextView.class);
    target.forumSubject = Utils.findRequiredViewAsType(source, R.id.forumSubject, "field 'forumSubject'", TextView.class);
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", TextView.class);
    // The body must be an ExpandableTextView in the layout; a plain TextView with this id fails
    // the cast.
    target.forumBody = Utils.findRequiredViewAsType(source, R.id.forumBody, "field 'forumBody'", ExpandableTextView.class);
    target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagesRecycler, "field 'imagesRecyclerView'", RecyclerView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.btndisLike = Utils.findRequiredViewAsType(source, R.id.btndisLike, "field 'btndisLike'", TextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.textFollow = Utils.findRequiredViewAsType(source, R.id.textFollow, "field 'textFollow'", TextView.class);
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.btnSort, "field 'btnSort'", TextView.class);
    target.textSortBy = Utils.findRequiredViewAsType(source, R.id.textSortBy, "field 'textSortBy'", TextView.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentsRecycler, "field 'commentsRecyclerView'", RecyclerView.class);
    // R.id.fab is the same id that DiscussionActivity binds as its create button. Here it is
    // looked up only within this screen's source, and it is stored as fabComment.
    target.fabComment = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabComment'", FloatingActionButton.class);
    target.icon_time = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'icon_time'", TextView.class);
    target.shareClick = Utils.findRequiredViewAsType(source, R.id.layout_share_click, "field 'shareClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscussionDetailActivity target = this.target;
    // Guards against double unbinding; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of these views, so any later access to these
    // fields would dereference null.
    target.layoutProfileClick = null;
    target.authorImage = null;
    target.profileText = null;
    target.authorName = null;
    target.relativeTime = null;
    target.forumSubject = null;
    target.categories = null;
    target.forumBody = null;
    target.imagesRecyclerView = null;
    target.btnLike = null;
    target.likeCount = null;
    target.btndisLike = null;
    target.btnComment = null;
    target.commentCount = null;
    target.btnFollow = null;
    target.textFollow = null;
    target.btnSort = null;
    target.textSortBy = null;
    target.commentsRecyclerView = null;
    target.fabComment = null;
    target.icon_time = null;
    target.shareClick = null;

    // The parent unbinds last, the reverse of the order in the constructor.
    super.unbind();
  }
}
