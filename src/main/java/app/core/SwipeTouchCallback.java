/*
 * Drives drag-to-reorder and swipe-to-remove for a RecyclerView through ItemTouchHelper. It asks
 * the ReorderableListAdapter which positions may move or be swiped and forwards each move and
 * swipe to it. During a swipe it fades the row by distance, and clearView restores full opacity
 * when the gesture ends.
 */
package app.core;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.milevik.app.App;
import com.milevik.app.MainActivity2;

public class SwipeTouchCallback extends ItemTouchHelper.Callback {

    public final ReorderableListAdapter adapter;

    public SwipeTouchCallback(ReorderableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        // Restores the opacity that onChildDraw lowered, so a reused row view does not stay faded.
        holder.itemView.setAlpha(1);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        boolean canMove = adapter.isDraggable(holder.getAdapterPosition());
        boolean canSwipe = adapter.isSwipeable(holder.getAdapterPosition());

        // Grid layouts allow dragging in all four directions but never swiping. Linear lists drag
        // only vertically and swipe horizontally, with START and END following the layout
        // direction.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(canMove ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0, 0);
        } else {
            return makeMovementFlags(canMove ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, canSwipe ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moves between different view types are refused, so items reorder only among their own
        // kind.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        try {
            // When App.isNightMode is set, the same move is first applied to the adapter of
            // MainActivity2's list holder. Any exception there is printed and does not stop the
            // local move.
            if (App.isNightMode) {
                MainActivity2.instance.listHolder.adapter.moveItem(fromPosition, toPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter's return value tells ItemTouchHelper whether the move took effect.
        return adapter.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swiped row's current adapter position is passed to the adapter for removal.
        adapter.removeItem(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with swipe distance. On a 400px row, a dX of -100 gives 1 -
            // 100/400 = 0.75, reaching 0 at a full-width swipe. Translation is set directly here,
            // so super runs only for drags.
            float alphaFactor = 1.0f - (Math.abs(dX) / viewHolder.itemView.getWidth());
            viewHolder.itemView.setAlpha(alphaFactor);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
