/*
 * Connects the activity's annotated view fields to views found by id in a root view, and clears
 * them again on unbind. The root is either the activity's decor view or a view supplied by the
 * caller.
 */
package in.welratro.parent.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.autolinklibrary.AutoLinkTextView;

import in.welratro.parent.R;

public class SentMessageDisplayActivity_ViewBinding implements Unbinder {
  private SentMessageDisplayActivity target;

  public SentMessageDisplayActivity_ViewBinding(SentMessageDisplayActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SentMessageDisplayActivity_ViewBinding(SentMessageDisplayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.layoutTopVisible = Utils.findRequiredViewAsType(source, R.id.layout_top_visible, "field 'layoutTopVisible'", LinearLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.layoutRecipient = Utils.findRequiredViewAsType(source, R.id.layout_recipient, "field 'layoutRecipient'", RelativeLayout.class);
    target.txtRecipient = Utils.findRequiredViewAsType(source, R.id.txt_recipient, "field 'txtRecipient'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", AutoLinkTextView.class);
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'imageRecycler'", RecyclerView.class);
    target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SentMessageDisplayActivity target = this.target;
    // A second unbind throws; clearing target first means this binding holds no reference to the
    // activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so later use of a field
    // finds null.
    target.layoutTopVisible = null;
    target.profileImage = null;
    target.profileText = null;
    target.messageSubject = null;
    target.layoutRecipient = null;
    target.txtRecipient = null;
    target.messageTime = null;
    target.txtBody = null;
    target.imageRecycler = null;
    target.attachmentLayout = null;
  }
}
