/*
 * Relays the permission screen's two actions: a request goes to the screen's contract, and a
 * granted result goes to the manager, which notifies its listeners.
 */
package com.evmevel.allvideodownloader;

public final class PermissionPresenter implements PermissionViewPresenter {
   private final PermissionContract contract;
   private final PermissionManager manager;

   public PermissionPresenter(PermissionContract contract, PermissionManager manager) {
      this.contract = contract;
      this.manager = manager;
   }

   @Override
   public void onPermissionsChanged() {
      this.manager.notifyListeners();
   }

   @Override
   public void requestPermissions() {
      this.contract.requestPermissions();
   }
}
