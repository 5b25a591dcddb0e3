/*
 * The calls a presenter makes on the list screen: list and empty-text visibility, empty-text
 * color, and submitting channels.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface VideosViewContract {
    void setEmptyVisible(boolean show);

    void setListVisible(boolean show);

    void setTextPrimaryColorRes(int resId);

    void showChannels(List<Channel> channels);
}
