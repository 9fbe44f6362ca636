/*
 * Shows a list of TagFilter entries as selectable chips and keeps at least one of them selected.
 * Each bind sets the chip's name, and its colours follow isCheck. A tap flips isCheck on the
 * shared entry and redraws that row. atLeastOneTag then scans the whole list and re-selects the
 * tapped tag if no tag is left selected. The selection lives in the TagFilter objects of the
 * public mDataList field.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.TagFilter;

import java.text.MessageFormat;
import java.util.ArrayList;

public class BlogTeachTagAdapter extends RecyclerView.Adapter<BlogTeachTagAdapter.ViewHolder> {
    private Context context;
    /**
     * Entries are changed in place when tapped, so this list always holds the current selection.
     */
    public ArrayList<TagFilter> mDataList;

    public BlogTeachTagAdapter(Context context,ArrayList<TagFilter> list)
    {
        this.context = context;
        mDataList = list;
    }

        @NonNull
        @Override
        public BlogTeachTagAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_filter, parent, false);

            return new BlogTeachTagAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BlogTeachTagAdapter.ViewHolder holder, final int position) {

            final TagFilter entity = mDataList.get(position);
            if (entity == null) {
                return;
            }

            holder.txtFilterName.setText(MessageFormat.format("{0}", entity.Name));

            // A selected chip gets white text on background_selected_tag. An unselected chip gets
            // black_light text on roundbutton_big_grey.
            if(entity.isCheck)
            {
                holder.txtFilterName.setTextColor(context.getResources().getColor(R.color.white));
                holder.txtFilterName.setBackground(context.getResources().getDrawable(R.drawable.background_selected_tag));
            }
            else
            {
                holder.txtFilterName.setTextColor(context.getResources().getColor(R.color.black_light));
                holder.txtFilterName.setBackground(context.getResources().getDrawable(R.drawable.roundbutton_big_grey));
            }
            holder.txtFilterName.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {

                    try
                    {
                        // Suppose only tag A is selected. Tapping A clears it, atLeastOneTag then
                        // finds no checked entry and sets A back to true, so the last selected tag
                        // cannot be cleared.
                        entity.isCheck=!entity.isCheck;
                        // position is the one captured at bind time. It is used both to redraw the
                        // row and to restore its selection.
                        notifyItemChanged(position);
                        atLeastOneTag(position);
                    }
                    catch (Exception e) {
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
    public long getItemId(int position) {return super.getItemId(position); }

    /**
     * Stops at the first checked entry. If the scan finds none, the tag at position is checked
     * again and its row redrawn. Any exception is logged with fixed text and not rethrown.
     */
    private void atLeastOneTag(int position)
    {
        if(mDataList!=null) {
            boolean Checked=false;

            try {

                for (TagFilter entity : mDataList) {

                    if (entity.isCheck) {
                        Checked = true;
                        break;
                    }

                }

                if(!Checked){
                    mDataList.get(position).isCheck=true;
                    notifyItemChanged(position);
                }
            } catch (Exception e) {
                Log.e("Error", "Exception");
            }
        }
    }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_filter_name)
            TextView txtFilterName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The font is set once when the holder is created, not on each bind.
                MainApplication.getInstance().setFontRegular(txtFilterName);
            }
        }
    }
