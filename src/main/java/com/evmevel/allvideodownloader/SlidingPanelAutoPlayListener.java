package com.evmevel.allvideodownloader;

/**
 * Presenter of the autoplay row in the queue panel.
 */
public interface SlidingPanelAutoPlayListener {
    void onAttach();

    void onDetach();

    void onAutoPlayToggled(boolean enabled);

    void onStoreClicked();
}
