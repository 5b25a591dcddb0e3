package com.evmevel.allvideodownloader;

/**
 * The colour resources and bar flags of one look (LightTheme, DarkTheme). Every colour getter
 * returns a colour resource id; callers read it under several names, grouped here by meaning.
 */
public abstract class Theme {
    private final int windowBackground;
    private final int statusBarColor;
    private final boolean lightStatusBar;
    private final int navigationBarColor;
    private final boolean lightNavigationBar;
    private final int backgroundColor;
    private final int cardBackgroundColor;
    private final int textPrimaryColor;
    private final int textSecondaryColor;
    private final int accentColor;
    private final int toolbarColor;
    private final int highlightColor;
    private final int iconColor;
    private final int placeholder;

    protected Theme(int windowBackground, int statusBarColor, boolean lightStatusBar, int navigationBarColor, boolean lightNavigationBar, int backgroundColor, int cardBackgroundColor, int textPrimaryColor, int textSecondaryColor, int accentColor, int toolbarColor, int highlightColor, int iconColor, int placeholder) {
        this.windowBackground = windowBackground;
        this.statusBarColor = statusBarColor;
        this.lightStatusBar = lightStatusBar;
        this.navigationBarColor = navigationBarColor;
        this.lightNavigationBar = lightNavigationBar;
        this.backgroundColor = backgroundColor;
        this.cardBackgroundColor = cardBackgroundColor;
        this.textPrimaryColor = textPrimaryColor;
        this.textSecondaryColor = textSecondaryColor;
        this.accentColor = accentColor;
        this.toolbarColor = toolbarColor;
        this.highlightColor = highlightColor;
        this.iconColor = iconColor;
        this.placeholder = placeholder;
    }

    // Window.
    public final int getWindowBackground() {
        return this.windowBackground;
    }

    public final int getWindowBackgroundColor() {
        return this.windowBackground;
    }

    public final int getWindowBackgroundColorRes() {
        return this.windowBackground;
    }

    // Bars.
    public final int getStatusBarColor() {
        return this.statusBarColor;
    }

    public final int getStatusBarColorRes() {
        return this.statusBarColor;
    }

    public final boolean isLightStatusBar() {
        return this.lightStatusBar;
    }

    public final boolean isEnabled() {
        return this.lightStatusBar;
    }

    public final int getNavigationBarColor() {
        return this.navigationBarColor;
    }

    public final boolean isNavigationBarLight() {
        return this.lightNavigationBar;
    }

    public final boolean isLightNavigationBar() {
        return this.lightNavigationBar;
    }

    public final boolean isRippleEnabled() {
        return this.lightNavigationBar;
    }

    public final int getToolbarColor() {
        return this.toolbarColor;
    }

    public final int getElevation() {
        return this.toolbarColor;
    }

    // Screen and content background.
    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getBackgroundColorRes() {
        return this.backgroundColor;
    }

    public final int getContentBackground() {
        return this.backgroundColor;
    }

    public final int getContentBackgroundColor() {
        return this.backgroundColor;
    }

    // Cards and panels.
    public final int getCardBackgroundColorRes() {
        return this.cardBackgroundColor;
    }

    public final int getCardBackgroundColor() {
        return this.cardBackgroundColor;
    }

    public final int getPrimaryColor() {
        return this.cardBackgroundColor;
    }

    // Primary text.
    public final int getTextPrimaryColorRes() {
        return this.textPrimaryColor;
    }

    public final int getPrimaryTextColorRes() {
        return this.textPrimaryColor;
    }

    public final int getTextColorRes() {
        return this.textPrimaryColor;
    }

    public final int getTextColor() {
        return this.textPrimaryColor;
    }

    public final int getTitleColor() {
        return this.textPrimaryColor;
    }

    public final int getSecondaryColor() {
        return this.textPrimaryColor;
    }

    // Secondary text.
    public final int getTextSecondaryColorRes() {
        return this.textSecondaryColor;
    }

    public final int getSecondaryTextColorRes() {
        return this.textSecondaryColor;
    }

    public final int getSubtitleColor() {
        return this.textSecondaryColor;
    }

    // Accent, highlight and icons.
    public final int getAccentColor() {
        return this.accentColor;
    }

    public final int getHighlightColor() {
        return this.highlightColor;
    }

    public final int getFavoriteColor() {
        return this.highlightColor;
    }

    public final int getSelectedTextColor() {
        return this.highlightColor;
    }

    public final int getIconColorRes() {
        return this.iconColor;
    }

    public final int getUnselectedTextColor() {
        return this.iconColor;
    }

    // Image placeholder (a colour resource, which loads as a ColorDrawable).
    public final int getPlaceholderRes() {
        return this.placeholder;
    }

    public final int getPlaceholder() {
        return this.placeholder;
    }

    public final int getThumbPlaceholderRes() {
        return this.placeholder;
    }

    public final int getThumbnailPlaceholder() {
        return this.placeholder;
    }

    public final int getThumbnailResource() {
        return this.placeholder;
    }
}
