/*
 * Drives the storage settings view: it applies the current theme, reports the download count and
 * keeps the auto-clear box in line with storage permission. refreshView registers a
 * StorageThemeListener and pushes the initial state; onStart removes that listener again, so the
 * two calls should come in pairs. Checking the box starts a permission request when permissions
 * are missing. Unchecking it shows a message, on API 23 and above also opens app settings, and
 * sets the box back to checked.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

/**
 * 存储权限申请
 * */
public final class SettingsStorageViewPresenter implements StoragePresenter{
    
    
    private final SettingsStorageViewContract viewContract;
    private final ThemeManager themeManager;
    private final VideoRepository videoRepository;
    private final PermissionManager permissionManager;
    /**
     * Created once in the constructor so that refreshView and onStart add and remove the same
     * instance.
     */
    private final StorageThemeListener themeListener;
    
    private final StorageThemeListener createThemeListener() {
        return new StorageThemeListener(this);
    }
    
    private final void applyTheme(Theme theme) {
        this.viewContract.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
        this.viewContract.setTextSecondaryColorRes(theme.getTextSecondaryColorRes());
        this.viewContract.setCardColor(theme.getBackgroundColorRes());
    }
    
        static void applyThemeDefault(
                SettingsStorageViewPresenter presenter, Theme theme, int flags,  Object nouse) {
            // Bit 1 of flags replaces theme with the theme manager's current one; every caller
            // here passes 1 and null, so the live theme is applied.
            if ((flags & 1) != 0) {
                theme = presenter.themeManager.getTheme();
            }
            
            presenter.applyTheme(theme);
    }
    
    @Override
    public void onAutoClearChanged(boolean isAutoClear) {
        if (!isAutoClear) {
            // Runtime permissions arrived with API 23, the first level where permissions can be
            // revoked from app settings.
            if (Build.VERSION.SDK_INT >= 23) {
                this.viewContract.showMessage(Deobfuscator$sources$Release.a(-428870635322484L));
                this.viewContract.openAppSettings();
            } else {
                this.viewContract.showMessage(Deobfuscator$sources$Release.a(-429093973621876L));
            }
        
            this.viewContract.setAutoClearChecked(true);
        } else if (this.permissionManager.hasPermissions()) {
            this.viewContract.setAutoClearChecked(true);
        } else {
            this.viewContract.setAutoClearChecked(false);
            this.permissionManager.ensurePermissions();
        }
    
    }
    
    @Override
    public void refreshView() {
        this.themeManager.addListener(this.themeListener);
        applyThemeDefault(this, null, 1, null);
        this.viewContract.setDownloadsCount(this.videoRepository.getAll().size());
        // The box mirrors the permission state, not a stored preference.
        this.viewContract.setAutoClearChecked(this.permissionManager.hasPermissions());
    }
    
    @Override
    public void onStart() {
        this.themeManager.removeListener(this.themeListener);
    }
    
    public SettingsStorageViewPresenter(SettingsStorageViewContract viewContract, ThemeManager themeManager, VideoRepository videoRepository, PermissionManager permissionManager) {
        this.viewContract = viewContract;
        this.themeManager = themeManager;
        this.videoRepository = videoRepository;
        this.permissionManager = permissionManager;
        this.themeListener = this.createThemeListener();
    }

    public final static class StorageThemeListener implements ThemeManager.ThemeChangeListener {
        
        final SettingsStorageViewPresenter presenter;
    
        StorageThemeListener(SettingsStorageViewPresenter presenter) {
            this.presenter = presenter;
        }
        
        @Override
        public void onThemeChanged() {
            applyThemeDefault(this.presenter, null, 1, null);
        }
    }
}
