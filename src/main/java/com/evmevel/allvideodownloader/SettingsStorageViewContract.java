/*
 * Lists the view operations SettingsStorageViewPresenter calls; StorageViewContractImpl inside
 * SettingsStorageView carries them out on its widgets.
 */
package com.evmevel.allvideodownloader;

public interface SettingsStorageViewContract {

   void setAutoClearChecked(boolean autoClear);

   void showMessage(String message);

   void setDownloadsCount(int count);

   void openAppSettings();

   void setCardColor(int colorRes);

   void setTextPrimaryColorRes(int colorRes);

   void setTextSecondaryColorRes(int colorRes);
}
