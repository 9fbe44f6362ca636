/*
 * Connects each view field of a comment row holder to the view with the matching id in the row's
 * root view, and disconnects them on unbind. Every id is required: Utils.findRequiredView and
 * Utils.castView make a missing view or a different widget class fail while the holder is built.
 * unbind nulls the same fields and throws if it is called a second time.
 */
package in.welratro.parent.view.discussion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.utils.ExpandableTextView;

public class DiscussionCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings cleared.
   */
  private DiscussionCommentsAdapter.ViewHolder target;

  public DiscussionCommentsAdapter$ViewHolder_ViewBinding(DiscussionCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from the layout ids here: img_author_image fills authorImage and
    // name_caps_show fills authorNameCaps. A rename on either side must be mirrored on this line.
    target.authorImage = Utils.castView(Utils.findRequiredView(source, R.id.img_author_image, "field 'authorImage'"), R.id.img_author_image, "field 'authorImage'", ImageView.class);
    target.authorNameCaps = Utils.castView(Utils.findRequiredView(source, R.id.name_caps_show, "field 'authorNameCaps'"), R.id.name_caps_show, "field 'authorNameCaps'", TextView.class);
    target.authorName = Utils.castView(Utils.findRequiredView(source, R.id.authorName, "field 'authorName'"), R.id.authorName, "field 'authorName'", TextView.class);
    target.txtLabel = Utils.castView(Utils.findRequiredView(source, R.id.txt_label, "field 'txtLabel'"), R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.icon_time = Utils.castView(Utils.findRequiredView(source, R.id.icon_time, "field 'icon_time'"), R.id.icon_time, "field 'icon_time'", TextView.class);
    target.relativeTime = Utils.castView(Utils.findRequiredView(source, R.id.relativeTime, "field 'relativeTime'"), R.id.relativeTime, "field 'relativeTime'", TextView.class);
    // The comment body view must be an ExpandableTextView in adapter_forum_comments, or this cast
    // fails.
    target.forumBody = Utils.castView(Utils.findRequiredView(source, R.id.forumBody, "field 'forumBody'"), R.id.forumBody, "field 'forumBody'", ExpandableTextView.class);
    target.btnReply = Utils.castView(Utils.findRequiredView(source, R.id.btnReply, "field 'btnReply'"), R.id.btnReply, "field 'btnReply'", TextView.class);
    target.textReply = Utils.castView(Utils.findRequiredView(source, R.id.textReply, "field 'textReply'"), R.id.textReply, "field 'textReply'", TextView.class);
    target.btnLike = Utils.castView(Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike'"), R.id.btnLike, "field 'btnLike'", TextView.class);
    target.btnDisLike = Utils.castView(Utils.findRequiredView(source, R.id.btndisLike, "field 'btnDisLike'"), R.id.btndisLike, "field 'btnDisLike'", TextView.class);
    target.likeCount = Utils.castView(Utils.findRequiredView(source, R.id.likeCount, "field 'likeCount'"), R.id.likeCount, "field 'likeCount'", TextView.class);
    // Both nested lists must be RecyclerView widgets, because the adapter sets a layout manager
    // and an adapter on imagesRecycler.
    target.imagesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.imagesRecycler, "field 'imagesRecyclerView'"), R.id.imagesRecycler, "field 'imagesRecyclerView'", RecyclerView.class);
    target.replyRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.replyRecycler, "field 'replyRecyclerView'"), R.id.replyRecycler, "field 'replyRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscussionCommentsAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this step no holder field refers to the row's views.
    target.authorImage = null;
    target.authorNameCaps = null;
    target.authorName = null;
    target.txtLabel = null;
    target.icon_time = null;
    target.relativeTime = null;
    target.forumBody = null;
    target.btnReply = null;
    target.textReply = null;
    target.btnLike = null;
    target.btnDisLike = null;
    target.likeCount = null;
    target.imagesRecyclerView = null;
    target.replyRecyclerView = null;
  }
}
