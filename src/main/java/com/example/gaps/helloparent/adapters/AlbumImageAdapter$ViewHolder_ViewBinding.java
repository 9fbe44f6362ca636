/*
 * Looks up each view of one album item row inside the given root view and stores it in the
 * matching field of the holder; unbind later sets every one of those fields back to null so the
 * holder stops keeping the row's views. The constructor must run first, and unbind may run only
 * once, because it clears the stored holder and throws when called a second time.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class AlbumImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind clears it, and that null is how a
   * second unbind call is detected.
   */
  private AlbumImageAdapter.ViewHolder target;

  @UiThread
  public AlbumImageAdapter$ViewHolder_ViewBinding(AlbumImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, so each id below must exist in the row layout with that type; the quoted text names
    // the field in that error.
    target.galleryImage = Utils.findRequiredViewAsType(source, R.id.galleryImage, "field 'galleryImage'", ImageView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextViewAwesomeWebFont.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.commentsLayout, "field 'commentsLayout'", LinearLayout.class);
    // The field btnDisLike is bound to the id btndisLike, with a lower-case d, so renaming the
    // layout id has to keep this line in step.
    target.btnDisLike = Utils.findRequiredViewAsType(source, R.id.btndisLike, "field 'btnDisLike'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.latestComment = Utils.findRequiredViewAsType(source, R.id.latestComment, "field 'latestComment'", TextView.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.latestCommentLayout = Utils.findRequiredViewAsType(source, R.id.latestCommentLayout, "field 'latestCommentLayout'", LinearLayout.class);
    target.img_my_image = Utils.findRequiredViewAsType(source, R.id.img_my_image, "field 'img_my_image'", ImageView.class);
    target.txt_give_comment = Utils.findRequiredViewAsType(source, R.id.txt_give_comment, "field 'txt_give_comment'", TextView.class);
    target.addCommentLayout = Utils.findRequiredViewAsType(source, R.id.addCommentLayout, "field 'addCommentLayout'", RelativeLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgWhatsApp = Utils.findRequiredViewAsType(source, R.id.img_whatsapp, "field 'imgWhatsApp'", ImageView.class);
    target.iconVideo = Utils.findRequiredViewAsType(source, R.id.icon_video, "field 'iconVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the holder's fields can still be reached
    // below after this.target becomes null.
    AlbumImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImage = null;
    target.btnComment = null;
    target.btnLike = null;
    target.likeLayout = null;
    target.commentsLayout = null;
    target.btnDisLike = null;
    target.commentCount = null;
    target.latestComment = null;
    target.createdBy = null;
    target.userImage = null;
    target.latestCommentLayout = null;
    target.img_my_image = null;
    target.txt_give_comment = null;
    target.addCommentLayout = null;
    target.imgShare = null;
    target.imgWhatsApp = null;
    target.iconVideo = null;
  }
}
