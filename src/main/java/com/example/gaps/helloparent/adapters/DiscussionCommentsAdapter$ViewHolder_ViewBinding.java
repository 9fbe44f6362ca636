/*
 * Fills each view field of one DiscussionCommentsAdapter comment row from the inflated row, and
 * later clears those fields. The constructor runs once for each holder, reached from
 * ButterKnife.bind in the holder's constructor. unbind may run only once; after it, every view
 * field of the holder is null.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.utility.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscussionCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null marks the binding as
   * already released.
   */
  private DiscussionCommentsAdapter.ViewHolder target;

  @UiThread
  public DiscussionCommentsAdapter$ViewHolder_ViewBinding(DiscussionCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view has another class. The adapter_forum_comments layout must therefore hold all fourteen
    // ids with matching view types.
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.img_author_image, "field 'authorImage'", CircleImageView.class);
    target.authorNameCaps = Utils.findRequiredViewAsType(source, R.id.name_caps_show, "field 'authorNameCaps'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.icon_time = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'icon_time'", TextView.class);
    target.relativeTime = Utils.findRequiredViewAsType(source, R.id.relativeTime, "field 'relativeTime'", TextView.class);
    target.forumBody = Utils.findRequiredViewAsType(source, R.id.forumBody, "field 'forumBody'", ExpandableTextView.class);
    target.btnReply = Utils.findRequiredViewAsType(source, R.id.btnReply, "field 'btnReply'", TextView.class);
    target.textReply = Utils.findRequiredViewAsType(source, R.id.textReply, "field 'textReply'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextView.class);
    target.btnDisLike = Utils.findRequiredViewAsType(source, R.id.btndisLike, "field 'btnDisLike'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagesRecycler, "field 'imagesRecyclerView'", RecyclerView.class);
    target.replyRecyclerView = Utils.findRequiredViewAsType(source, R.id.replyRecycler, "field 'replyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionCommentsAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the holder outlive its row without keeping the row's view tree
    // alive.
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
