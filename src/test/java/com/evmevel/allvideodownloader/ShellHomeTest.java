package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.milevik.allvideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The home shell: reached from the start, its pager shows the home list, and the bottom bar moves
 * the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellHomeTest {

    @Before
    public void start() throws Exception {
        ShellStart.restart();
    }

    /** The program's own path: launch screen, onboarding (it ends at once), home. */
    private static MainActivity2 openHome() {
        Robolectric.buildActivity(LoadActivity.class).setup();
        ShellStart.idle();
        ShellStart.open(ShellStart.nextStarted(), BoardingActivity.class);
        return ShellStart.open(ShellStart.nextStarted(), MainActivity2.class);
    }

    private static MainView mainView(MainActivity2 home) {
        return home.findViewById(R.id.home_main_view);
    }

    @Test
    public void returningRunOpensHomeWithItsPages() {
        openHome();
        // Second run: onboarding is done, the same path leads home again.
        MainActivity2 home = openHome();

        MainView main = mainView(home);
        assertEquals(Arrays.asList(main.homeListView), main.pagerAdapter.getPages());
        assertEquals(0, main.viewPager.getCurrentItem());
        assertNotNull(home.findViewById(R.id.home_top_bar));
        assertEquals(View.VISIBLE, home.findViewById(R.id.q8).getVisibility());
        // Without favourites and before settings are unlocked only the home tab shows.
        assertEquals(View.GONE, home.findViewById(R.id.qe).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.qa).getVisibility());
    }

    @Test
    public void sixQuickHomeTapsUnlockTheSettingsPage() {
        MainActivity2 home = openHome();
        MainView main = mainView(home);
        View homeTab = home.findViewById(R.id.q8);
        for (int i = 0; i < 5; i++) {
            homeTab.performClick();
        }
        ShellStart.idle();
        assertEquals(View.GONE, home.findViewById(R.id.qa).getVisibility());

        homeTab.performClick();
        ShellStart.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.qa).getVisibility());
        assertEquals(Arrays.asList(main.homeListView, main.settingsView), main.pagerAdapter.getPages());
    }

    @Test
    public void tabTapsMoveThePager() {
        MainActivity2 home = openHome();
        ApplicationGraph.provider.provideSettingsAvailableManager().refresh();
        ShellStart.idle();
        MainView main = mainView(home);

        home.findViewById(R.id.qa).performClick();
        ShellStart.idle();
        // No favourites: settings is the second page.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertSame(HomeViewPagerPage.SETTINGS, HomeViewPagerManagerImpl.getCurrentPage());

        home.findViewById(R.id.q8).performClick();
        ShellStart.idle();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertSame(HomeViewPagerPage.HOME, HomeViewPagerManagerImpl.getCurrentPage());
        assertTrue(main.pagerAdapter.getPages().contains(main.settingsView));
    }
}
