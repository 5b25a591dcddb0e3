/*
 * Builds the video repository and the video manager from the application graph. The repository
 * wraps the dao of a Room database with a fixed name, runs work on AsyncTask's shared thread pool
 * and posts results through the graph's main-thread poster. The manager receives that repository
 * along with the graph's HTTP client and main-thread poster.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class VideoModule {
    public static final RepositoryFactory FACTORY = new RepositoryFactory();

    public static final class RepositoryFactory {
        public final VideoRepository createRepository(Context context, String str) {
            return new VideoRepositoryDatabase(ApplicationGraph.provider.getMainThreadPost(), ((VideoDatabase) Room.databaseBuilder(context, VideoDatabase.class, str).build()).videoDao(), AsyncTask.THREAD_POOL_EXECUTOR);
        }

        private RepositoryFactory() {
        }
    }

    public final VideoManagerImpl provideVideoManager(VideoRepository videoRepository) {
        ApplicationGraph.GraphAccessor graphAccessor = ApplicationGraph.provider;
        return new VideoManagerImpl(videoRepository, graphAccessor.provideOkHttpClient(), graphAccessor.getMainThreadPost());
    }

    public final VideoRepository provideVideoRepository(YApp yApp) {
        return FACTORY.createRepository(yApp, Deobfuscator$sources$Release.getString(-414211911941236L));
    }
}
