/*
 * Stand-in for the view of an outside YouTube player SDK (no registry serves it). It plays
 * nothing: initialize() hands the listener a YouTubePlayerController that only keeps and reports
 * its state.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public void initialize(String key, YouTubePlayerController.YouTubePlayerListener listener) {
        listener.onInitializationSuccess(new YouTubePlayerController.PlaybackInfo(), new YouTubePlayerController(), false);
    }
}
