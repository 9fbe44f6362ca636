/*
 * Lists every PhotoFilter in a horizontal strip and reports the tapped filter. The filters come
 * from PhotoFilter.values() in declaration order, and that array drives both the row count and the
 * tap lookup. Each label is built from the enum name by getName.
 */
package in.welratro.parent.imageeditor.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.R;

import java.util.Locale;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * Horizontal strip with one row per PhotoFilter, named after the filter (BLACK_WHITE shows as
 * "Black White"). A tap reports the filter to the listener.
 */
public class FilterViewAdapter extends RecyclerView.Adapter<FilterViewAdapter.ViewHolder> {
    private FilterListener mFilterListener;
    /**
     * One row per enum constant; position n is the nth constant.
     */
    private PhotoFilter[] mFilters = PhotoFilter.values();

    public FilterViewAdapter(FilterListener filterListener) {
        // Called on every tap without a null check, so a listener must be passed.
        this.mFilterListener = filterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtFilterName.setText(getName(mFilters[position]));
    }

    @Override
    public int getItemCount() {
        return mFilters.length;
    }

    /**
     * Splits the name on underscores, keeps the first letter, lowercases the rest and joins the
     * words with spaces; a one-word name such as NONE gives "None".
     */
    private static String getName(PhotoFilter filter) {
        StringBuilder name = new StringBuilder();
        for (String word : filter.name().split("_")) {
            if (name.length() > 0) name.append(' ');
            // Locale.ROOT keeps the lowercasing the same on every device language.
            name.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return name.toString();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtFilterName;

        public ViewHolder(View itemView) {
            super(itemView);
            txtFilterName = itemView.findViewById(R.id.txtFilterName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION appears while the row is being removed or re-laid out, and is
                    // skipped.
                    if (position != RecyclerView.NO_POSITION) {
                        mFilterListener.onFilterSelected(mFilters[position]);
                    }
                }
            });
        }
    }
}
