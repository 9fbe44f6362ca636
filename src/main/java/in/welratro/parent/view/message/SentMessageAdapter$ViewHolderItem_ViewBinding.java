/*
 * Assigns the eight views of a sent-message row to the fields of
 * SentMessageAdapter.ViewHolderItem, and sets them back to null on unbind. The lookup is done
 * once, when the holder is created, so later binds of recycled rows reuse the same view
 * references.
 */
package in.welratro.parent.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class SentMessageAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private SentMessageAdapter.ViewHolderItem target;

  /**
   * Each id must exist in the row layout and match the field's type; otherwise findRequiredView or
   * castView throws.
   */
  public SentMessageAdapter$ViewHolderItem_ViewBinding(SentMessageAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.profileImage = Utils.castView(Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.castView(Utils.findRequiredView(source, R.id.profileText, "field 'profileText'"), R.id.profileText, "field 'profileText'", TextView.class);
    target.messageLayout = Utils.castView(Utils.findRequiredView(source, R.id.messageLayout, "field 'messageLayout'"), R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
    target.messageSender = Utils.castView(Utils.findRequiredView(source, R.id.messageSender, "field 'messageSender'"), R.id.messageSender, "field 'messageSender'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycle_attachment, "field 'recyclerView'"), R.id.recycle_attachment, "field 'recyclerView'", RecyclerView.class);
    target.messageSubject = Utils.castView(Utils.findRequiredView(source, R.id.messageSubject, "field 'messageSubject'"), R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.messageBody = Utils.castView(Utils.findRequiredView(source, R.id.messageBody, "field 'messageBody'"), R.id.messageBody, "field 'messageBody'", TextView.class);
    target.days = Utils.castView(Utils.findRequiredView(source, R.id.days, "field 'days'"), R.id.days, "field 'days'", TextView.class);
  }

  @Override
  public void unbind() {
    SentMessageAdapter.ViewHolderItem target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.profileText = null;
    target.messageLayout = null;
    target.messageSender = null;
    target.recyclerView = null;
    target.messageSubject = null;
    target.messageBody = null;
    target.days = null;
  }
}
