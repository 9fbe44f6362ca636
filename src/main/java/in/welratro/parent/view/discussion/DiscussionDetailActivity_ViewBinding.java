/*
 * Connects each @BindView field of DiscussionDetailActivity to its view by resource id and clears
 * the fields on unbind. The constructor looks up every field's view under a root view and casts it
 * to the field's declared type. unbind clears the fields once and rejects a second call.
 */
package in.welratro.parent.view.discussion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.utils.ExpandableTextView;

public class DiscussionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private DiscussionDetailActivity target;

  public DiscussionDetailActivity_ViewBinding(DiscussionDetailActivity target) {
    // Uses the window's decor view as the root, so it searches the whole activity layout, the same
    // root that onCreate passes to ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public DiscussionDetailActivity_ViewBinding(DiscussionDetailActivity target, View source) {
    this.target = target;

    // Each assignment finds the view by id under source and casts it to the field's type. The
    // quoted field description appears in the exception when the id is missing from the layout or
    // the view has a different type.
    target.layoutProfileClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_profile_show, "field 'layoutProfileClick'"), R.id.layout_profile_show, "field 'layoutProfileClick'", RelativeLayout.class);
    target.authorImage = Utils.castView(Utils.findRequiredView(source, R.id.authorImage, "field 'authorImage'"), R.id.authorImage, "field 'authorImage'", ImageView.class);
    target.profileText = Utils.castView(Utils.findRequiredView(source, R.id.profileText, "field 'profileText'"), R.id.profileText, "field 'profileText'", TextView.class);
    target.authorName = Utils.castView(Utils.findRequiredView(source, R.id.authorName, "field 'authorName'"), R.id.authorName, "field 'authorName'", TextView.class);
    target.relativeTime = Utils.castView(Utils.findRequiredView(source, R.id.relativeTime, "field 'relativeTime'"), R.id.relativeTime, "field 'relativeTime'", TextView.class);
    target.forumSubject = Utils.castView(Utils.findRequiredView(source, R.id.forumSubject, "field 'forumSubject'"), R.id.forumSubject, "field 'forumSubject'", TextView.class);
    target.categories = Utils.castView(Utils.findRequiredView(source, R.id.categories, "field 'categories'"), R.id.categories, "field 'categories'", TextView.class);
    target.forumBody = Utils.castView(Utils.findRequiredView(source, R.id.forumBody, "field 'forumBody'"), R.id.forumBody, "field 'forumBody'", ExpandableTextView.class);
    // Both RecyclerView fields are filled only with views here; their layout managers and adapters
    // are set by the activity's code.
    target.imagesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.imagesRecycler, "field 'imagesRecyclerView'"), R.id.imagesRecycler, "field 'imagesRecyclerView'", RecyclerView.class);
    target.btnLike = Utils.castView(Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike'"), R.id.btnLike, "field 'btnLike'", TextView.class);
    target.likeCount = Utils.castView(Utils.findRequiredView(source, R.id.likeCount, "field 'likeCount'"), R.id.likeCount, "field 'likeCount'", TextView.class);
    target.btndisLike = Utils.castView(Utils.findRequiredView(source, R.id.btndisLike, "field 'btndisLike'"), R.id.btndisLike, "field 'btndisLike'", TextView.class);
    target.btnComment = Utils.castView(Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment'"), R.id.btnComment, "field 'btnComment'", TextView.class);
    target.btnFollow = Utils.castView(Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow'"), R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.textFollow = Utils.castView(Utils.findRequiredView(source, R.id.textFollow, "field 'textFollow'"), R.id.textFollow, "field 'textFollow'", TextView.class);
    target.btnSort = Utils.castView(Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort'"), R.id.btnSort, "field 'btnSort'", ImageView.class);
    target.textSortBy = Utils.castView(Utils.findRequiredView(source, R.id.textSortBy, "field 'textSortBy'"), R.id.textSortBy, "field 'textSortBy'", TextView.class);
    target.commentsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.commentsRecycler, "field 'commentsRecyclerView'"), R.id.commentsRecycler, "field 'commentsRecyclerView'", RecyclerView.class);
    // The field is named fabComment, but its view is looked up by the fab id.
    target.fabComment = Utils.castView(Utils.findRequiredView(source, R.id.fab, "field 'fabComment'"), R.id.fab, "field 'fabComment'", FloatingActionButton.class);
    // This is the last lookup; once the constructor returns, every listed field refers to a view
    // in the layout.
    target.shareClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_click, "field 'shareClick'"), R.id.layout_share_click, "field 'shareClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable and the field is cleared before the view fields, so
    // a second unbind call always fails right away.
    DiscussionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null stops the activity from holding views from the old layout
    // after unbinding.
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
    target.btnFollow = null;
    target.textFollow = null;
    target.btnSort = null;
    target.textSortBy = null;
    target.commentsRecyclerView = null;
    target.fabComment = null;
    target.shareClick = null;
  }
}
