/*
 * Builds the feed repository and the player source from app-wide settings and components, keeping
 * the context for database access.
 */
package com.milevik.app;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

import app.core.ChannelDao;
import app.core.FactoryMarker;
import app.strings.StringDecoder;
import database.DatabaseFactory;

public final class ServiceFactory
{
    public static final Companion COMPANION = new Companion(null);
    public final Context context;

    public ServiceFactory(Context context)
    {
        this.context = context;
    }

    public final ListSource getRepository()
    {
        // Every call builds a new repository and a new database handle, using a fixed decoded
        // database name.
        return COMPANION.createRepository(context, StringDecoder.decode(-2672530933454376L));
    }

    public final MediaSources createPlayer()
    {
        // Pairs the player settings with the player taken from the app component.
        return new DefaultPlayerFactory(AppSettings.instance.getPlayerSettings(), App.componentHolder.getComponent().getPlayer());
    }

    public static final class Companion
    {
        public Companion(FactoryMarker marker)
        {
            this();
        }

        public final ListSource createRepository(Context context, String name)
        {
            // The feed combines the repository from settings, the channel DAO of a newly built
            // database, and AsyncTask's shared thread pool for background work.
            Repository repository = AppSettings.instance.getRepository();
            ChannelDao local = ((ChannelData)DatabaseFactory.builder(context, ChannelData.class, name).build()).channelDao();
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            return new FeedRepository(repository, local, executor);
        }

        public Companion()
        {
        }
    }
}
