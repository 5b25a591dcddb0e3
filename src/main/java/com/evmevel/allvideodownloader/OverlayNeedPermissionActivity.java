/*
 * Shows a titleless screen asking the user to open the overlay settings. One button opens those
 * settings for this package and the other closes the screen. openOverlaySettings builds a settings
 * intent whose data URI ends with the package name. Both it and Launcher add NEW_TASK and
 * CLEAR_TOP flags when started from a non-Activity context.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class OverlayNeedPermissionActivity extends AppCompatActivity {
   public static final OverlayNeedPermissionActivity.Launcher LAUNCHER = new OverlayNeedPermissionActivity.Launcher();

   public final void openOverlaySettings(Context context) {
      Intent intent = new Intent(Deobfuscator$sources$Release.a(-510608157932660L), Uri.parse(Deobfuscator$sources$Release.a(-527470199536756L) + context.getPackageName()));
      if (!(context instanceof Activity)) {
         // 335544320 is FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TOP; a non-Activity
         // context needs NEW_TASK to start an activity.
         intent.addFlags(335544320);
      }

      context.startActivity(intent);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Feature 1 is FEATURE_NO_TITLE, which has to be requested before setContentView.
      this.requestWindowFeature(1);
      this.setContentView(R.layout.activity_overlay_need_permission);

      try {
         // Tracking failures are swallowed so the buttons below are still wired.
         Analytics.track(Deobfuscator$sources$Release.a(-527354235419764L));
      } catch (Exception ignored) {
      }

      this.findViewById(R.id.overlay_permission_settings).setOnClickListener(new OverlayNeedPermissionActivity.SettingsClickListener(this));
      this.findViewById(R.id.overlay_permission_close).setOnClickListener(new OverlayNeedPermissionActivity.CloseClickListener(this));
   }

   static final class CloseClickListener implements View.OnClickListener {
      final OverlayNeedPermissionActivity activity;

      CloseClickListener(OverlayNeedPermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View it) {
         this.activity.finish();
      }
   }

   static final class SettingsClickListener implements View.OnClickListener {
      final OverlayNeedPermissionActivity activity;

      SettingsClickListener(OverlayNeedPermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View it) {
         // The settings are opened first and then this screen finishes, so returning from settings
         // does not land here again.
         this.activity.openOverlaySettings(this.activity);
         this.activity.finish();
      }
   }

   public static final class Launcher {
      /**
       * Same flag rule as openOverlaySettings: a non-Activity context gets NEW_TASK and CLEAR_TOP,
       * and an Activity context starts the screen unchanged.
       */
      public final void launch(Context context) {
         Intent intent = new Intent(context, OverlayNeedPermissionActivity.class);
         if (!(context instanceof Activity)) {
            intent.addFlags(335544320);
         }

         context.startActivity(intent);
      }

      private Launcher() {
      }
   }
}
