package in.welratro.parent.listener;

/**
 * Called by RecyclerViewLoadMoreScroll when the list is scrolled near its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
