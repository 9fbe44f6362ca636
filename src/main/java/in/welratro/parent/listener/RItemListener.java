package in.welratro.parent.listener;

/**
 * Reports a clicked row: its item, its adapter position and a caller-defined flag.
 */
public interface RItemListener<T> {
    void onItemClick(T item, Integer position, Integer flag);
}
