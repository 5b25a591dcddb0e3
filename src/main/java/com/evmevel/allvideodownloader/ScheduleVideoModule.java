/*
 * Assembles ScheduleVideoManagerImpl from the app component, ApplicationGraph and the default
 * SharedPreferences. Each createManager call builds a new manager, and its constructor adds one
 * more listener to the ScheduleManager it is given.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class ScheduleVideoModule {

    private final Context context;
    
    public ScheduleVideoModule(Context context) {
        this.context = context;
    }

    public final ScheduleVideoManager createManager() {
        MainComponent componentApp = YApp.componentHolder.getAppObject();
        PlayerManager playerManager = componentApp.getPlayerManager();
        PlayerFloatingManager playerFloatingManager = ApplicationGraph.provider.providePlayerFloatingManager();
        // The manager saves the video path and the chosen hour and minute in these preferences.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        PermissionManager permissionManager = ApplicationGraph.provider.providePermissionManager();
        ScheduleManager scheduleManager = ApplicationGraph.provider.provideScheduleManager();
        return new ScheduleVideoManagerImpl(
                context,
                playerManager,
                playerFloatingManager,
                sharedPreferences,
                permissionManager,
                new DownloadPathManagerImpl(),
                scheduleManager
        );
    }
}
