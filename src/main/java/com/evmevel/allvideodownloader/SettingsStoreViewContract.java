/*
 * Operations SettingsStoreViewPresenter calls to theme the store screen, including dark mode.
 */
package com.evmevel.allvideodownloader;

public interface SettingsStoreViewContract {

   void setBackgroundColor(int colorRes);

   void setDarkMode(boolean dark);

   void setTextPrimaryColorRes(int colorRes);

   void setTextSecondaryColorRes(int colorRes);
}
