/*
 * Keeps the search filter screen in step with the four filters stored in SearchManager, and starts
 * the upgrade purchase. attach registers a theme listener and then, in order, applies the current
 * theme, copies the saved filters into the view, and sets the sort spinner and upgrade click from
 * product availability; detach removes the listener. apply turns spinner positions into filter
 * values, saves them and reports an applied quit. reset restores the defaults in both the manager
 * and the view without quitting, and close reports a quit with nothing saved.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class SearchFilterViewPresenter implements SearchFilterPresenter {
   /**
    * Initialized at declaration, before the constructor body assigns the other fields. The
    * listener only stores this reference, so none of the unset fields are read at that point.
    */
   private final SearchFilterViewPresenter.ThemeChangeListener themeListener = this.createThemeListener();
   private final SearchFilterViewContract contract;
   private final Object owner;
   private final ProductManager productManager;
   private final SearchManager searchManager;
   private final ThemeManager themeManager;

   private final SearchFilterViewPresenter.ThemeChangeListener createThemeListener() {
      return new SearchFilterViewPresenter.ThemeChangeListener(this);
   }

   // Bit 1 of the mask selects the theme manager's current theme.
   static void applyThemeWithDefaults$default(SearchFilterViewPresenter presenter, Theme theme, int mask, Object marker) {
      if ((mask & 1) != 0) {
         theme = presenter.themeManager.getTheme();
      }

      presenter.applyTheme(theme);
   }

   /**
    * When the product is available, the upgrade click is removed and sort is shown with 0
    * (VISIBLE). Otherwise the upgrade click is enabled and sort is hidden with 8 (GONE).
    */
   private final void updateUpgradeState() {
      if (this.productManager.isAvailable()) {
         this.contract.disableUpgradeClick();
         this.contract.setSortVisibility(0);
      } else {
         this.contract.enableUpgradeClick();
         this.contract.setSortVisibility(8);
      }

   }

   /**
    * Has to run after applyTheme, because setAdapters replaces the spinner adapters and would
    * discard the selections set here.
    */
   private final void loadFilters() {
      SearchDuration duration = this.searchManager.getDuration();
      SearchDate date = this.searchManager.getDate();
      SearchType type = this.searchManager.getType();
      SearchSort sort = this.searchManager.getSort();
      this.contract.setDurationSelection(duration);
      this.contract.setDateSelection(date);
      this.contract.setTypeSelection(type);
      this.contract.setSortSelection(sort);
   }

   private final void applyTheme(Theme theme) {
      this.contract.setCardBackgroundColorRes(theme.getCardBackgroundColorRes());
      this.contract.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
      this.contract.setTextSecondaryColorRes(theme.getTextSecondaryColorRes());
      // Only a DarkTheme instance gets the dark adapter layout; any other Theme gets the other
      // layout.
      this.contract.setAdapters(theme instanceof DarkTheme);
   }

   @Override
   public void close() {
      this.contract.notifyQuit(false);
   }

   @Override
   public void reset() {
      // Writes the same defaults that SearchManagerImpl starts with, then mirrors them in the
      // spinners. notifyQuit is not called, so the screen stays open.
      this.searchManager.setDuration(SearchDuration.ANY);
      this.searchManager.setDate(SearchDate.ANY);
      this.searchManager.setType(SearchType.ANY);
      this.searchManager.setSort(SearchSort.RELEVANCE);
      this.contract.setDurationSelection(SearchDuration.ANY);
      this.contract.setDateSelection(SearchDate.ANY);
      this.contract.setTypeSelection(SearchType.ANY);
      this.contract.setSortSelection(SearchSort.RELEVANCE);
   }

   @Override
   public void apply(int duration, int date, int type, int sort) {
      SearchDuration searchDuration;
      // Positions follow the view's option arrays: duration 0–2, date 0–5, type 0–3 and sort 0–4.
      // For example, (1, 2, 0, 3) saves SHORT, TODAY, ANY and RATING. An out-of-range value throws
      // IllegalStateException with the value appended, and any filters converted before it have
      // already been saved.
      switch (duration) {
      case 0:
         searchDuration = SearchDuration.ANY;
         break;
      case 1:
         searchDuration = SearchDuration.SHORT;
         break;
      case 2:
         searchDuration = SearchDuration.LONG;
         break;
      default:
         throw new IllegalStateException(Deobfuscator$sources$Release.getString(-451393443822708L) + duration);
      }

      this.searchManager.setDuration(searchDuration);
      SearchDate searchDate;
      switch (date) {
      case 0:
         searchDate = SearchDate.ANY;
         break;
      case 1:
         searchDate = SearchDate.LAST_HOUR;
         break;
      case 2:
         searchDate = SearchDate.TODAY;
         break;
      case 3:
         searchDate = SearchDate.THIS_WEEK;
         break;
      case 4:
         searchDate = SearchDate.THIS_MONTH;
         break;
      case 5:
         searchDate = SearchDate.THIS_YEAR;
         break;
      default:
         throw new IllegalStateException(Deobfuscator$sources$Release.getString(-451599602252916L) + date);
      }

      this.searchManager.setDate(searchDate);
      SearchType searchType;
      switch (type) {
      case 0:
         searchType = SearchType.ANY;
         break;
      case 1:
         searchType = SearchType.VIDEO;
         break;
      case 2:
         searchType = SearchType.CHANNEL;
         break;
      case 3:
         searchType = SearchType.PLAYLIST;
         break;
      default:
         throw new IllegalStateException(Deobfuscator$sources$Release.getString(-451530882776180L) + type);
      }

      this.searchManager.setType(searchType);
      SearchSort searchSort;
      switch (sort) {
      case 0:
         searchSort = SearchSort.RELEVANCE;
         break;
      case 1:
         searchSort = SearchSort.UPLOAD_DATE;
         break;
      case 2:
         searchSort = SearchSort.VIEW_COUNT;
         break;
      case 3:
         searchSort = SearchSort.RATING;
         break;
      case 4:
         searchSort = SearchSort.LENGTH;
         break;
      default:
         throw new IllegalStateException(Deobfuscator$sources$Release.getString(-451737041206388L) + sort);
      }

      this.searchManager.setSort(searchSort);
      // The quit is reported only after all four filters are stored.
      this.contract.notifyQuit(true);
   }

   @Override
   public void upgrade(Activity activity) {
      // The activity goes to the callback object, and ProductManager drives the upgrade with that
      // callback.
      this.productManager.startUpgrade(new SearchFilterViewPresenter.UpgradeCallbackImpl(activity));
   }

   @Override
   public void detach() {
      this.themeManager.removeListener(this.themeListener);
   }

   @Override
   public void attach() {
      // Mask 1 with a null theme makes the helper read the theme manager's current theme.
      this.themeManager.addListener(this.themeListener);
      applyThemeWithDefaults$default(this, null, 1, null);
      this.loadFilters();
      this.updateUpgradeState();
   }

   public SearchFilterViewPresenter(SearchFilterViewContract contract, Object owner, ProductManager productManager,
         SearchManager searchManager, ThemeManager themeManager) {
      this.contract = contract;
      this.owner = owner;
      this.productManager = productManager;
      this.searchManager = searchManager;
      this.themeManager = themeManager;
   }

   public static final class UpgradeCallbackImpl implements ProductManager.ProductCallback {
      UpgradeCallbackImpl(Activity activity) {}
   }

   public static final class ThemeChangeListener implements ThemeManager.ThemeChangeListener {
      final SearchFilterViewPresenter presenter;

      ThemeChangeListener(SearchFilterViewPresenter presenter) {
         this.presenter = presenter;
      }

      @Override
      public void onThemeChanged() {
         // Reapplying the theme rebuilds the spinner adapters, so the saved filters are loaded
         // again right afterwards.
         SearchFilterViewPresenter.applyThemeWithDefaults$default(this.presenter, null, 1, null);
         this.presenter.loadFilters();
      }
   }
}
