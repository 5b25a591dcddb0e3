/*
 * Declares the single action of asking the system for the app's permissions.
 */
package com.evmevel.allvideodownloader;

public interface PermissionContract {
   void requestPermissions();
}
