package in.welratro.parent.view.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for RecyclerView adapters that show a loading row while the next page loads.
 */
public abstract class RecycleViewPagingAdapter extends RecyclerView.Adapter {

    /**
     * Add Loading View For Pagination
     */
    public abstract void addLoadingView();

    /**
     * Remove Loading View For Pagination UI
     */
    public abstract void removeLoadingView();

}
