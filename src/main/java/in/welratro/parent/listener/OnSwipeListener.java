package in.welratro.parent.listener;

/**
 * Reports a swiped row. direction is ItemTouchHelper.START or ItemTouchHelper.END.
 */
public interface OnSwipeListener {
    void onSwiped(int position, int direction);
}
