/*
 * Declares permission checking, on-demand requesting and broadcasting a grant to listeners.
 */
package com.evmevel.allvideodownloader;

public interface PermissionManager {
   void ensurePermissions();

   boolean hasPermissions();

   void notifyListeners();

   interface PermissionListener {
      void onPermissionsGranted();
   }
}
