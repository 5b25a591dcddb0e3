/*
 * Declares the device-level service: identity and locale strings, update and suspension flags, a
 * refresh trigger, a package check and store opening. It also declares three kinds of listener,
 * each registered and removed in pairs. Observer declares no methods.
 */
package com.evmevel.allvideodownloader;

public interface DeviceManager {
   void removeChangeListener(ChangeListener listener);

   void removeConfigListener(ConfigListener listener);

   String getDeviceId();

   boolean isUpdateNeeded();

   boolean isSuspended();

   void refresh();

   void addObserver(Observer observer);

   void removeObserver(Observer observer);

   void addConfigListener(ConfigListener listener);

   String getLocale();

   void addChangeListener(ChangeListener listener);

   boolean isPackageInstalled(String packageName);

   void openStorePage(String packageName);

   interface Observer {
   }

   interface ChangeListener {
      void onChanged();
   }

   interface ConfigListener {
      void onConfigChanged();
   }
}
