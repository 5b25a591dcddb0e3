/*
 * Titleless screen whose grant button requests two fixed runtime permissions under request code
 * 26; the screen finishes when that result arrives. The button and the result handler each reach a
 * presenter built on demand. That presenter routes the request to PermissionRequester and a
 * granted result to the permission manager's listeners. Before requesting, the button may show an
 * interstitial ad, depending on a config value and an app-wide flag.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class PermissionActivity extends AppCompatActivity {
   /**
    * Requested together; the result handler looks only at the first entry of grantResults.
    */
   public static final String[] REQUIRED_PERMISSIONS = new String[]{Deobfuscator$sources$Release.a(-525593298828404L), Deobfuscator$sources$Release.a(-525756507585652L)};
   public static final PermissionActivity.Launcher LAUNCHER = new PermissionActivity.Launcher();
   /**
    * get builds a new presenter on every call rather than keeping one.
    */
   private final PermissionActivity.PresenterProvider presenterProvider = new PermissionActivity.PresenterProvider(this);

   private final PermissionActivity.PermissionRequester createContract() {
      return new PermissionActivity.PermissionRequester(this);
   }

   public final PermissionViewPresenter createPresenter() {
      PermissionContract host = this.createContract();
      PermissionManager manager = ApplicationGraph.provider.providePermissionManager();
      // The manager comes from the app graph, not from this activity.
      return new PermissionPresenter(host, manager);
   }

   public final PermissionViewPresenter getPresenter() {
      return this.presenterProvider.get();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.requestWindowFeature(1);
      this.setContentView(R.layout.activity_permission);
      this.findViewById(R.id.permission_grant).setOnClickListener(new PermissionActivity.StartClickListener(this));
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);

      try {
         Analytics.track(Deobfuscator$sources$Release.a(-525687788108916L));
      } catch (Exception ignored) {
      }

      // 26 is the request code passed by PermissionRequester.
      if (requestCode == 26) {
         // 0 is PERMISSION_GRANTED. An empty array counts as not granted. Only the first
         // permission decides: first granted and second denied still notifies listeners.
         if (grantResults.length != 0 && grantResults[0] == 0) {
            this.getPresenter().onPermissionsChanged();
         }

         // Finishes whether or not the permission was granted; other request codes leave the
         // screen open.
         this.finish();
      }

   }

   static final class PresenterProvider {
      final PermissionActivity activity;

      PresenterProvider(PermissionActivity activity) {
         this.activity = activity;
      }

      public final PermissionViewPresenter get() {
         return this.activity.createPresenter();
      }
   }

   static final class StartClickListener implements View.OnClickListener {
      final PermissionActivity activity;

      StartClickListener(PermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View it) {
         try {
            // The ad is shown only when the config value matches and updateChecked is false. Its
            // close callback does nothing, and any failure here is ignored, so the permission
            // request below still runs.
            if (Deobfuscator$sources$Release.a(-525640543468660L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-525657723337844L), Deobfuscator$sources$Release.a(-525700673010804L))) && !ApplicationGraph.updateChecked) {
               InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                  @Override
                  public void onAdClosed() {
                  }
               });
            }
         } catch (Exception ignored) {
         }

         this.activity.getPresenter().requestPermissions();
      }
   }

   public static final class PermissionRequester implements PermissionContract {
      final PermissionActivity activity;

      PermissionRequester(PermissionActivity activity) {
         this.activity = activity;
      }

      @Override
      public void requestPermissions() {
         // 26 must match the code checked in onRequestPermissionsResult.
         ActivityCompat.requestPermissions(this.activity, PermissionActivity.REQUIRED_PERMISSIONS, 26);
      }
   }

   public static final class Launcher {
      public final void launch(Context context) {
         Intent intent = new Intent(context, PermissionActivity.class);
         if (!(context instanceof Activity)) {
            // setFlags replaces any existing flags, which on a new intent has the same effect as
            // adding NEW_TASK and CLEAR_TOP.
            intent.setFlags(335544320);
         }

         context.startActivity(intent);
      }

      private Launcher() {
      }
   }
}
