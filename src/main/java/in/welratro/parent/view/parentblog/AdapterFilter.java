/*
 * Shows tag filters as tappable chips and keeps each TagFilter's isCheck flag in step with the
 * host BlogActivity's selectedTag list. Binding picks the chip's colours from isCheck. A tap flips
 * the flag, adds or removes the name in selectedTag, redraws every row, and then calls
 * atLeastOneTag. The list reference is stored, not copied, so changes made by the activity to the
 * same list show up once it notifies the adapter.
 */
package in.welratro.parent.view.parentblog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.TagFilter;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.ViewHolder> {
         /**
          * Used for colours and drawables, and cast to BlogActivity to reach selectedTag; with any
          * other context, taps only change isCheck.
          */
         private Context context;
         /**
          * Public and shared with the caller; BlogActivity refills this same list in place when
          * switching between age and topic tags.
          */
         public ArrayList<TagFilter> mDataList;

         public class ViewHolder extends RecyclerView.ViewHolder {
             @BindView(R.id.txt_filter_name)
             public TextView txtFilterName;

             public ViewHolder(View view) {
                 super(view);
                 ButterKnife.bind(this, view);
             }
         }

         public AdapterFilter(Context context, ArrayList<TagFilter> mDataList) {
             this.context = context;
             this.mDataList = mDataList;
         }

         // Re-selects the tag at the given position when no tag is left selected.
         private void atLeastOneTag(int adapterPosition) {
             // Example: only tag A is checked and selectedTag holds just A. Tapping A unchecks it
             // and removes it, the scan finds nothing checked and selectedTag is empty, so A is
             // checked again. If selectedTag still holds a tag from the other list, the deselect
             // stands.
             if (mDataList != null) {
                 boolean isSelected = false;
                 // Scans the whole list without stopping early; one checked item is enough to skip
                 // the re-select.
                 for (TagFilter tagFilter : mDataList) {
                     if (tagFilter.isCheck) {
                         isSelected = true;
                     }
                 }
                 // A position of -1 or past the end makes get throw; that lands in the catch below
                 // and is only logged.
                 try {
                     if (context instanceof BlogActivity) {
                         if (!isSelected && ((BlogActivity)context).selectedTag.size() == 0 ) {
                             ((BlogActivity)context).selectedTag.add(mDataList.get(adapterPosition).Name);
                             mDataList.get(adapterPosition).isCheck = true;
                             notifyDataSetChanged();
                         }
                     }
                 }catch (Exception exp){
                     Log.e("Error", "Exception");
                 }
             }
         }

         public int getItemCount() {
             return mDataList.size();
         }

         /**
          * Returns the base class value, which is RecyclerView.NO_ID because stable ids are not
          * enabled here.
          */
         public long getItemId(int position) {
             return super.getItemId(position);
         }

         public void onBindViewHolder(ViewHolder holder, int position) {
             // Reads the entity by the holder's current adapter position rather than by the
             // position argument.
             final TagFilter entity = this.mDataList.get(holder.getAdapterPosition());
             if (entity != null) {
                 // MessageFormat turns the name into text; a null name shows as the word null.
                 holder.txtFilterName.setText(MessageFormat.format("{0}", entity.Name));

                 // Checked chips get white text on the selected background, and unchecked ones get
                 // dark text on grey. Both branches set both properties, because recycled holders
                 // keep whatever they were given last.
                 if (entity.isCheck) {
                     holder.txtFilterName.setTextColor(context.getResources().getColor(R.color.white));
                     holder.txtFilterName.setBackground(ContextCompat.getDrawable(context, R.drawable.background_selected_tag));
                 } else {
                     holder.txtFilterName.setTextColor(context.getResources().getColor(R.color.blackLight));
                     holder.txtFilterName.setBackground(ContextCompat.getDrawable(context, R.drawable.roundbutton_big_grey));
                 }

                 // A new listener is attached on every bind, capturing the entity bound at that
                 // moment, so a recycled holder acts on its current item.
                 holder.txtFilterName.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         try {
                             if (entity.isCheck) {
                                 entity.isCheck = false;
                                 // remove by object drops the first matching name only; the
                                 // contains check in the else branch keeps names from being added
                                 // twice.
                                 if (context instanceof BlogActivity)
                                    ((BlogActivity)context).selectedTag.remove(entity.Name);
                             } else {
                                 entity.isCheck = true;
                                 if (context instanceof BlogActivity && !((BlogActivity)context).selectedTag.contains(entity.Name))
                                     ((BlogActivity)context).selectedTag.add(entity.Name);
                             }

                             // The adapter position is no longer known once the data set is marked as changed.
                             int adapterPosition = holder.getAdapterPosition();
                             // Redraws all rows so the tapped chip's colours follow its new
                             // isCheck.
                             notifyDataSetChanged();
                             atLeastOneTag(adapterPosition);
                         } catch (Exception exp) {
                             Log.e("Error", "Exception");
                         }
                     }
                 });
             }
         }

         /**
          * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
          * passed so the layout params are resolved.
          */
         public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
             return new ViewHolder(view);
         }
     }
