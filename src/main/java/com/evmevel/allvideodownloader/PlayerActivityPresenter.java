/*
 * Applies the current theme to a PlayerActivityContract view while started, and reapplies it on
 * every theme change. start registers a listener with ThemeManager and immediately applies the
 * manager's theme. stop removes that same listener instance, which the constructor creates once.
 * Each application reads five values from the theme and passes them to view setters, skipping two
 * of them on older Android versions.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

public final class PlayerActivityPresenter implements PlayerActivityLifecycle {
   private final PlayerActivityPresenter.PresenterThemeListener themeListener;
   private final ThemeManager themeManager;
   private final PlayerActivityContract view;

   public PlayerActivityPresenter(PlayerActivityContract view, ThemeManager themeManager) {
      super();
      this.view = view;
      this.themeManager = themeManager;
      this.themeListener = this.createThemeListener();
   }

   /**
    * Values go to the setters as they stand: background color to setBufferPercent, toolbar color
    * to setPosition, status bar color to setDuration, the light-status-bar flag to setPlaying, and
    * the text color resource to setTextPrimaryColorRes.
    */
   private final void applyTheme(Theme theme) {
      int backgroundColor = theme.getBackgroundColor();
      int toolbarColor = theme.getToolbarColor();
      int statusBarColor = theme.getStatusBarColor();
      boolean lightStatusBar = theme.isLightStatusBar();
      int textPrimaryColorRes = theme.getTextPrimaryColorRes();
      this.view.setBufferPercent(backgroundColor);
      this.view.setPosition(toolbarColor);
      // The status bar color is passed only on API 21 and up, and the light-status-bar flag only
      // on 23 and up; older devices get just the other three values.
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 21) {
         this.view.setDuration(statusBarColor);
      }

      if (sdkInt >= 23) {
         this.view.setPlaying(lightStatusBar);
      }

      this.view.setTextPrimaryColorRes(textPrimaryColorRes);
   }

   // Bit 1 of mask selects the theme manager's current theme.
   static void applyThemeOrDefault(PlayerActivityPresenter presenter, Theme theme, int mask, Object marker) {
      // start and the theme listener always pass mask 1 with a null theme, so the theme is fetched
      // from the manager each time.
      if ((mask & 1) != 0) {
         theme = presenter.themeManager.getTheme();
      }

      presenter.applyTheme(theme);
   }

   private final PlayerActivityPresenter.PresenterThemeListener createThemeListener() {
      return new PlayerActivityPresenter.PresenterThemeListener(this);
   }

   @Override
   public void stop() {
      this.themeManager.removeListener(this.themeListener);
   }

   /**
    * The listener is added before the first apply, so a change made right after start is still
    * delivered.
    */
   @Override
   public void start() {
      this.themeManager.addListener(this.themeListener);
      applyThemeOrDefault(this, null, 1, null);
   }

   public static final class PresenterThemeListener implements ThemeManager.ThemeChangeListener {
      final PlayerActivityPresenter presenter;

      PresenterThemeListener(PlayerActivityPresenter presenter) {
         super();
         this.presenter = presenter;
      }

      @Override
      public void onThemeChanged() {
         PlayerActivityPresenter.applyThemeOrDefault(this.presenter, null, 1, null);
      }
   }
}
