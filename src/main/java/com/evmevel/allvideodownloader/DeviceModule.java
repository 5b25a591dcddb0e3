/*
 * Provides the app's single DeviceManager and the Android-side helpers it uses.
 * provideDeviceManager takes the remote config and version manager from ApplicationGraph and goes
 * through DeviceHelper.getDeviceManager, which caches the first manager in the static instance
 * field and returns it on every later call. AndroidEnvironment backs DeviceManagerImpl's package
 * checks, calendar and store links with PackageManager, Calendar and an implicit intent.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Calendar;

public final class DeviceModule {
   /**
    * Static cache for the manager: once it is set, later getDeviceManager calls ignore their
    * arguments and return this object.
    */
   public static DeviceManager instance;
   public static final DeviceHelper helper = new DeviceHelper();

   public final DeviceManager provideDeviceManager(YApp app) {
      ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
      return helper.getDeviceManager(app, graph.provideRemoteConfig(), graph.provideVersionManager());
   }

   public static final class DeviceHelper {
      public final void openLink(Context context, String url) {
         Intent intent = new Intent(Deobfuscator$sources$Release.a(-8990337498228L));
         intent.setData(Uri.parse(url));
         // Starting an activity from a context that is not an Activity requires
         // FLAG_ACTIVITY_NEW_TASK.
         if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(335544320);
         }

         try {
            // When no app can handle the link, the ActivityNotFoundException is swallowed and
            // nothing opens.
            context.startActivity(intent);
         } catch (ActivityNotFoundException e) {
         }

      }

      public final DeviceManager getDeviceManager(Context context, RemoteConfig remoteConfig, VersionManager versionManager) {
         DeviceManager existing = DeviceModule.instance;
         if (existing != null) {
            return existing;
         } else {
            // The creation time becomes the manager's install time, so the cutoff check measures
            // when this process first built the manager.
            long now = System.currentTimeMillis();
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences preferences = context.getSharedPreferences(DeviceManagerImpl.constants.getPreferencesName(), 0);
            AndroidEnvironment environment = new AndroidEnvironment(context, context.getPackageManager());
            DeviceManagerImpl manager = new DeviceManagerImpl(now, remoteConfig, preferences, versionManager, environment);
            DeviceModule.instance = manager;
            return manager;
         }
      }

      private DeviceHelper() {
      }

      public static final class AndroidEnvironment implements DeviceManagerImpl.PackageEnvironment {
         final Context context;
         final PackageManager packageManager;

         @Override
         public boolean isPackageInstalled(String packageName) {
            try {
               // Flag 1 is GET_ACTIVITIES; only whether the lookup throws NameNotFoundException
               // matters.
               this.packageManager.getPackageInfo(packageName, 1);
               return true;
            } catch (PackageManager.NameNotFoundException e) {
               return false;
            }
         }

         @Override
         public Calendar getCalendar() {
            // Returns a new calendar for the current time on each call, so getCutoffDate can
            // change its fields without affecting other callers.
            return Calendar.getInstance();
         }

         @Override
         public void openStore(String url) {
            DeviceModule.helper.openLink(this.context, url);
         }

         AndroidEnvironment(Context context, PackageManager packageManager) {
            this.context = context;
            this.packageManager = packageManager;
         }
      }
   }
}
