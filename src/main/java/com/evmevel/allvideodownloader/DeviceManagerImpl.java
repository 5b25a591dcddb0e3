/*
 * Decides whether an update notice is needed and passes remote config changes on to listeners. The
 * constructor registers a RemoteConfigHandler, which on each config fetch notifies config
 * listeners and then change listeners. refresh starts an UpdateTask while refreshed is false; the
 * task calls updateState in the background, which compares the stored time with a fixed cutoff
 * and, when the time is later, sets updating and notifies config listeners. Most getters forward
 * to RemoteConfig, while package checks, the calendar and store opening go through
 * PackageEnvironment.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceManagerImpl implements DeviceManager {
   /**
    * Accessor for the preferences file name that DeviceModule opens before constructing this
    * class.
    */
   public static final Constants constants;
   /**
    * Iterated by RemoteConfigHandler on every config fetch; addChangeListener ignores duplicates,
    * as do the other add methods.
    */
   public final ArrayList<DeviceManager.ChangeListener> changeListeners = new ArrayList<>();
   private final CopyOnWriteArrayList<DeviceManager.Observer> observers = new CopyOnWriteArrayList<>();
   private final ArrayList<DeviceManager.ConfigListener> configListeners = new ArrayList<>();
   /**
    * Milliseconds since the epoch. DeviceModule passes the construction time, and updateState
    * compares it with the cutoff.
    */
   private final long installTime;
   private final RemoteConfig remoteConfig;
   private final PackageEnvironment environment;
   /**
    * Set by UpdateTask after updateState; while it is false, each refresh call starts a new task.
    */
   public boolean refreshed;
   private boolean updating;
   private boolean suspended;

   static {
      Deobfuscator$sources$Release.a(-8840013642868L);
      Deobfuscator$sources$Release.a(-9020402269300L);
      constants = new Constants();
   }

   public DeviceManagerImpl(long installTime, RemoteConfig remoteConfig, SharedPreferences preferences, VersionManager versionManager, PackageEnvironment environment) {
      new SimpleDateFormat(Deobfuscator$sources$Release.a(-9557273181300L));
      this.installTime = installTime;
      this.remoteConfig = remoteConfig;
      this.environment = environment;
      remoteConfig.addFetchListener(new RemoteConfigHandler(this));
      // The suspended flag is read once from preferences, defaulting to the field's initial false;
      // nothing here writes it back.
      this.suspended = preferences.getBoolean(Deobfuscator$sources$Release.a(-9505733573748L), this.suspended);
   }

   /**
    * Builds the cutoff on a fresh calendar. The raw numbers are Calendar field constants: 1 is
    * YEAR, 2 is MONTH (zero-based), 5 is DAY_OF_MONTH, and 11 to 14 are hour, minute, second and
    * millisecond. Those last four are set to zero, so the cutoff falls at midnight in the
    * calendar's time zone.
    */
   private final Calendar getCutoffDate() {
      Calendar calendar = this.environment.getCalendar();
      calendar.set(1, 2022);
      calendar.set(2, 7);
      calendar.set(5, 10);
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      return calendar;
   }

   @Override
   public void removeChangeListener(DeviceManager.ChangeListener listener) {
      this.changeListeners.remove(listener);
   }

   @Override
   public void removeConfigListener(DeviceManager.ConfigListener listener) {
      this.configListeners.remove(listener);
   }

   @Override
   public String getDeviceId() {
      return this.remoteConfig.getUserAgent();
   }

   @Override
   public boolean isUpdateNeeded() {
      // Debug mode forces false. Otherwise the result is true when the remote config's dark-theme
      // flag is set or updateState found the install time past the cutoff.
      return this.remoteConfig.isDebugMode() ? false : this.remoteConfig.isDarkTheme() || this.updating;
   }

   @Override
   public void addConfigListener(DeviceManager.ConfigListener listener) {
      if (!this.configListeners.contains(listener)) {
         this.configListeners.add(listener);
      }

   }

   @Override
   public String getLocale() {
      return this.remoteConfig.getSupportEmail();
   }

   @Override
   public boolean isPackageInstalled(String packageName) {
      return this.environment.isPackageInstalled(packageName);
   }

   @Override
   public void refresh() {
      if (!this.refreshed) {
         // AsyncTask.execute must be called from the main thread.
         new UpdateTask(this).execute();
      }

   }

   @Override
   public void openStorePage(String packageName) {
      // Appends the package name to a fixed prefix and opens the result as a link through the
      // environment.
      this.environment.openStore(Deobfuscator$sources$Release.a(-9630287625332L) + packageName);
   }

   @Override
   public void addChangeListener(DeviceManager.ChangeListener listener) {
      if (!this.changeListeners.contains(listener)) {
         this.changeListeners.add(listener);
      }

   }

   @Override
   public boolean isSuspended() {
      return this.suspended;
   }

   @Override
   public void addObserver(DeviceManager.Observer observer) {
      if (!this.observers.contains(observer)) {
         this.observers.add(observer);
      }

   }

   @Override
   public void removeObserver(DeviceManager.Observer observer) {
      this.observers.remove(observer);
   }

   public final void updateState() {
      if (this.remoteConfig.isDebugMode()) {
         this.updating = false;
      } else {
         // The comparison is strict: an install time equal to the cutoff millisecond does not
         // count.
         boolean afterCutoff = this.installTime > this.getCutoffDate().getTimeInMillis();
         this.updating = afterCutoff;
         if (afterCutoff) {
            // Config listeners are notified only when the flag becomes true; clearing it notifies
            // no one.
            this.notifyConfigListeners();
         }

      }
   }

   /**
    * Runs on whichever thread calls it, including the UpdateTask worker thread when called through
    * updateState.
    */
   public final void notifyConfigListeners() {
      for (DeviceManager.ConfigListener listener : this.configListeners) {
         listener.onConfigChanged();
      }

   }

   public static final class Constants {
      public final String getPreferencesName() {
         return Deobfuscator$sources$Release.a(-9372589587572L);
      }

      private Constants() {
      }
   }

   /**
    * Fetch listener that passes each remote config change to the config listeners first, then to
    * the change listeners.
    */
   public static final class RemoteConfigHandler implements RemoteConfig.FetchListener {
      final DeviceManagerImpl manager;

      @Override
      public void onConfigChanged() {
         this.manager.notifyConfigListeners();

         for (DeviceManager.ChangeListener listener : this.manager.changeListeners) {
            listener.onChanged();
         }

      }

      RemoteConfigHandler(DeviceManagerImpl manager) {
         this.manager = manager;
      }
   }

   static final class UpdateTask extends AsyncTask {
      int attempts;
      final DeviceManagerImpl manager;

      @Override
      public final Object doInBackground(Object[] params) {
         // attempts starts at 0, so the first branch runs: updateState, then refreshed is set so
         // that later refresh calls do nothing. The return value is a fixed string, and no
         // onPostExecute is defined here.
         if (this.attempts == 0) {
            this.manager.updateState();
            this.manager.refreshed = true;
            return Deobfuscator$sources$Release.a(-9552978214004L);
         } else {
            return null;
         }
      }

      UpdateTask(DeviceManagerImpl manager) {
         this.manager = manager;
      }
   }

   /**
    * The platform hooks DeviceManagerImpl needs; DeviceModule supplies the Android implementation.
    */
   public interface PackageEnvironment {
      boolean isPackageInstalled(String packageName);

      Calendar getCalendar();

      void openStore(String url);
   }
}
