/*
 * Connects the five widget fields of TimeLineCommentActivity to views in its window, and later
 * clears them. The one-argument constructor searches the activity's decor view, the same root that
 * onCreate passes to ButterKnife.bind. Each lookup throws IllegalStateException when the id is
 * missing or the widget has the wrong class. unbind nulls the fields and throws if it is called a
 * second time.
 */
package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class TimeLineCommentActivity_ViewBinding implements Unbinder {
  private TimeLineCommentActivity target;

  public TimeLineCommentActivity_ViewBinding(TimeLineCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeLineCommentActivity_ViewBinding(TimeLineCommentActivity target, View source) {
    this.target = target;

    target.txtEmpty = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty, "field 'txtEmpty'"), R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycleview, "field 'recyclerView'"), R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.edtComment = Utils.castView(Utils.findRequiredView(source, R.id.edt_comment, "field 'edtComment'"), R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.imgCommentSend = Utils.castView(Utils.findRequiredView(source, R.id.img_comment_send, "field 'imgCommentSend'"), R.id.img_comment_send, "field 'imgCommentSend'", ImageView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TimeLineCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a repeated unbind hits the
    // check above.
    this.target = null;

    target.txtEmpty = null;
    target.recyclerView = null;
    target.edtComment = null;
    target.imgCommentSend = null;
    target.progressBar = null;
  }
}
