/*
 * Builds the playlist manager from the shared OkHttp client in ApplicationGraph and the given
 * video repository.
 */
package com.evmevel.allvideodownloader;

import androidx.annotation.NonNull;

public final class YoutubePlaylistModule {
    @NonNull
    public final YoutubePlaylistManager createPlaylistManager(@NonNull VideoRepository repository) {
        return new YoutubePlaylistManagerOkHttp(ApplicationGraph.provider.provideOkHttpClient(), repository);
    }
}
