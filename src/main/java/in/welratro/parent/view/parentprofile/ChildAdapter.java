/*
 * Shows a list of Children entries as rows, each with a badge and a name, and routes taps on the
 * badge to the profile screen. Each holder inflates item_child_show_profile, and each non-null
 * item goes to ViewHolder.bind, which picks the badge text and click action from the item's
 * ChildBindEnum. Clicks go through the context field, which onCreateViewHolder replaces with the
 * parent's context. That context must therefore be a ParentProfileActivity for the show and
 * add-child actions.
 */
package in.welratro.parent.view.parentprofile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.enums.ChildBindEnum;
import in.welratro.parent.model.Children;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.ArrayList;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
  public static String ADD_CHILD = "Add Child";
  public static String ADD_SPOUSE = "Add Spouse";
  private ArrayList<Children> mDataList;
  private Context context;

  public ChildAdapter(Context context, ArrayList<Children> mDataList) {
    this.context = context;
    this.mDataList = mDataList;
  }

  @Override
  public int getItemCount() {
    return mDataList.size();
  }

  @Override
  public long getItemId(int position) {
    return super.getItemId(position);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final Children children = mDataList.get(position);
    // Null entries are skipped without touching the holder.
    if (children == null) {
      return;
    }
    holder.bind(children);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Overwrites the constructor's context with the RecyclerView's; the badge click handler casts
    // it and starts activities from it.
    context = parent.getContext();
    View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_child_show_profile, parent, false);
    return new ChildAdapter.ViewHolder(itemView);
  }

  public class ViewHolder extends BaseViewHolder<Children> {
    @BindView(R.id.txt_add)
    public TextView txtAdd;
    @BindView(R.id.txt_title)
    public TextView txtTitle;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Children children) {
      txtTitle.setText(AppUtil.isObjectNotNullOrEmpty(children.getName()) ?
              children.getName() : "");
      // For a child or spouse, the badge is the uppercased first letter of the name, e.g. "sam"
      // shows "S", and an empty or null name shows nothing. Any other kind, such as ADD_CHILD or
      // ADD_SPOUSE, shows "+".
      if (children.getChildBindEnum() == ChildBindEnum.CHILD ||
              children.getChildBindEnum() == ChildBindEnum.SPOUSE) {
        txtAdd.setText(AppUtil.isObjectNotNullOrEmpty(children.getName()) ?
                String.valueOf(children.getName().charAt(0)).toUpperCase() : "");
      } else {
        txtAdd.setText("+".toUpperCase());
      }
      txtAdd.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (ChildAdapter.this.context != null) {
            // CHILD and SPOUSE open a details dialog for this entry, ADD_CHILD opens an empty add
            // dialog, and ADD_SPOUSE launches MyProfileEditActivity. Nothing happens while context
            // is null.
            switch (children.getChildBindEnum()) {
              case CHILD:
                ((ParentProfileActivity) ChildAdapter.this.context).dialogShowChild(children);
                break;
              case ADD_CHILD:
                ((ParentProfileActivity) ChildAdapter.this.context).dialogChildAdd(null);
                break;
              case SPOUSE:
                ((ParentProfileActivity) ChildAdapter.this.context).dialogShowSpouse(children);
                break;
              case ADD_SPOUSE:
                ChildAdapter.this.context.startActivity(
                        new Intent(ChildAdapter.this.context, MyProfileEditActivity.class));
                break;
            }
          }
        }
      });
    }
  }

}
