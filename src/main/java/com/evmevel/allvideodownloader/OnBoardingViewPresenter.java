/*
 * Runs the onboarding host screen. It sets control visibility per page, follows theme changes, and
 * ends onboarding once the product manager reports a product as available. Listeners are added in
 * onStart and removed in onStop, so callbacks arrive only between those two calls.
 * completeOnboarding runs at most once because of the isFinished flag. onSkip instead ends
 * onboarding directly and closes the current screen.
 */
package com.evmevel.allvideodownloader;

public final class OnBoardingViewPresenter implements OnBoardingViewActions {
   private final OnBoardingManager onboardingManager;
   private final ProductManager productManager;
   private final ScreenManager screenManager;
   private final ThemeManager themeManager;
   private final OnBoardingViewPresenter.ProductChangeListener productListener;
   private final OnBoardingViewPresenter.ThemeListener themeListener;
   /**
    * Set once onboarding has been completed and never reset.
    */
   private boolean isFinished;
   /**
    * Set while a product request is outstanding; onResume then completes onboarding.
    */
   private boolean pendingSync;
   private final OnBoardingViewContract view;
   private final Object session;

   /**
    * Order matters. The manager records the skip, the view shows its content, and the main screen
    * opens with the BROWSER screen type. Then isFinished blocks any repeat from a later product
    * change or resume.
    */
   private final void completeOnboarding() {
      if (!this.isFinished) {
         if (this.pendingSync) {
            this.pendingSync = false;
         }

         this.onboardingManager.skipOnBoarding();
         this.view.showOnboardingContent();
         this.screenManager.openMain(ScreenManager.ScreenType.BROWSER);
         this.isFinished = true;
      }

   }

   private final OnBoardingViewPresenter.ProductChangeListener createProductListener() {
      return new OnBoardingViewPresenter.ProductChangeListener(this);
   }

   private final OnBoardingViewPresenter.ThemeListener createThemeListener() {
      return new OnBoardingViewPresenter.ThemeListener(this);
   }

   private final void requestProduct(ProductManager.ProductCallback callback) {
      // Flagged before the request, so the next onResume completes onboarding.
      this.pendingSync = true;
      this.productManager.requestProduct(callback);
   }

   /**
    * For example, with 2 pages: on page 0 skip is shown and finish and back are hidden. On page 1
    * skip is hidden, finish and back are shown, and products are refreshed. Colors are then
    * reapplied and completion is checked.
    */
   private final void refreshView() {
      int currentPage = this.view.getCurrentPage();
      OnBoardingViewContract view = this.view;
      view.setSkipVisible(currentPage == 0);
      boolean isLastPage = view.getPageCount() - 1 == currentPage;
      view.setFinishVisible(isLastPage);
      view.setBackVisible(isLastPage);
      if (isLastPage) {
         this.productManager.refresh();
      }

      applyThemeDefault(this, null, 1, null);
      this.checkCompleted();
   }

   private final void applyTheme(Theme theme) {
      this.view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
      this.view.setCardBackgroundColorRes(theme.getCardBackgroundColorRes());
      // The next control is shown only in dark mode, so it depends on the theme rather than the
      // page.
      this.view.setNextVisible(this.themeManager.isDarkMode());
   }

   // When bit 0 of mask is set, the current theme of the theme manager is applied instead of the given one.
   static void applyThemeDefault(OnBoardingViewPresenter presenter, Theme theme, int mask, Object marker) {
      if ((mask & 1) != 0) {
         theme = presenter.themeManager.getTheme();
      }

      presenter.applyTheme(theme);
   }

   @Override
   public void onProductAvailable(ProductManager.ProductCallback callback) {
      this.requestProduct(callback);
   }

   @Override
   public void onNextPage() {
      OnBoardingViewContract view = this.view;
      // No upper bound is applied here; the view receives the raw next index.
      view.setCurrentPage(view.getCurrentPage() + 1);
   }

   @Override
   public void onProductUpdated(ProductManager.ProductCallback callback) {
      this.requestProduct(callback);
   }

   @Override
   public void onResume() {
      // Completes only if a product request was made and not yet cleared by completion.
      if (this.pendingSync) {
         this.completeOnboarding();
      }

   }

   @Override
   public void onStart() {
      this.productManager.addListener(this.productListener);
      this.themeManager.addListener(this.themeListener);
      this.refreshView();
   }

   @Override
   public void onRefresh() {
      this.refreshView();
   }

   @Override
   public void onStop() {
      this.productManager.removeListener(this.productListener);
      this.themeManager.removeListener(this.themeListener);
   }

   @Override
   public void onSkip() {
      // Unlike completeOnboarding, this path also marks onboarding complete and closes this
      // screen, and it does not set isFinished.
      this.onboardingManager.skipOnBoarding();
      this.onboardingManager.completeOnBoarding();
      this.screenManager.openMain(ScreenManager.ScreenType.BROWSER);
      this.screenManager.closeCurrent();
   }

   public final void checkCompleted() {
      // Completion depends only on product availability; the page position plays no part.
      if (this.productManager.isAvailable()) {
         this.completeOnboarding();
      }

   }

   public OnBoardingViewPresenter(OnBoardingViewContract view, Object session, OnBoardingManager onboardingManager, ProductManager productManager, ScreenManager screenManager, ThemeManager themeManager, ToastManager toastManager) {
      this.view = view;
      this.session = session;
      this.onboardingManager = onboardingManager;
      this.productManager = productManager;
      this.screenManager = screenManager;
      this.themeManager = themeManager;
      // Created here so both final listeners exist before onStart registers them.
      this.productListener = this.createProductListener();
      this.themeListener = this.createThemeListener();
   }

   public static final class ProductChangeListener implements ProductManager.ProductListener {
      final OnBoardingViewPresenter presenter;

      ProductChangeListener(OnBoardingViewPresenter presenter) {
         this.presenter = presenter;
      }

      @Override
      public void onProductChanged() {
         // Each product change rechecks availability and may complete onboarding.
         this.presenter.checkCompleted();
      }
   }

   public static final class ThemeListener implements ThemeManager.ThemeChangeCallback {
      final OnBoardingViewPresenter presenter;

      ThemeListener(OnBoardingViewPresenter presenter) {
         this.presenter = presenter;
      }

      @Override
      public void onThemeChanged() {
         // Theme changes repaint only the colors and the next control; the page controls are left
         // as they are.
         OnBoardingViewPresenter.applyThemeDefault(this.presenter, null, 1, null);
      }
   }
}
