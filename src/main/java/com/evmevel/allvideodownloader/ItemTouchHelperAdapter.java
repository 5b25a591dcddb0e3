package com.evmevel.allvideodownloader;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    boolean canDrag(int position);

    boolean canSwipe(int position);
}
