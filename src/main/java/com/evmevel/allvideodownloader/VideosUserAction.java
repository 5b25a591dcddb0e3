package com.evmevel.allvideodownloader;

import java.util.List;

/**
 * What the list view (VideosView) asks of its presenter (VideosViewPresenter).
 */
public interface VideosUserAction {
    void showChannels(List<Channel> channels);

    void attach();

    void detach();
}
