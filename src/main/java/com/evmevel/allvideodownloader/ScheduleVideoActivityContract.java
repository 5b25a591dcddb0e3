/*
 * Calls the presenter makes on the screen; the int colors are resource ids that the implementation
 * resolves.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface ScheduleVideoActivityContract {
    void showVideos(List<String> videos);
    void setWindowBackground(int color);
    void setStatusBarColor(int color);
    void setContentBackground(int color);
    void setLightStatusBar(boolean lightStatusBar);
}
