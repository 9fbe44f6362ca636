/*
 * Looks up the activity's empty-receipt label and receipt list by id, stores them in its fields,
 * and clears them on unbind. The one-argument constructor searches the whole window, so it can
 * only succeed once the activity's layout is set.
 */
package in.welratro.parent.view.fee;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class FeeTransactionActivity_ViewBinding implements Unbinder {
  private FeeTransactionActivity target;

  public FeeTransactionActivity_ViewBinding(FeeTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeTransactionActivity_ViewBinding(FeeTransactionActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws here with the field named in the message,
    // so a layout mismatch fails at bind time.
    target.txtNoReceipt = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_receipt, "field 'txtNoReceipt'"), R.id.txt_no_receipt, "field 'txtNoReceipt'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeeTransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoReceipt = null;
    target.recyclerView = null;
  }
}
