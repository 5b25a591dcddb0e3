/*
 * Themes the store screen and registers product callbacks for an activity. onStop registers a
 * StoreThemeListener and applies the current theme at once; onStart removes that listener.
 * onActivityCreated and onActivityResumed each add a new ActivityProductListener to the product
 * manager. applyTheme sets the text and background colours and turns dark mode on only for a
 * DarkTheme.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;

public final class SettingsStoreViewPresenter implements StorePresenter{
    
    private final SettingsStoreViewContract viewContract;
    private final Object host;
    private final ProductManager productManager;
    private final ThemeManager themeManager;
    /**
     * One instance, so removeListener in onStart matches the listener added in onStop.
     */
    private final StoreThemeListener themeListener;
    
    private final StoreThemeListener createThemeListener() {
        return new StoreThemeListener(this);
    }
    
    private final void loadProducts(Activity activity) {
        // Each call adds a separate callback instance to the product manager.
        this.productManager.addCallback((ProductManager.ProductCallback) (new ActivityProductListener(activity)));
    }
    
    private final void applyTheme(Theme theme) {
        this.viewContract.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
        this.viewContract.setTextSecondaryColorRes(theme.getTextSecondaryColorRes());
        this.viewContract.setBackgroundColor(theme.getBackgroundColorRes());
        // True for DarkTheme and its subclasses; any other theme turns dark mode off.
        this.viewContract.setDarkMode(theme instanceof DarkTheme);
    }
    
        static void applyThemeDefault(
                SettingsStoreViewPresenter presenter, Theme theme, int flags,  Object nouse) {
            // Bit 1 of flags replaces theme with the theme manager's current one; callers here
            // always pass 1 and null.
            if ((flags & 1) != 0) {
                theme = presenter.themeManager.getTheme();
            }
            
            presenter.applyTheme(theme);
    }
    
    @Override
    public void onStop() {
        this.themeManager.addListener(this.themeListener);
        applyThemeDefault(this, null, 1, null);
    }
    
    @Override
    public void onStart() {
        this.themeManager.removeListener(this.themeListener);
    }
    
    @Override
    public void onActivityCreated(Activity activity) {
        loadProducts(activity);
    }
    
    @Override
    public void onActivityResumed(Activity activity) {
        loadProducts(activity);
    }
    
    public SettingsStoreViewPresenter(SettingsStoreViewContract viewContract, Object host, ProductManager productManager, ThemeManager themeManager) {
        this.viewContract = viewContract;
        this.host = host;
        this.productManager = productManager;
        this.themeManager = themeManager;
        this.themeListener = this.createThemeListener();
    }
    
    public final static class StoreThemeListener implements ThemeManager.ThemeChangeListener {
        
        final SettingsStoreViewPresenter presenter;
    
        StoreThemeListener(SettingsStoreViewPresenter presenter) {
            this.presenter = presenter;
        }
        
        @Override
        public void onThemeChanged() {
            applyThemeDefault(this.presenter, null, 1, null);
        }
    }
    
    public final static class ActivityProductListener implements ProductManager.ProductCallback {
    
        ActivityProductListener(Activity activity) {}
        
    }
}
