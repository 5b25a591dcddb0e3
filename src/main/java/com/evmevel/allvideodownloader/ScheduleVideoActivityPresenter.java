/*
 * Drives ScheduleVideoActivity. start subscribes to theme changes, applies the current theme and
 * shows the scheduled video path as a list of zero or one item; stop unsubscribes. Every theme
 * change applies the theme manager's current theme, not a value passed in.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleVideoActivityPresenter implements ScheduleVideoPresenter {
    
    private final ScheduleVideoActivityContract view;
    private final ScheduleVideoManager videoManager;
    private final ThemeManager themeManager;
    /**
     * Initialized before the constructor body runs; it only stores this, so no other field is read
     * yet.
     */
    private final ThemeChangeListener themeListener = createThemeListener();
    
    public ScheduleVideoActivityPresenter(ScheduleVideoActivityContract view,
                                          ScheduleVideoManager videoManager,
                                          VideoRepository videoRepository,
                                          ThemeManager themeManager) {
        this.view = view;
        this.videoManager = videoManager;
        this.themeManager = themeManager;
    }

    private ThemeChangeListener createThemeListener() {
        return new ThemeChangeListener(this);
    }

    private void applyTheme(final Theme theme) {
        int contentBg = theme.getContentBackground();
        int windowBg = theme.getWindowBackground();
        int statusBarColor = theme.getStatusBarColor();
        boolean lightStatusBar = theme.isLightStatusBar();

        view.setContentBackground(contentBg);
        view.setWindowBackground(windowBg);
        int sdkInt = Build.VERSION.SDK_INT;
        // The status bar color needs API 21 and the light status bar flag needs API 23, so older
        // devices get only the background colors.
        if (sdkInt >= 21) {
            view.setStatusBarColor(statusBarColor);
        }

        if (sdkInt >= 23) {
            view.setLightStatusBar(lightStatusBar);
        }

    }
    
    // Bit 1 of flags means: ignore the given theme and use the current one.
    static void applyCurrentTheme(ScheduleVideoActivityPresenter presenter, Theme theme, int flags, Object object) {
        if ((flags & 1) != 0) {
            theme = presenter.themeManager.getTheme();
        }

        presenter.applyTheme(theme);
    }

    @Override
    public void start() {
        themeManager.addListener(themeListener);
        // Flag 1 with a null theme fetches the current theme, so the null is never applied.
        applyCurrentTheme(this, null, 1, null);
        String videoPath = videoManager.getVideoPath();
        List<String> arrayList = new ArrayList<>();
        // When no path is saved the list is empty, which clears the adapter.
        if (videoPath != null) {
            arrayList.add(videoPath);
        }
        view.showVideos(arrayList);
    }

    @Override
    public void stop() {
        // Mirrors addListener in start; removing the same instance stops theme updates from
        // reaching the view.
        themeManager.removeListener(themeListener);
    }

    public static final class ThemeChangeListener implements ThemeManager.ThemeChangeListener {
        final ScheduleVideoActivityPresenter presenter;

        ThemeChangeListener(ScheduleVideoActivityPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onThemeChanged() {
            applyCurrentTheme(presenter, null, 1, null);
        }
    }
}
