package in.welratro.parent.view.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses get each item through bind whenever the holder is reused for another position.
 */
public abstract class BaseViewHolder<Type> extends RecyclerView.ViewHolder{
     /**
     * @param parent Parent view
     */
    public BaseViewHolder(View parent) {
        super(parent);
    }

    /**
     * Bind data to view holder
     * @param type Data to bind
     */
    public abstract void bind(Type type);
}
