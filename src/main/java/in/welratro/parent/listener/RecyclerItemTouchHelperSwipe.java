/*
 * Swipe handling shared by MessageAdapter and DashboardMessageAdapter rows. getForegroundView
 * decides what moves: for rows of those two holder types, only the foreground view is moved
 * through getDefaultUIUtil, so the swipe layouts stay in place behind it; any other row gets
 * ItemTouchHelper's default handling. showSwipeLayout runs on every draw frame and picks the
 * visible background from the sign of dX. The two flags are set by the host and read on each swipe
 * and each frame. A finished swipe reports the adapter position and direction to the listener.
 */
package in.welratro.parent.listener;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.view.dashboard.DashboardMessageAdapter;
import in.welratro.parent.view.message.MessageAdapter;

/**
 * Swipe on message rows: START (left) marks the message read, END (right) archives it, or
 * unarchives it when the list shows archived messages. Only the row's foreground slides; the
 * left or right swipe layout behind it shows which action is under way. Rows without a
 * foreground (loading, deleted messages) do not swipe.
 */
public class RecyclerItemTouchHelperSwipe extends ItemTouchHelper.SimpleCallback {

    private OnSwipeListener listener;
    /**
     * While only starred messages are listed, a row can be marked read but not archived.
     */
    private boolean isStarMessageShow;
    private boolean isArchiveMessageShow;

    public RecyclerItemTouchHelperSwipe(OnSwipeListener listener) {
        // Drag directions are 0, so rows never drag; onMove returning false matches that.
        super(0, ItemTouchHelper.START | ItemTouchHelper.END);
        this.listener = listener;
    }

    public void setStarMessageShow(boolean starMessageShow) {
        isStarMessageShow = starMessageShow;
    }

    public void setArchiveMessageShow(boolean archiveMessageShow) {
        isArchiveMessageShow = archiveMessageShow;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows without a foreground return 0 and cannot start a swipe.
        if (getForegroundView(viewHolder) == null) {
            return 0;
        }
        if (isStarMessageShow) {
            return ItemTouchHelper.START;
        }
        // Otherwise both START and END, as given to the constructor.
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // viewHolder is null when a swipe ends; instanceof then fails, getForegroundView returns
        // null and nothing happens.
        View foreground = getForegroundView(viewHolder);
        if (foreground != null) {
            getDefaultUIUtil().onSelected(foreground);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foreground = getForegroundView(viewHolder);
        if (foreground == null) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        // The background layouts are switched before the foreground is drawn at its new offset, so
        // the matching action shows in the gap.
        showSwipeLayout(viewHolder, dX);
        getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foreground = getForegroundView(viewHolder);
        if (foreground == null) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View foreground = getForegroundView(viewHolder);
        if (foreground == null) {
            super.clearView(recyclerView, viewHolder);
            return;
        }
        // Resets the foreground's offset so a recycled row is drawn back in place.
        getDefaultUIUtil().clearView(foreground);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            // direction is START or END, as allowed by getSwipeDirs for this row.
            listener.onSwiped(viewHolder.getAdapterPosition(), direction);
        }
    }

    /**
     * Returns null for any other holder type, which turns off the custom drawing and swipe for
     * that row.
     */
    private View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof MessageAdapter.ViewHolderItem) {
            return ((MessageAdapter.ViewHolderItem) viewHolder).viewForeground;
        } else if (viewHolder instanceof DashboardMessageAdapter.ViewHolder) {
            return ((DashboardMessageAdapter.ViewHolder) viewHolder).viewForeground;
        }
        return null;
    }

    /**
     * dX below 0 is a swipe to the left (read), above 0 a swipe to the right (archive). Layout
     * direction is not mirrored here, as the row layouts are left-to-right.
     */
    private void showSwipeLayout(RecyclerView.ViewHolder viewHolder, float dX) {
        View layoutLeftSwipe = null;
        View layoutRightSwipe = null;
        if (viewHolder instanceof MessageAdapter.ViewHolderItem) {
            MessageAdapter.ViewHolderItem holder = (MessageAdapter.ViewHolderItem) viewHolder;
            layoutLeftSwipe = holder.layoutLeftSwipe;
            layoutRightSwipe = holder.layoutRightSwipe;
            if (holder.txtArchiveBottom != null) {
                // The label follows isArchiveMessageShow on every frame, so changing the flag
                // takes effect on the next swipe.
                holder.txtArchiveBottom.setText(isArchiveMessageShow ? "Unarchive" : "Archive");
            }
        } else if (viewHolder instanceof DashboardMessageAdapter.ViewHolder) {
            DashboardMessageAdapter.ViewHolder holder = (DashboardMessageAdapter.ViewHolder) viewHolder;
            layoutLeftSwipe = holder.layoutLeftSwipe;
            layoutRightSwipe = holder.layoutRightSwipe;
        }
        if (layoutLeftSwipe != null) {
            // At dX 0 both layouts are hidden; for example, dX -30 shows only the left layout.
            layoutLeftSwipe.setVisibility(dX < 0 ? View.VISIBLE : View.GONE);
        }
        if (layoutRightSwipe != null) {
            layoutRightSwipe.setVisibility(dX > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
