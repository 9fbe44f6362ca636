/*
 * Looks up the eight views of the comment screen and stores them in fields of
 * TimeLineCommentActivity, then nulls them on unbind. The inherited fields are bound first and
 * cleared last, and a second unbind throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class TimeLineCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TimeLineCommentActivity target;

  /**
   * Uses the activity's whole window as the search root, so its layout must already be set.
   */
  @UiThread
  public TimeLineCommentActivity_ViewBinding(TimeLineCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLineCommentActivity_ViewBinding(TimeLineCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or its view has another type; the quoted name labels
    // that error.
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.iconComment = Utils.findRequiredViewAsType(source, R.id.icon_commnet, "field 'iconComment'", TextView.class);
    // The like icon must be a TextViewAwesomeWebFont; the other text views only need to be
    // TextViews.
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.imgCommentSend = Utils.findRequiredViewAsType(source, R.id.img_comment_send, "field 'imgCommentSend'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TimeLineCommentActivity target = this.target;
    // The null target marks an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmpty = null;
    target.iconComment = null;
    target.iconLike = null;
    target.txtTitle = null;
    target.recyclerView = null;
    target.edtComment = null;
    target.imgCommentSend = null;
    target.progressBar = null;

    // The base class clears its own fields after this class has cleared its fields.
    super.unbind();
  }
}
