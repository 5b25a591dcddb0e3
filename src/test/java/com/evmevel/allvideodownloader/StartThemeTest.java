package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * S5: the theme push. setDarkMode saves the mode, tells every listener and survives a restart;
 * both themes keep text readable on their backgrounds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartThemeTest {
    private Context context;

    @Before
    public void freshGraph() {
        context = RuntimeEnvironment.getApplication();
        ApplicationGraph.instance = null;
        ApplicationGraph.provider.initialize(context);
    }

    @Test
    public void darkModeIsSavedAndPushedToListeners() {
        ThemeManager themes = ApplicationGraph.provider.provideThemeManager();
        int[] heard = {0};
        themes.addListener(() -> heard[0]++);

        themes.setDarkMode(true);

        assertEquals(1, heard[0]);
        assertTrue(themes.getTheme() instanceof DarkTheme);
        // The next process start reads the saved mode back.
        ThemeManager restarted = new ThemeModule(context).provideThemeManager();
        assertTrue(restarted.isDarkMode());
        assertTrue(restarted.getTheme() instanceof DarkTheme);
    }

    @Test
    public void aThemeTextViewTakesTheThemeTextColourWhileAttached() {
        ThemeManager themes = ApplicationGraph.provider.provideThemeManager();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeTextView text = new ThemeTextView(screen);
        screen.setContentView(text);
        assertEquals(ContextCompat.getColor(context, themes.getTheme().getTextColor()), text.getCurrentTextColor());

        themes.setDarkMode(!themes.isDarkMode());
        assertEquals(ContextCompat.getColor(context, themes.getTheme().getTextColor()), text.getCurrentTextColor());
    }

    @Test
    public void textIsReadableOnEveryBackgroundOfBothThemes() {
        for (Theme theme : new Theme[]{new LightTheme(), new DarkTheme()}) {
            for (int background : new int[]{theme.getWindowBackground(), theme.getBackgroundColor(), theme.getCardBackgroundColor(), theme.getToolbarColor()}) {
                assertTrue(contrast(theme.getTextPrimaryColorRes(), background) >= 4.5);
                assertTrue(contrast(theme.getTextSecondaryColorRes(), background) >= 4.5);
                assertTrue(contrast(theme.getSelectedTextColor(), background) >= 3);
                assertTrue(contrast(theme.getUnselectedTextColor(), background) >= 3);
            }
        }
    }

    private double contrast(int firstRes, int secondRes) {
        double a = luminance(ContextCompat.getColor(context, firstRes));
        double b = luminance(ContextCompat.getColor(context, secondRes));
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    private static double luminance(int color) {
        return 0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color)) + 0.0722 * channel(Color.blue(color));
    }

    private static double channel(int value) {
        double c = value / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
