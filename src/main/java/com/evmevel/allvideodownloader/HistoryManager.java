/*
 * Declares an ordered list of strings with membership checks, insertion at the front, removal,
 * clearing and copying, plus a callback for changes.
 */
package com.evmevel.allvideodownloader;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface HistoryManager {
    void remove(@NotNull String str);

    boolean contains(@NotNull String str);

    void addFirst(@NotNull String str);

    void clear();

    @NotNull
    List<String> get();

    public interface HistoryListener {
        void onHistoryChanged();
    }
}
