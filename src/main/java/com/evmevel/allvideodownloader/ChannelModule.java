/*
 * Builds channel services: a video manager from the graph's API and the app's video repository,
 * and a channel repository backed by a Room database of ChannelData. The factory opens the
 * database under a fixed name, takes its ChannelDao, and runs background work on AsyncTask's
 * shared thread pool, posting to the main thread through the graph.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class ChannelModule {

    private final Context context;
    public static final ChannelModule.ChannelRepositoryFactory factory = new ChannelModule.ChannelRepositoryFactory();

    public final ChannelVideoManager provideChannelVideoManager(){
        return new ChannelVideoManagerImpl(ApplicationGraph.provider.provideYoutubeBlackApi(),
                YApp.Companion.getProvider().getVideoRepository());
    }

    public final ChannelRepository provideChannelRepository () {
        // Each call builds a new Room database and repository, and that repository starts its own
        // load of stored channels.
        return factory.createRepository( this.context, Deobfuscator$sources$Release.a(-16081328503924L) );
    }

    public ChannelModule (Context context){
        this.context = context;
    }

    public static final class ChannelRepositoryFactory {

        public final ChannelRepository createRepository (Context context, String name) {
            return new ChannelRepositoryDatabase(ApplicationGraph.provider.getMainThreadPost(),
                    Room.databaseBuilder(context, ChannelData.class, name)
                            .build()
                            .getChannelDao(),
                                    AsyncTask.THREAD_POOL_EXECUTOR
                    );
        }

        private ChannelRepositoryFactory () { }
    }
}
