package in.welratro.parent.view.parentprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.Children;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Children Adapter
 */
public class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.ViewHolder> {
  private Context context;
  private ArrayList<Children> mDataList;

  /**
   * Children adapter constructor
   *
   * @param mDataList is children list
   */
  public ChildrenAdapter(Context context, ArrayList<Children> mDataList) {
    this.context = context;
    this.mDataList = mDataList;
  }

  /**
   * @return get list Size
   */
  @Override
  public int getItemCount() {
    // The adapter keeps the caller's list instead of a copy, so changes to that list show only
    // after a notify call.
    return mDataList.size();
  }

  /**
   * @param position is list Position
   * @return get list Item id
   */
  @Override
  public long getItemId(int position) {
    return super.getItemId(position);
  }

  /**
   * @param holder   is view holder of children list
   * @param position is list Position
   */
  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final Children children = mDataList.get(position);
    // A null entry is skipped, so a recycled holder keeps the previous row's text.
    if (children == null) {
      return;
    }
    holder.bind(children);
  }

  /**
   * @param parent   is view group
   * @param viewType is view Type
   * @return get children list view holder
   */
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating against the parent with attachToRoot false lets RecyclerView apply the parent's
    // layout params and attach the row itself.
    View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.adapter_children, parent, false);
    return new ViewHolder(itemView);
  }

  /**
   * Children List View Holder class
   */
  public class ViewHolder extends BaseViewHolder<Children> {
    @BindView(R.id.childName)
    public TextView childName;
    @BindView(R.id.childDob)
    public TextView childDob;
    @BindView(R.id.childSchool)
    public TextView childSchool;
    @BindView(R.id.nameImage)
    public TextView nameImage;
    @BindView(R.id.dobImage)
    public TextView dobImage;
    @BindView(R.id.schoolImage)
    public TextView schoolImage;
    @BindView(R.id.swipeIcon)
    public ImageView swipeIcon;

    /**
     * View Holder  constructor
     *
     * @param view is view
     */
    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Children children) {

      // Name and school are shown as given. Only the date of birth is checked for empty and
      // formatted through AppUtil.displayDob, and it stays blank when missing.
      childName.setText(children.getName());
      childDob.setText(AppUtil.isObjectNotNullOrEmpty(children.getDob()) ?
              AppUtil.displayDob(children.getDob()) : "");
      childSchool.setText(children.getSchoolName());
    }
  }

}
