package com.evmevel.allvideodownloader;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
