/*
 * Keeps the store splash's last-shown time in SharedPreferences and caches it in memory. The first
 * read or write loads the stored value once, and every later read comes from the cache. A save
 * updates the cache and writes asynchronously with apply.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class StoreSplashStorageImpl implements StoreSplashStorage {
   public static final StoreSplashStorageImpl.PrefsNameHolder DEFAULTS;
   private boolean loaded;
   /**
    * -1 means never shown; it is also the default passed to getLong when the key is absent.
    */
   private long lastShown = -1L;
   private final SharedPreferences prefs;

   static {
      Deobfuscator$sources$Release.a(-432529947458676L);
      DEFAULTS = new StoreSplashStorageImpl.PrefsNameHolder();
   }

   public StoreSplashStorageImpl(SharedPreferences prefs) {
      this.prefs = prefs;
   }

   /**
    * Loads only once, so later reads come from memory and do not see changes made to the
    * preferences elsewhere.
    */
   private final void loadIfNeeded() {
      if(!this.loaded) {
         this.lastShown = this.prefs.getLong(Deobfuscator$sources$Release.a(-432358148766836L), this.lastShown);
         this.loaded = true;
      }

   }

   @Override
   public void saveLastShown(long time) {
      // Loading first marks the cache as loaded, so the next getLastShown returns this value
      // without reading the preferences again.
      this.loadIfNeeded();
      this.lastShown = time;
      this.prefs.edit().putLong(Deobfuscator$sources$Release.a(-432512767589492L), this.lastShown).apply();
   }

   @Override
   public long getLastShown() {
      this.loadIfNeeded();
      return this.lastShown;
   }

   public static final class PrefsNameHolder {
      private PrefsNameHolder() {
      }

      public final String getPrefsName() {
         // The preferences file name used by StoreSplashModule when it builds this storage.
         return Deobfuscator$sources$Release.a(-432139105434740L);
      }
   }
}
