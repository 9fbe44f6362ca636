/*
 * Shows a bottom sheet whose colour row and two seek bars drive a Properties listener set by the
 * host. The fragment listens to both seek bars itself and tells them apart by view id. The colour
 * row uses the nested ColorPickerAdapter, which TextEditorDialogFragment also uses. A colour tap
 * closes the sheet before it reports. Seek bar changes report each step while the sheet stays
 * open. With no listener set, nothing is reported and a colour tap leaves the sheet open.
 */
package in.welratro.parent.imageeditor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.welratro.parent.R;

/**
 * Bottom sheet with the brush settings: a colour row, an opacity bar (0-100 %) and a size bar.
 * Every change goes straight to the Properties listener.
 */
public class PropertiesBSFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Each method receives a raw value: a colour int, or a seek bar progress whose range comes
     * from the layout.
     */
    public interface Properties {
        void onColorChanged(int colorCode);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int brushSize);
    }

    /**
     * May be null; every callback path checks for it before reporting.
     */
    private Properties mProperties;

    public PropertiesBSFragment() {
    }

    /**
     * The listener is kept only in this field, not in arguments or saved state.
     */
    public void setPropertiesChangeListener(Properties properties) {
        mProperties = properties;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvColor = view.findViewById(R.id.rvColors);
        SeekBar sbOpacity = view.findViewById(R.id.sbOpacity);
        SeekBar sbBrushSize = view.findViewById(R.id.sbSize);
        // Both bars share this fragment as their listener; onProgressChanged separates them by id.
        sbOpacity.setOnSeekBarChangeListener(this);
        sbBrushSize.setOnSeekBarChangeListener(this);

        // A horizontal row of fixed-size swatches, so setHasFixedSize lets RecyclerView skip
        // re-measuring itself.
        rvColor.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvColor.setHasFixedSize(true);
        rvColor.setAdapter(new ColorPickerAdapter(new ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int colorCode) {
                if (mProperties != null) {
                    // The sheet is dismissed first, so the listener runs while the sheet is
                    // already closing.
                    dismiss();
                    mProperties.onColorChanged(colorCode);
                }
            }
        }));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a progress value set from code is reported as well.
        if (mProperties == null) return;
        // An id that matches neither bar is ignored.
        if (seekBar.getId() == R.id.sbOpacity) {
            mProperties.onOpacityChanged(progress);
        } else if (seekBar.getId() == R.id.sbSize) {
            mProperties.onBrushSizeChanged(progress);
        }
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener; values are reported during the drag, not at its
     * start or end.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Row of round colour swatches, built in code; used here and by the text editor.
     */
    static class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {

        interface OnColorPickerClickListener {
            void onColorPickerClickListener(int colorCode);
        }

        /**
         * Eleven colours; the array index equals the adapter position, so binding and the click
         * handler read the same entry.
         */
        private static final int[] COLORS = {
                Color.BLACK, Color.WHITE, Color.parseColor("#D32F2F"), Color.parseColor("#F57C00"),
                Color.parseColor("#FBC02D"), Color.parseColor("#388E3C"), Color.parseColor("#1976D2"),
                Color.parseColor("#7B1FA2"), Color.parseColor("#C2185B"), Color.parseColor("#5D4037"),
                Color.GRAY
        };

        private OnColorPickerClickListener listener;

        ColorPickerAdapter(OnColorPickerClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Swatches are 36 dp square with 6 dp margins, truncated to whole pixels: at density
            // 2.0 that is 72 px and 12 px, and at 1.5 it is 54 px and 9 px.
            float density = parent.getResources().getDisplayMetrics().density;
            int size = (int) (36 * density);
            int margin = (int) (6 * density);
            View swatch = new View(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            return new ViewHolder(swatch);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A new oval is built on each bind, so a recycled swatch takes the colour of its new
            // position.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(COLORS[position]);
            // The 2 px light grey ring gives a white swatch a visible edge.
            circle.setStroke(2, Color.LTGRAY);
            holder.itemView.setBackground(circle);
        }

        @Override
        public int getItemCount() {
            return COLORS.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time; NO_POSITION shows up while the row is
                        // being removed or re-laid out, and is skipped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION && listener != null) {
                            listener.onColorPickerClickListener(COLORS[position]);
                        }
                    }
                });
            }
        }
    }
}
