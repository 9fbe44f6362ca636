/*
 * Renders the tag list as toggle chips: a selected tag shows white text on the selected
 * background, and an unselected one shows dark text on a grey rounded background. Selection lives
 * in two places that each tap keeps together: every TagFilter's isCheck flag and the host
 * activity's selectedTag collection. The host is found by checking the Context's type. After each
 * toggle the whole list is redrawn, and atLeastOneTag selects the tapped tag again if the change
 * left nothing selected.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.activities.KidsEventsActivity;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.TagFilter;
import in.welratro.parent.view.parentblog.BlogActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Shows a list of selectable filter tags and keeps the selected tags of the
 * hosting BlogActivity or KidsEventsActivity in sync.
 */
public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.ViewHolder> {
    private Context context;
    /**
     * Public and held by reference, so isCheck changes made here are visible to whoever passed the
     * list in.
     */
    public ArrayList<TagFilter> mDataList;


    public AdapterFilter(Context context, ArrayList<TagFilter> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }


    @Override
    @NonNull
    public AdapterFilter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterFilter.ViewHolder holder, int position) {

        // Reads the holder's own adapter position rather than the position argument. A null entry
        // leaves the row unbound and without a click listener.
        final TagFilter entity = mDataList.get(holder.getAdapterPosition());
        if (entity == null) {
            return;
        }

        holder.txtFilterName.setText(MessageFormat.format("{0}", entity.Name));

        if (entity.isCheck) {
            holder.txtFilterName.setTextColor(context.getResources().getColor(R.color.white));
            holder.txtFilterName.setBackground((ContextCompat.getDrawable(context, R.drawable.background_selected_tag)));
        } else {
            holder.txtFilterName.setTextColor(context.getResources().getColor(R.color.black_light));
            holder.txtFilterName.setBackground((ContextCompat.getDrawable(context, R.drawable.roundbutton_big_grey)));
        }

        holder.txtFilterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (entity.isCheck) {
                        entity.isCheck = false;
                        // A Context of neither host type only flips isCheck, since there is no
                        // selection collection to update.
                        if (context instanceof BlogActivity) {
                            ((BlogActivity) context).selectedTag.remove(entity.Name);
                        } else if (context instanceof KidsEventsActivity) {
                            ((KidsEventsActivity) context).selectedTag.remove(entity.Name);
                        }
                    } else {
                        entity.isCheck = true;
                        if (context instanceof BlogActivity) {
                            // The contains check keeps a tag name from being added twice to the
                            // host's selection; removal needs no such check.
                            if (!((BlogActivity) context).selectedTag.contains(entity.Name))
                                ((BlogActivity) context).selectedTag.add(entity.Name);
                        } else if (context instanceof KidsEventsActivity) {
                            if (!((KidsEventsActivity) context).selectedTag.contains(entity.Name))
                                ((KidsEventsActivity) context).selectedTag.add(entity.Name);
                        }
                    }
                    // Read the position before notifyDataSetChanged, which invalidates it until the next layout
                    int clickedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    // Runs after the toggle, so it sees the updated isCheck flags and host
                    // selection.
                    atLeastOneTag(clickedPosition);
                } catch (Exception ex) {
                    // Any exception is only logged with a fixed message, and the rest of the tap's
                    // steps are skipped.
                    Log.e("Error", "Exception");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_filter_name)
        TextView txtFilterName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after bind, because txtFilterName is null until ButterKnife assigns it.
            MainApplication.getInstance().setFontRegular(txtFilterName);
        }
    }

    /**
     * Prevents an empty selection: if no TagFilter is checked and the host's selectedTag is empty,
     * the tag at position is added back and checked. Example: with only tag A selected, tapping A
     * unchecks and removes it, then this method finds nothing selected and restores A, so the tap
     * has no lasting effect.
     */
    private void atLeastOneTag(int position) {
        if (mDataList != null) {
            boolean isSel = false;
            for (TagFilter entity : mDataList) {
                if (entity.isCheck)
                    isSel = true;
            }
            try {
                if (context instanceof BlogActivity) {
                    // Both conditions must hold; if the host collection still holds a name whose
                    // entry is unchecked, nothing is restored.
                    if (!isSel && ((BlogActivity) context).selectedTag.size() == 0) {
                        ((BlogActivity) context).selectedTag.add(mDataList.get(position).Name);
                        mDataList.get(position).isCheck = true;
                        notifyDataSetChanged();
                    }
                } else if (context instanceof KidsEventsActivity) {
                    if (!isSel && ((KidsEventsActivity) context).selectedTag.size() == 0) {
                        ((KidsEventsActivity) context).selectedTag.add(mDataList.get(position).Name);
                        mDataList.get(position).isCheck = true;
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception ex) {
                Log.e("Error", "Exception");
            }
        }
    }

}
