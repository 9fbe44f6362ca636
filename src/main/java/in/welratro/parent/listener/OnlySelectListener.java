package in.welratro.parent.listener;

/**
 * Reports the item picked in a select list. The item's type depends on the adapter.
 */
public interface OnlySelectListener {
    void onItemClick(Object item);
}
