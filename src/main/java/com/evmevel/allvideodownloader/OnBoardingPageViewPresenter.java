/*
 * Drives one onboarding page view. It fills the first page with four videos, keeps the page's
 * colors and try-button label in step with the theme manager, and turns taps into dark-mode
 * changes or player requests. onAttached registers the theme listener, so theme changes reach the
 * page only after it; onDetached removes it. Each color refresh reads the theme manager's current
 * theme rather than a passed value, and the button label follows the dark-mode flag.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class OnBoardingPageViewPresenter implements PagePresenter {
   private final OnBoardingPageViewContract view;
   private final PlayerManager player;
   public final SecurityStringManager security;
   private final ThemeManager themeManager;
   private final VideoRepository repository;
   /**
    * Field initializers run before the constructor body, so these helpers capture this while the
    * other fields are still unset; they only read those fields later.
    */
   private final OnBoardingPageViewPresenter.ThemeChangeListener themeListener = this.createThemeListener();
   private final OnBoardingPageViewPresenter.SecureStringProvider stringProvider = new OnBoardingPageViewPresenter.SecureStringProvider(this);

   public OnBoardingPageViewPresenter(OnBoardingPageViewContract view, PlayerManager player, SecurityStringManager security, ThemeManager themeManager, VideoRepository repository) {
      this.view = view;
      this.player = player;
      this.security = security;
      this.themeManager = themeManager;
      this.repository = repository;
   }

   private final OnBoardingPageViewPresenter.ThemeChangeListener createThemeListener() {
      return new OnBoardingPageViewPresenter.ThemeChangeListener(this);
   }

   /**
    * Reads the security manager again on every call, so each video below gets the value current at
    * that moment.
    */
   private final String getSecureString() {
      return this.stringProvider.get();
   }

   /**
    * Applies all three colors; the try label is handled separately by updateTryText.
    */
   private final void applyTheme(Theme theme) {
      this.view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
      this.view.setTextSecondaryColorRes(theme.getTextSecondaryColorRes());
      this.view.setCardBackgroundColorRes(theme.getCardBackgroundColorRes());
   }

   // When bit 0 of mask is set, the current theme of the theme manager is applied instead of the given one.
   static void applyThemeDefault(OnBoardingPageViewPresenter presenter, Theme theme, int mask, Object marker) {
      if ((mask & 1) != 0) {
         theme = presenter.themeManager.getTheme();
      }

      presenter.applyTheme(theme);
   }

   @Override
   public void onTryClicked() {
      // Only switches the mode; the label and colors are updated by ThemeChangeListener when the
      // theme manager reports a change.
      this.themeManager.setDarkMode(true);
   }

   @Override
   public void onPageShown(int pageIndex) {
      // Only the first page carries videos; other indexes do nothing. Each video's third argument
      // is the security string placed between two fixed pieces. Each video is stored in the
      // repository before its card is bound, at positions 0 to 3.
      if (pageIndex == 0) {
         Video1 video1 = new Video1(Deobfuscator$sources$Release.a(-512334734785652L), Deobfuscator$sources$Release.a(-512248835439732L), Deobfuscator$sources$Release.a(-511325417471092L) + this.getSecureString() + Deobfuscator$sources$Release.a(-511518690999412L), Deobfuscator$sources$Release.a(-511664719887476L), Deobfuscator$sources$Release.a(-511669014854772L), 4014173118L, Deobfuscator$sources$Release.a(-511673309822068L), false);
         Video1 video2 = new Video1(Deobfuscator$sources$Release.a(-511557345705076L), Deobfuscator$sources$Release.a(-511608885312628L), Deobfuscator$sources$Release.a(-511694784658548L) + this.getSecureString() + Deobfuscator$sources$Release.a(-511750619233396L), Deobfuscator$sources$Release.a(-510762776755316L), Deobfuscator$sources$Release.a(-510938870414452L), 2239035883L, Deobfuscator$sources$Release.a(-510943165381748L), false);
         Video1 video3 = new Video1(Deobfuscator$sources$Release.a(-510930280479860L), Deobfuscator$sources$Release.a(-510981820087412L), Deobfuscator$sources$Release.a(-511020474793076L) + this.getSecureString() + Deobfuscator$sources$Release.a(-511230928190580L), Deobfuscator$sources$Release.a(-510243085712500L), Deobfuscator$sources$Release.a(-510264560548980L), 3464921864L, Deobfuscator$sources$Release.a(-510286035385460L), false);
         Video1 video4 = new Video1(Deobfuscator$sources$Release.a(-510290330352756L), Deobfuscator$sources$Release.a(-510204431006836L), Deobfuscator$sources$Release.a(-510548028390516L) + this.getSecureString() + Deobfuscator$sources$Release.a(-510449244142708L), Deobfuscator$sources$Release.a(-510595273030772L), Deobfuscator$sources$Release.a(-510616747867252L), 316394125L, Deobfuscator$sources$Release.a(-510603862965364L), false);
         this.repository.put(video1);
         this.view.bindVideo(0, video1);
         this.repository.put(video2);
         this.view.bindVideo(1, video2);
         this.repository.put(video3);
         this.view.bindVideo(2, video3);
         this.repository.put(video4);
         this.view.bindVideo(3, video4);
      }

   }

   @Override
   public void onAttached() {
      this.themeManager.addListener(this.themeListener);
      // Registers first, then paints the current theme and label, so the page starts in step even
      // if the theme changed while it was detached.
      applyThemeDefault(this, null, 1, null);
      this.updateTryText();
   }

   @Override
   public void onSkipClicked() {
      this.themeManager.setDarkMode(false);
   }

   @Override
   public void onVideoClicked(Video1 video) {
      // The video's id is what reaches the player as its URL.
      this.player.setVideoUrl(video.getVideoId());
   }

   @Override
   public void onDetached() {
      this.themeManager.removeListener(this.themeListener);
   }

   public final void updateTryText() {
      // Light mode offers the try-theme label and dark mode the revert label; the page's
      // TryButtonClickListener compares against the first to decide which way a tap goes.
      this.view.setTryThemeText(!this.themeManager.isDarkMode() ? R.string.onboarding_try_theme : R.string.onboarding_revert_theme);
   }

   public static final class ThemeChangeListener implements ThemeManager.ThemeChangeCallback {
      final OnBoardingPageViewPresenter presenter;

      ThemeChangeListener(OnBoardingPageViewPresenter presenter) {
         this.presenter = presenter;
      }

      @Override
      public void onThemeChanged() {
         // Repaints the colors from the current theme and then the label, keeping both in line
         // with the new mode.
         OnBoardingPageViewPresenter.applyThemeDefault(this.presenter, null, 1, null);
         this.presenter.updateTryText();
      }
   }

   /**
    * Thin wrapper that reads the security manager's first value through the presenter's public
    * field.
    */
   static final class SecureStringProvider {
      final OnBoardingPageViewPresenter presenter;

      SecureStringProvider(OnBoardingPageViewPresenter presenter) {
         this.presenter = presenter;
      }

      public final String get() {
         return this.presenter.security.getFirst();
      }
   }
}
