/*
 * Decides whether a settings feature is available and tells registered listeners when that answer
 * may have changed. The constructor subscribes a ConfigChangeListener to the remote config, so
 * each config fetch notifies every listener. refresh() also notifies them, after latching the
 * ready flag on. Both paths call only onChanged, which carries no value.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsAvailableManagerImpl implements SettingsAvailableManager {
    
    private final DeviceManager deviceManager;
    private final RemoteConfig remoteConfig;
    private boolean ready;
    /**
     * Kept in registration order and free of duplicates by addListener. Both notify loops walk
     * a copy of this list, so a listener may add or remove listeners inside onChanged.
     */
    public final ArrayList<SettingsAvailableManager.AvailabilityListener> listeners = new ArrayList<>();
    /**
     * Counts isAvailable calls across all instances; it is static and nothing here resets it.
     */
    static int callCount;
    
    
    public SettingsAvailableManagerImpl(DeviceManager deviceManager, RemoteConfig remoteConfig) {
        this.deviceManager = deviceManager;
        this.remoteConfig = remoteConfig;
        
        // From construction on, the remote config holds this manager through the listener; nothing
        // shown removes it.
        this.remoteConfig.addFetchListener(this.createConfigListener());
    }
    
    private final ConfigChangeListener createConfigListener() {
        return new ConfigChangeListener(this);
    }
    
    /**
     * Once ready is set it stays true, so every later isAvailable returns true whatever the device
     * or config state.
     */
    @Override
    public void refresh() {
        this.ready = true;
        Iterator iterator = new ArrayList<>(this.listeners).iterator();
        
        while(iterator.hasNext()) {
            AvailabilityListener listener = (AvailabilityListener)iterator.next();
            listener.onChanged();
        }
        
    }
    
    @Override
    public void addListener(AvailabilityListener listener) {
        if(!listeners.contains(listener))
            listeners.add(listener);
    }
    
    @Override
    public boolean isAvailable(Context context) {
        ++callCount;
        // && binds tighter than ||, so this reads ready || suspended || (adEnabled && !unsafe).
        // Example: not ready, not suspended, ad enabled, unsafe environment gives false; the same
        // inputs with the device suspended give true.
        return ready || deviceManager.isSuspended() || remoteConfig.isAdEnabled() && !Utilss.isEnvironmentUnsafe(context);
    }
    
    @Override
    public void removeListener(AvailabilityListener listener) {
        listeners.remove(listener);
    }
    
    /**
     * Forwards a config fetch to the manager's listeners without touching ready, so unlike refresh
     * it does not latch availability on.
     */
    public final static class ConfigChangeListener implements RemoteConfig.ConfigListener {
        
        final SettingsAvailableManagerImpl manager;
        
        ConfigChangeListener(SettingsAvailableManagerImpl manager) {
            this.manager = manager;
        }
        
        @Override
        public void onConfigChanged() {
            Iterator iterator = new ArrayList<>(this.manager.listeners).iterator();
            
            while(iterator.hasNext()) {
                SettingsAvailableManager.AvailabilityListener listener = (SettingsAvailableManager.AvailabilityListener)iterator.next();
                listener.onChanged();
            }
        }
    }
}
