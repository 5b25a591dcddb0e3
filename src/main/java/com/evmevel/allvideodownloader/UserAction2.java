package com.evmevel.allvideodownloader;

/**
 * Presenter of the settings list, driven by the view's attach and detach.
 */
public interface UserAction2 {
    void onAttach();

    void onDetach();
}
