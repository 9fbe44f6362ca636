package in.welratro.parent.listener;

import in.welratro.parent.model.Attachment;

/**
 * Reports a tapped attachment that is not an image.
 */
public interface AttachmentItemClickListener {
    void onClick(Attachment attachment, int position);
}
