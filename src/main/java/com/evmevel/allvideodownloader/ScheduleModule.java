/*
 * Builds the schedule layer: an AlarmManager-backed ScheduleManager whose repository is kept in
 * private SharedPreferences. getScheduleManager constructs a new manager and repository on every
 * call. RepositoryProvider only routes provideRepository back to createRepository on this module.
 */
package com.evmevel.allvideodownloader;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.TypeCastException;

public final class ScheduleModule {

    private final Context context;
    private final RepositoryProvider repositoryProvider = new RepositoryProvider(this);

    static final class RepositoryProvider {
        final ScheduleModule module;

        RepositoryProvider(ScheduleModule module) {
            this.module = module;
        }

        public final ScheduleDataRepository provideRepository() {
            return module.createRepository();
        }
    }

    private ScheduleManager createScheduleManager() {
        Object systemService = context.getSystemService(Context.ALARM_SERVICE);
        if (systemService == null) {
            // A null service is raised as TypeCastException before the cast is attempted.
            throw new TypeCastException(Deobfuscator$sources$Release.a(-462491639315572L));
        }
        return new ScheduleManagerAlarmManager(context, (AlarmManager) systemService, provideRepository());
    }
    
    public ScheduleModule(Context context) {
        this.context = context;
    }

    private ScheduleDataRepository provideRepository() {
        return repositoryProvider.provideRepository();
    }

    public ScheduleDataRepository createRepository() {
        // MODE_PRIVATE makes the file readable only by this app. Schedules stored here survive
        // restarts, and cancelSchedule relies on this to rebuild matching intents.
        SharedPreferences sharedPreferences = context.getSharedPreferences(Deobfuscator$sources$Release.a(-462349905394804L), Context.MODE_PRIVATE);
        return new ScheduleDataRepositoryImpl(sharedPreferences);
    }

    public ScheduleManager getScheduleManager() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Every API level currently uses the AlarmManager-based implementation.
        return sdkInt >= 24 ? createScheduleManager() : sdkInt >= 21 ? createScheduleManager() : createScheduleManager();
    }
}
