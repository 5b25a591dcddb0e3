package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardingRepositoryImplTest {

    private SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(BoardingRepositoryImpl.keys.getKey(), Context.MODE_PRIVATE);
    }

    @Test
    public void onboardingFlagIsReadBackUnderTheKeyItIsWrittenUnder() {
        BoardingRepositoryImpl first = new BoardingRepositoryImpl(prefs());
        assertFalse(first.isOnboardingDone());
        first.resetOnboarding();

        assertTrue(new BoardingRepositoryImpl(prefs()).isOnboardingDone());
    }

    @Test
    public void secondFlagDoesNotMarkOnboardingDone() {
        new BoardingRepositoryImpl(prefs()).markOnboardingDone();

        assertFalse(new BoardingRepositoryImpl(prefs()).isOnboardingDone());
    }
}
