/*
 * View operations for the auto-play panel: refresh, checked state, text, color.
 */
package com.evmevel.allvideodownloader;

public interface SlidingPanelAutoPlayContract {
    void refreshPanel();

    void setChecked(boolean z);

    void setText(int i);

    void setTextPrimaryColorRes(int i);
}
