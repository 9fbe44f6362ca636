/*
 * Shows a deleted-message row by putting the message body into the row's sender text view through
 * its data binding.
 */
package in.welratro.parent.view.commonpage;

import in.welratro.parent.databinding.ItemDeletedMessageBinding;
import in.welratro.parent.model.Message;
import in.welratro.parent.view.base.BaseViewHolder;

public class ViewHolderDeletedMessage extends BaseViewHolder<Message> {

  public ItemDeletedMessageBinding mItemView;

  public ViewHolderDeletedMessage(ItemDeletedMessageBinding itemView) {
    super(itemView.getRoot());
    mItemView = itemView;
  }

  @Override
  public void bind(Message item) {
    // Shows the body text, not a sender name, despite the view's id.
    mItemView.messageSender.setText(item.getBody());

  }
}
