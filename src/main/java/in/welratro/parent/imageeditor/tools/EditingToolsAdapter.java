/*
 * Shows the editing tools as a horizontal strip of labelled rows and reports the tapped ToolType.
 * The constructor fills two parallel lists, tools and label string ids, in the order of its
 * addTool calls, and that order is the order on screen. The same position indexes both lists when
 * binding and when handling a tap.
 */
package in.welratro.parent.imageeditor.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.R;

import java.util.ArrayList;

/**
 * Horizontal strip of the editing tools, one labelled row per ToolType. A tap reports the tool.
 */
public class EditingToolsAdapter extends RecyclerView.Adapter<EditingToolsAdapter.ViewHolder> {

    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }

    /**
     * Used only to turn label ids into text when binding.
     */
    private Context context;
    private OnItemSelected mOnItemSelected;
    /**
     * mToolList and mLabelList must stay the same length; addTool is the only place that adds to
     * them, and it adds to both.
     */
    private ArrayList<ToolType> mToolList = new ArrayList<>();
    private ArrayList<Integer> mLabelList = new ArrayList<>();

    public EditingToolsAdapter(Context context, OnItemSelected onItemSelected) {
        this.context = context;
        this.mOnItemSelected = onItemSelected;
        // Call order sets row order: BRUSH is position 0 and REDO is position 5.
        addTool(ToolType.BRUSH, R.string.label_brush);
        addTool(ToolType.TEXT, R.string.label_text);
        addTool(ToolType.ERASER, R.string.label_eraser_mode);
        addTool(ToolType.FILTER, R.string.label_filter);
        addTool(ToolType.UNDO, R.string.label_undo);
        addTool(ToolType.REDO, R.string.label_redo);
    }

    private void addTool(ToolType toolType, int label) {
        mToolList.add(toolType);
        mLabelList.add(label);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_editing_tools, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Looks up the label by the same position that the click handler uses for the tool.
        holder.txtTool.setText(context.getString(mLabelList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mToolList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTool;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTool = itemView.findViewById(R.id.txtTool);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Reported without a null check, so a listener must be passed to the
                        // constructor.
                        mOnItemSelected.onToolSelected(mToolList.get(position));
                    }
                }
            });
        }
    }
}
