/*
 * Shows a list of TagFilter items as selectable chips in a RecyclerView. Each bind styles the chip
 * from the item's isCheck flag and attaches a click handler that flips that flag, refreshes the
 * row, and then runs atLeastOneTag. atLeastOneTag re-selects the tapped tag when no tag is left
 * checked, so a tap can never clear the last selection. The list is held in a public field, and
 * the adapter changes its items in place.
 */
package in.welratro.parent.view.childrenblog;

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

import in.welratro.parent.R;
import in.welratro.parent.model.TagFilter;

import java.text.MessageFormat;
import java.util.ArrayList;

public class BlogTeachTagAdapter extends RecyclerView.Adapter<BlogTeachTagAdapter.ViewHolder> {

    public ArrayList<TagFilter> mDataList;
    private Context context;


    public BlogTeachTagAdapter(Context context,ArrayList<TagFilter> Tlist) {
        this.mDataList = Tlist;
        this.context = context;
    }

    /**
     * Scans for any checked tag and stops at the first one found; if none is found, the tag at
     * position is checked again and redrawn. For example, with A checked and B unchecked, tapping
     * A unchecks it, the scan finds nothing, and A ends up checked again. With a null list the
     * method does nothing.
     */
    private void atLeastOneTag(int position) {
        if (mDataList == null) return;
        try {
            boolean isSelectedOnce = false;
            for (TagFilter entity : mDataList) {
                if (entity.isCheck) {
                    isSelectedOnce = true;
                    break;
                }
            }
            if (!isSelectedOnce) {
                mDataList.get(position).isCheck = true;
                notifyItemChanged(position);
            }
        } catch (Exception ex) {
            Log.e("Error", "Exception");
        }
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null entry returns before the text, colours or click listener are set, so the row
        // keeps whatever the recycled holder last showed.
        final TagFilter entity = mDataList.get(position);
        if (entity == null) return;
        // MessageFormat with "{0}" turns Name into text; a null Name is written as "null".
        holder.txtFilterName.setText(MessageFormat.format("{0}", entity.Name));

        // Both text colour and background are set in each branch, so a recycled holder never keeps
        // styling from its previous item.
        if (entity.isCheck) {
            holder.txtFilterName.setTextColor(context.getResources().getColor(R.color.white));
            holder.txtFilterName.setBackground(context.getResources().getDrawable(R.drawable.background_selected_tag));
        }
        else {
            holder.txtFilterName.setTextColor(context.getResources().getColor(R.color.blackLight));
            holder.txtFilterName.setBackground(context.getResources().getDrawable(R.drawable.roundbutton_big_grey));
        }
        // The listener captures this bind's entity and position; each rebind triggered by
        // notifyItemChanged replaces it with a fresh one.
        holder.txtFilterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    entity.isCheck = !entity.isCheck;
                    // The row is refreshed before the at-least-one check, so if atLeastOneTag
                    // re-checks it, a second notify redraws it as selected.
                    notifyItemChanged(position);
                    atLeastOneTag(position);
                } catch (Exception ex) {
                    Log.e("Error", "Exception");
                }
            }
        });

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; its text view is bound in
     * the constructor, once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_filter_name)
        public TextView txtFilterName;


        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
