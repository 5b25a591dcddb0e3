package com.evmevel.allvideodownloader;

/**
 * What the favourite-channels page asks of its presenter: the add button, and start/stop while
 * the page is attached.
 */
public interface UserAction {
    void onAddClicked();

    void start();

    void stop();
}
