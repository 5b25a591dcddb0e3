/*
 * Builds StoreSplashManagerImpl from app graph services, a SharedPreferences-backed storage and
 * ClockImpl. ClockImpl supplies wall-clock time and launches StoreSplashActivity through its
 * Launcher using this module's context. Each createManager call creates a new storage and a new
 * clock.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;

public final class StoreSplashModule {
   public final Context context;

   public StoreSplashModule(Context context) {
      this.context = context;
   }

   private final StoreSplashModule.ClockImpl createClock() {
      return new StoreSplashModule.ClockImpl(this);
   }

   private final StoreSplashStorage createStorage() {
      // The file name comes from StoreSplashStorageImpl, so the storage class and this module use
      // the same preferences file.
      SharedPreferences prefs = this.context.getSharedPreferences(StoreSplashStorageImpl.DEFAULTS.getPrefsName(), 0);
      return new StoreSplashStorageImpl(prefs);
   }

   public final StoreSplashManager createManager() {
      ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
      return new StoreSplashManagerImpl(graph.provideProductManager(), graph.provideRemoteConfig(), this.createStorage(), graph.provideVersionManager(), this.createClock());
   }

   public static final class ClockImpl implements StoreSplashManagerImpl.SplashTimeSource {
      final StoreSplashModule module;

      ClockImpl(StoreSplashModule module) {
         this.module = module;
      }

      @Override
      public void launchStore() {
         // The module context may not be an Activity; Launcher sets launch flags in that case.
         StoreSplashActivity.FACTORY.start(this.module.context);
      }

      @Override
      public long now() {
         return System.currentTimeMillis();
      }
   }
}
