/*
 * Lists what a presenter may do to the filter screen: recolor it, set spinner selections and
 * adapters, show or hide sort, toggle upgrade clicks and report quitting.
 */
package com.evmevel.allvideodownloader;

public interface SearchFilterViewContract {
   void setTextSecondaryColorRes(int colorRes);

   void setTextPrimaryColorRes(int colorRes);

   void setDurationSelection(SearchDuration duration);

   void setDateSelection(SearchDate date);

   void setTypeSelection(SearchType type);

   void setSortSelection(SearchSort sort);

   void setSortVisibility(int visibility);

   void disableUpgradeClick();

   void enableUpgradeClick();

   void setCardBackgroundColorRes(int colorRes);

   void setAdapters(boolean dark);

   void notifyQuit(boolean applied);
}
