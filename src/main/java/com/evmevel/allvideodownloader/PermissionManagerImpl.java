/*
 * Checks two runtime permissions through a host and, when either is missing, asks the host to
 * start the request. The host keeps Android context calls out of this class, and grant
 * notification goes to each listener in the list.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;

public final class PermissionManagerImpl implements PermissionManager {
   private final ArrayList<PermissionManager.PermissionListener> listeners = new ArrayList<>();
   private final PermissionManagerImpl.PermissionHost host;

   public PermissionManagerImpl(PermissionManagerImpl.PermissionHost host) {
      this.host = host;
   }

   @Override
   public void ensurePermissions() {
      if (!this.hasPermissions()) {
         // Does nothing when both are granted, so repeated calls don't relaunch the request
         // screen.
         this.host.launchPermissionRequest();
      }

   }

   @Override
   public boolean hasPermissions() {
      // Runtime permissions exist only from API 23 on.
      return Build.VERSION.SDK_INT < 23 ? true : this.host.checkSelfPermission(Deobfuscator$sources$Release.a(-524880334257268L)) == 0 && this.host.checkSelfPermission(Deobfuscator$sources$Release.a(-523978391125108L)) == 0;
   }

   @Override
   public void notifyListeners() {
      for (PermissionManager.PermissionListener listener : this.listeners) {
         // Listeners are called in the order they were added.
         listener.onPermissionsGranted();
      }

   }

   public interface PermissionHost {
      int checkSelfPermission(String permission);

      void launchPermissionRequest();
   }
}
