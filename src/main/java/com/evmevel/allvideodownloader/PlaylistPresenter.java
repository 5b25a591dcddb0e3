package com.evmevel.allvideodownloader;

import java.util.List;

/**
 * Presenter of a floating player window: the queue of ids and the current one.
 */
public interface PlaylistPresenter {
    List<String> getQueue();

    String getCurrentItem();

    void attach();

    void detach();

    void replaceItems(List<String> items);

    void removeItem(String url);

    void playItem(String url);

    void addItem(String url);

    void toggleFavorite(String url);

    void next();

    void previous();

    void stop();
}
