/*
 * Builds the permission manager with a host backed by this module's context. Checks go through
 * ContextCompat, and a missing permission launches PermissionActivity, whose launcher adds task
 * flags when the context is not an Activity.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionModule {
   public final Context context;

   public PermissionModule(Context context) {
      this.context = context;
   }

   public final PermissionManager createManager() {
      return new PermissionManagerImpl(new PermissionModule.PermissionHostImpl(this));
   }

   public static final class PermissionHostImpl implements PermissionManagerImpl.PermissionHost {
      final PermissionModule module;

      PermissionHostImpl(PermissionModule module) {
         this.module = module;
      }

      @Override
      public int checkSelfPermission(String permission) {
         // Returns 0 when granted, which is the value PermissionManagerImpl compares against.
         return ContextCompat.checkSelfPermission(this.module.context, permission);
      }

      @Override
      public void launchPermissionRequest() {
         PermissionActivity.LAUNCHER.launch(this.module.context);
      }
   }
}
