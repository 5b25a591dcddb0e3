package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.milevik.allvideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Onboarding: it ends at the home screen and closes, and its second page switches the theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellOnboardingTest {

    @Before
    public void start() throws Exception {
        ShellStart.restart();
    }

    private static BoardingActivity openFromLaunchScreen() {
        Robolectric.buildActivity(LoadActivity.class).setup();
        ShellStart.idle();
        return ShellStart.open(ShellStart.nextStarted(), BoardingActivity.class);
    }

    @Test
    public void finishedOnboardingOpensHomeAndCloses() {
        OnBoardingManager onBoarding = ApplicationGraph.provider.provideOnBoardingManager();
        BoardingActivity boarding = openFromLaunchScreen();

        Intent next = ShellStart.nextStarted();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(boarding.isFinishing());
        // The done flag is stored, so the home screen does not send the user back.
        assertFalse(onBoarding.shouldShowOnBoarding());
    }

    @Test
    public void theIndicatorsPageComesBackThroughAParcelAsAfterTheProcessWasKilled() {
        BoardingActivity activity = openFromLaunchScreen();
        OnBoardingPageIndicatorView indicator = HomeListTest.find(activity.getWindow().getDecorView(), OnBoardingPageIndicatorView.class);
        indicator.onPageSelected(1);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(indicator.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        Parcelable restored = parcel.readParcelable(getClass().getClassLoader());

        indicator.onPageSelected(0);
        indicator.onRestoreInstanceState(restored);
        assertEquals(1, ((OnBoardingPageIndicatorView.PageIndicatorSavedState) indicator.onSaveInstanceState()).getPosition());
    }

    @Test
    public void skipOpensHomeAndClosesThroughTheFinishBroadcast() {
        // Created but not yet shown, so onboarding has not ended by itself.
        BoardingActivity boarding = Robolectric.buildActivity(BoardingActivity.class).create().get();
        boarding.findViewById(R.id.boarding_skip).performClick();
        ShellStart.idle();

        Intent next = ShellStart.nextStarted();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(boarding.isFinishing());
    }

    @Test
    public void tryThemeSwitchesToDarkAndBack() {
        ThemeManager themeManager = ApplicationGraph.provider.provideThemeManager();
        BoardingActivity boarding = openFromLaunchScreen();
        TextView tryTheme = boarding.findViewById(R.id.onboarding_try_theme);
        assertFalse(themeManager.isDarkMode());

        tryTheme.performClick();
        assertTrue(themeManager.isDarkMode());
        assertEquals(boarding.getString(R.string.onboarding_revert_theme), tryTheme.getText().toString());

        tryTheme.performClick();
        assertFalse(themeManager.isDarkMode());
        assertEquals(boarding.getString(R.string.onboarding_try_theme), tryTheme.getText().toString());
    }
}
