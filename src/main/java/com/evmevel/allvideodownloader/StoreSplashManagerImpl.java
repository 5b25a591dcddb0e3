/*
 * Decides whether to launch the store splash for an entry point, and launches it. Each entry is
 * mapped to a remote-config flag through SplashEntryMap. Then two time gates must both pass: time
 * since the splash was last shown must reach the cache duration, and time since first install must
 * reach the poll interval, both given in minutes. When the splash is shown, the current time is
 * saved and the time source launches the store screen.
 */
package com.evmevel.allvideodownloader;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

public final class StoreSplashManagerImpl implements StoreSplashManager {
   private final SplashTimeSource clock;
   private final RemoteConfig remoteConfig;
   private final StoreSplashStorage storage;
   private final VersionManager versionManager;

   /**
    * productManager is accepted but not stored.
    */
   public StoreSplashManagerImpl(ProductManager productManager, RemoteConfig remoteConfig, StoreSplashStorage storage, VersionManager versionManager, StoreSplashManagerImpl.SplashTimeSource clock) {
      this.remoteConfig = remoteConfig;
      this.storage = storage;
      this.versionManager = versionManager;
      this.clock = clock;
   }

   @Override
   public boolean shouldShow(StoreSplashManager.SplashEntry entry) {
      boolean show;
      switch (SplashEntryMap.indexes [entry.ordinal()]) {
      case 1:
         show = this.remoteConfig.isPrefetchEnabled();
         break;
      case 2:
         show = this.remoteConfig.isAdsDisabled();
         break;
      case 3:
         show = this.remoteConfig.isOfflineMode();
         break;
      default:
         // Any index not mapped to cases 1 to 3 throws.
         throw new NoWhenBranchMatchedException();
      }

      if(!show) {
         return false;
      } else {
         long lastShown = this.storage.getLastShown();
         long now;
         // Math.abs measures distance even if the clock moved backwards; while lastShown is still
         // -1, the gap is roughly the current time, so this gate passes.
         long sinceLastShown = Math.abs(lastShown - (now = this.clock.now()));
         RemoteConfig config = this.remoteConfig;
         // For example, cacheDuration 60 is 3 600 000 ms; lastShown 1 000 000 and now 5 000 000
         // gives 4 000 000, so the gate passes and the install-time gate decides.
         if(sinceLastShown >= TimeUnit.MINUTES.toMillis(config.getCacheDuration())) {
            show = false;
            if(Math.abs(this.versionManager.getFirstInstallTime() - now) >= TimeUnit.MINUTES.toMillis(config.getPollInterval())) {
               show = true;
            }
         } else {
            show = false;
         }

         if(show) {
            // The time is saved before launching, so a second call right after is blocked by the
            // cache-duration gate.
            this.storage.saveLastShown(now);
            this.clock.launchStore();
            return true;
         } else {
            return false;
         }
      }
   }

   public interface SplashTimeSource {
      void launchStore();

      long now();
   }
}
