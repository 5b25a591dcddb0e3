/*
 * A full-screen store screen with an animated background, a primary button and a countdown view,
 * backed by a StoreSplashActivityPresenter that PresenterHolder creates on first use. onCreate
 * applies the dark theme before the content is set, tracks an event, wires both buttons, starts
 * the background animation and then starts the presenter; onDestroy detaches it. Both buttons may
 * first show an interstitial when a config value matches and ApplicationGraph.updateChecked is
 * false. The primary button then closes the screen, and the countdown view registers a product
 * callback. Launcher starts the activity from any Context.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.TypeCastException;

public final class StoreSplashActivity extends AppCompatActivity {
   public static final StoreSplashActivity.Launcher FACTORY = new StoreSplashActivity.Launcher();
   private PresenterHolder presenterHolder;
   private View backgroundView;
   private View primaryButton;
   private View countdownView;

   private final ContractImpl createContract() {
      return new StoreSplashActivity.ContractImpl(this);
   }

   private View getPrimaryButton() {
      return this.primaryButton;
   }

   private View getBackgroundView() {
      return this.backgroundView;
   }

   private final TextView getCountdownView() {
      return (TextView)this.countdownView;
   }

   /**
    * Called only through PresenterHolder, so each activity instance gets a single presenter.
    */
   public final StoreSplashPresenterContract createPresenter() {
      StoreSplashActivityPresenter presenter = new StoreSplashActivityPresenter((StoreSplashActivityContract)this.createContract(), YApp.Companion.getMainComponent().getAppObject(), ApplicationGraph.provider.provideProductManager());
      return (StoreSplashPresenterContract)presenter;
   }

   public final StoreSplashPresenterContract getPresenter() {
      return this.presenterHolder.getPresenter();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.presenterHolder = new StoreSplashActivity.PresenterHolder(this);
      boolean firstLaunch = true;
      // Window features must be requested before setContentView adds content.
      this.requestWindowFeature(1);
      // The theme must be set before setContentView so that the inflated views pick it up.
      if(new ThemeModule((Context)this).provideThemeManager().isDarkMode()) {
         this.setTheme(R.style.h8);
      }

      this.setContentView(R.layout.b3);

      // A failure in tracking is swallowed, so it can never stop the screen from opening.
      try {
         Analytics.track(Deobfuscator$sources$Release.a(-432701746150516L));
      } catch (Exception ignored) {
      }

      this.backgroundView = this.findViewById(R.id.eq);
      this.primaryButton = this.findViewById(R.id.ep);
      this.countdownView = this.findViewById(R.id.eo);
      this.getCountdownView().setOnClickListener((View.OnClickListener)(new StoreSplashActivity.SecondaryClickListener(this)));
      this.getPrimaryButton().setOnClickListener((View.OnClickListener)(new StoreSplashActivity.PrimaryClickListener(this)));
      Drawable background = this.getBackgroundView().getBackground();
      // The background must be an AnimationDrawable; a missing one throws here, and any other
      // drawable type fails the cast below with a ClassCastException.
      if(background == null) {
         throw new TypeCastException(Deobfuscator$sources$Release.a(-432710336085108L));
      }
      AnimationDrawable animation = (AnimationDrawable)background;
      // Frames appear at once and fade out over 4000 ms.
      animation.setEnterFadeDuration(0);
      animation.setExitFadeDuration(4000);
      animation.start();
      // true is passed only on a fresh start and false after a restore; the presenter shown here
      // does not read the flag.
      this.getPresenter().start(savedInstanceState != null ? false : firstLaunch);
   }

   @Override
   protected void onDestroy() {
      // Detaching before super removes the product listener that start registered.
      this.getPresenter().detach();
      super.onDestroy();
   }

   public static final class ContractImpl implements StoreSplashActivityContract {
      final StoreSplashActivity activity;

      ContractImpl(StoreSplashActivity activity) {
         this.activity = activity;
      }

      @Override
      public void close() {
         this.activity.finish();
      }
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void start(Context context) {
         Intent intent = new Intent(context, StoreSplashActivity.class);
         // Launch flags are set only when the context is not an Activity.
         if(!(context instanceof Activity)) {
            intent.setFlags(335544320);
         }

         context.startActivity(intent);
      }
   }

   static final class PresenterHolder {
      final StoreSplashActivity activity;
      // Kept, so detach removes the listener start added.
      private StoreSplashPresenterContract presenter;

      PresenterHolder(StoreSplashActivity activity) {
         this.activity = activity;
      }

      public final StoreSplashPresenterContract getPresenter() {
         if (this.presenter == null) {
            this.presenter = this.activity.createPresenter();
         }
         return this.presenter;
      }
   }

   static final class PrimaryClickListener implements View.OnClickListener {
      final StoreSplashActivity activity;

      PrimaryClickListener(StoreSplashActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         try {
            // Any exception in the ad check is swallowed. finishScreen runs right away and does
            // not wait for the ad, because the close callback is empty.
            if(Deobfuscator$sources$Release.a(-432779055561844L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-432658796477556L), Deobfuscator$sources$Release.a(-432680271314036L))) && !ApplicationGraph.updateChecked) {
               InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                  @Override
                  public void onAdClosed() {
                  }
               });
            }
         } catch (Exception ignored) {
         }

         this.activity.getPresenter().finishScreen();
      }
   }

   static final class SecondaryClickListener implements View.OnClickListener {
      final StoreSplashActivity activity;

      SecondaryClickListener(StoreSplashActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         try {
            if(Deobfuscator$sources$Release.a(-432753285758068L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-432770465627252L), Deobfuscator$sources$Release.a(-432791940463732L))) && !ApplicationGraph.updateChecked) {
               InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                  @Override
                  public void onAdClosed() {
                  }
               });
            }
         } catch (Exception ignored) {
         }

         // The same ad check as the primary button, then a callback with no behaviour is handed to
         // the product manager through the presenter.
         this.activity.getPresenter().addCallback((ProductManager.ProductCallback)(new StoreSplashActivity.SecondaryClickListener.NoOpProductCallback(this)));
      }

      public static final class NoOpProductCallback implements ProductManager.ProductCallback {
         NoOpProductCallback(SecondaryClickListener listener) {
         }
      }
   }
}
