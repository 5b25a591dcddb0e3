/*
 * Decides at launch whether entry is gated behind a password dialog. handleIntent first stores any
 * URL the intent carries in ShareReceiverManager, registers a remote-config listener, then runs
 * handleLaunch. When the remote config flag is on and the unlock preference is not yet set, the
 * dialog is shown, unless a dialog action happened within the last 30 seconds, in which case a
 * toast is shown and the next screen opens. Otherwise a pending shared URL is played and the next
 * screen opened, or the splash is finished. unregisterListener must be called to undo the listener
 * registration made in handleIntent.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.concurrent.TimeUnit;

public final class SplashWrapper {
   /**
    * Static, so the 30-second window is shared by every instance in the process; -1 means no
    * dialog action has happened yet.
    */
   public static long lastShownTime = -1L;
   public final HashManager hashManager;
   public final SplashWrapper.SplashNavigator navigator;
   private final SplashWrapper.RemoteConfigUpdateListener remoteConfigListener;
   private final SplashWrapper.RemoteConfigHolder remoteConfigHolder;

   public SplashWrapper(HashManager hashManager, SplashWrapper.SplashNavigator navigator) {
      this.hashManager = hashManager;
      this.navigator = navigator;
      this.remoteConfigListener = this.createRemoteConfigListener();
      this.remoteConfigHolder = SplashWrapper.RemoteConfigHolder.INSTANCE;
   }

   private final SplashWrapper.RemoteConfigUpdateListener createRemoteConfigListener() {
      return new SplashWrapper.RemoteConfigUpdateListener(this);
   }

   private final RemoteConfig getRemoteConfig() {
      return this.remoteConfigHolder.getRemoteConfig();
   }

   private final void handleLaunch() {
      Activity activity = this.navigator.getActivity();
      if(this.shouldShowSplash()) {
         // a dialog dismissed within the last 30 seconds is not shown again
         if(lastShownTime != -1L && TimeUnit.SECONDS.toMillis((long) 30) + lastShownTime > System.currentTimeMillis()) {
            // For example, lastShownTime 10 000 and now 35 000: 30 000 + 10 000 = 40 000 > 35 000,
            // so the toast path is taken and the dialog is skipped.
            Toast.makeText(activity, (CharSequence) Deobfuscator$sources$Release.a(-438405462719604L), 1).show();
            this.navigator.openNextScreen();
         } else {
            this.showPasswordDialog();
         }
      } else {
         ApplicationGraph.GraphAccessor graph = ApplicationGraph.Companion;
         ShareReceiverManager shareManager = graph.provideShareReceiverManager();
         String sharedUrl = shareManager.getSharedUrl();
         if(sharedUrl != null) {
            PlayerFloatingManager.PlayerFloatingManagerDefaults.playUrlDefaults(graph.providePlayerFloatingManager(), sharedUrl, null, 2, null);
            // The URL is cleared after it is played, so a later launch does not play it again.
            shareManager.setSharedUrl((String) null);
            this.navigator.openNextScreen();
         } else {
            this.navigator.finishSplash();
         }
      }
   }

   public final void showPasswordDialog() {
      // Text input goes to PasswordCheckListener; both button callbacks record the time and open
      // the next screen.
      DialogUtils.showDialogWithDismiss(this.navigator.getActivity(), Deobfuscator$sources$Release.a(-439208621603956L), Deobfuscator$sources$Release.a(-439247276309620L), Deobfuscator$sources$Release.a(-439169966898292L), (DialogUtils.InputCallback) (new SplashWrapper.PasswordCheckListener(this)), (String) null, (DialogUtils.ClickCallback) (new SplashWrapper.ProceedListener(this)), (DialogUtils.ClickCallback) (new SplashWrapper.ExitAfterAdListener(this)));
   }

   public final boolean shouldShowSplash() {
      // The dialog is required only when the remote config reports isRateLimited and the stored
      // unlock flag is still false (XOR with true negates it).
      if(!this.getRemoteConfig().isRateLimited()) {
         return false;
      } else {
         SharedPreferences prefs = this.navigator.getActivity().getSharedPreferences(Deobfuscator$sources$Release.a(-438229369060468L), 0);
         return prefs.getBoolean(Deobfuscator$sources$Release.a(-438177829452916L), false) ^ true;
      }
   }

   public final void handleIntent(Intent intent) {
      String action = intent.getAction();
      String type = intent.getType();
      ShareReceiverManager shareManager = ApplicationGraph.Companion.provideShareReceiverManager();
      Uri data = intent.getData();
      String scheme;
      if(data != null) {
         scheme = data.getScheme();
      } else {
         scheme = null;
      }

      // A data URI wins over a shared-text extra; it is rebuilt from its scheme, a separator and
      // the encoded scheme-specific part.
      if(data != null && scheme != null) {
         shareManager.setSharedUrl(scheme + Deobfuscator$sources$Release.a(-438306678471796L) + data.getEncodedSchemeSpecificPart());
      } else if(StringUtils2.areEqual(Deobfuscator$sources$Release.a(-438298088537204L), action) && StringUtils2.areEqual(Deobfuscator$sources$Release.a(-438551491607668L), type)) {
         shareManager.setSharedUrl(intent.getStringExtra(Deobfuscator$sources$Release.a(-438478477163636L)));
      }

      // The listener is added before handleLaunch, so a config fetch that finishes later can still
      // bring up the dialog.
      this.getRemoteConfig().addFetchListener(this.remoteConfigListener);
      this.handleLaunch();
   }

   public final void unregisterListener() {
      this.getRemoteConfig().removeFetchListener(this.remoteConfigListener);
   }

   static final class ExitAfterAdListener implements DialogUtils.ClickCallback {
      final SplashWrapper wrapper;

      ExitAfterAdListener(SplashWrapper wrapper) {
         this.wrapper = wrapper;
      }

      @Override
      public final void onAction() {
         // Same behaviour as ProceedListener: it starts the 30-second window and moves on.
         SplashWrapper.lastShownTime = System.currentTimeMillis();
         this.wrapper.navigator.openNextScreen();
      }
   }

   static final class ProceedListener implements DialogUtils.ClickCallback {
      final SplashWrapper wrapper;

      ProceedListener(SplashWrapper wrapper) {
         this.wrapper = wrapper;
      }

      @Override
      public final void onAction() {
         SplashWrapper.lastShownTime = System.currentTimeMillis();
         this.wrapper.navigator.openNextScreen();
      }
   }

   static final class PasswordCheckListener implements DialogUtils.InputCallback {
      final SplashWrapper wrapper;

      PasswordCheckListener(SplashWrapper wrapper) {
         this.wrapper = wrapper;
      }

      @Override
      public final void onInput(String input) {
         HashManager hashManager = this.wrapper.hashManager;
         // A wrong input records the time and moves on; the matching input stores the unlock flag,
         // so shouldShowSplash returns false from then on.
         if(!StringUtils2.areEqual(Deobfuscator$sources$Release.a(-438753355070580L), HashManager.Defaults.hash(hashManager, input, 0, 2, (Object) null))) {
            SplashWrapper.lastShownTime = System.currentTimeMillis();
            this.wrapper.navigator.openNextScreen();
         } else {
            SharedPreferences.Editor editor = this.wrapper.navigator.getActivity().getSharedPreferences(Deobfuscator$sources$Release.a(-439049707814004L), 0).edit();
            editor.putBoolean(Deobfuscator$sources$Release.a(-438998168206452L), true);
            // apply writes asynchronously, but later reads of the same SharedPreferences instance
            // already see the new flag.
            editor.apply();
            this.wrapper.navigator.finishSplash();
         }

      }
   }

   public static final class RemoteConfigUpdateListener implements RemoteConfig.RemoteConfigListener {
      final SplashWrapper wrapper;

      RemoteConfigUpdateListener(SplashWrapper wrapper) {
         this.wrapper = wrapper;
      }

      @Override
      public void onConfigChanged() {
         // Unlike handleLaunch, this path does not check the 30-second window before showing the
         // dialog.
         if(this.wrapper.shouldShowSplash()) {
            this.wrapper.showPasswordDialog();
         }

      }
   }

   static final class RemoteConfigHolder {
      public static final SplashWrapper.RemoteConfigHolder INSTANCE = new SplashWrapper.RemoteConfigHolder();

      public final RemoteConfig getRemoteConfig() {
         // The config is looked up from the graph on each call, not cached here.
         return ApplicationGraph.Companion.provideRemoteConfig();
      }
   }

   public interface SplashNavigator {
      Activity getActivity();

      void finishSplash();

      void openNextScreen();
   }
}
