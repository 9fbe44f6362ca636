/*
 * A list row holding a single progress bar, bound through ButterKnife. Binding any item just puts
 * the bar in indeterminate mode.
 */
package in.welratro.parent.view.commonpage;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseViewHolder;

public class ViewHolderProgress extends BaseViewHolder<Object> {

  @BindView(R.id.progress)
  public ProgressBar progressBar;

  public ViewHolderProgress(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(Object item) {
    // The item is ignored, so every bind gives the same spinning state.
    progressBar.setIndeterminate(true);
  }
}
