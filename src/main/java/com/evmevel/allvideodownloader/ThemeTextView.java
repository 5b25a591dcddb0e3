/*
 * A text view whose text color follows the app theme. When attached, it registers a ThemeListener
 * with the ThemeManager obtained from ApplicationGraph and paints the current theme's text color.
 * Each theme change repaints it the same way. Detaching unregisters the listener, so the manager
 * stops calling a view that is no longer in a window.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public final class ThemeTextView extends androidx.appcompat.widget.AppCompatTextView {
    private ThemeManagerProvider themeManagerProvider = new ThemeManagerProvider();
    private ThemeListener themeListener = new ThemeListener(this);

    private final void applyTheme(Theme theme) {
        // getTextColor is resolved as a color resource id through the view's context.
        this.setTextColor(ContextCompat.getColor(this.getContext(), theme.getTextColor()));
    }

    // mask 第 0 位为 1 时使用当前主题
    static void applyThemeDefault(ThemeTextView view, Theme theme, int mask, Object marker) {
        // Both callers pass mask 1 with a null theme, so the current theme is always read from the
        // manager.
        if ((mask & 1) != 0) {
            theme = view.getThemeManager().getTheme();
        }

        view.applyTheme(theme);
    }

    private final ThemeManager getThemeManager() {
        return this.themeManagerProvider.getThemeManager3();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getThemeManager().addListener((ThemeManager.ThemeChangeListener)this.themeListener);
        applyThemeDefault(this, (Theme)null, 1, (Object)null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Passes the same listener instance that onAttachedToWindow added, so the manager's list
        // drops it.
        this.getThemeManager().removeListener((ThemeManager.ThemeChangeListener)this.themeListener);
        super.onDetachedFromWindow();
    }

    protected ThemeTextView(Context context) {
        super(context);
    }

    public static final class ThemeListener implements ThemeManager.ThemeChangeListener {
        private final ThemeTextView view;

        ThemeListener(ThemeTextView view) {
            this.view = view;
        }

        @Override
        public void onThemeChanged() {
            ThemeTextView.applyThemeDefault(view, (Theme)null, 1, (Object)null);
        }
    }

    static final class ThemeManagerProvider {
        /**
         * Asks ApplicationGraph.provider on every call instead of keeping the manager in a field.
         */
        public final ThemeManager getThemeManager3() {
            return ApplicationGraph.provider.provideThemeManager();
        }
    }
}
