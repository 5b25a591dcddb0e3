/*
 * Typed views of a search result item; the non-null one names its kind.
 */
package com.evmevel.allvideodownloader;

public interface YoutubeBlackApiSearchContent {

    YoutubeBlackApiSearchChannel asChannel();

    YoutubeBlackApiSearchSearchPlaylist asPlaylist();

    YoutubeBlackApiVideo asVideo();
}
