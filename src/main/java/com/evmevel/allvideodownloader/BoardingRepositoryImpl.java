/*
 * Persists two onboarding flags in SharedPreferences and caches each one in memory after the first
 * read. Each flag has a loaded marker, so the stored boolean is read only on first access and the
 * cached value is used afterwards. The writing methods load first, set their flag to true and save
 * it with apply, which writes asynchronously.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class BoardingRepositoryImpl implements OnBoardingRepository {

    public static final BoardingRepositoryKeys keys;
    private final SharedPreferences preferences;
    private boolean onboardingLoaded;
    private boolean onboardingShown;
    private boolean secondaryLoaded;
    private boolean secondaryShown;

    static {
        // The returned string is discarded; only the keys holder is initialized here.
        Deobfuscator$sources$Release.a(-278186002709620L);
        keys = new BoardingRepositoryKeys();
    }

    public static final class BoardingRepositoryKeys {

        private BoardingRepositoryKeys() {
        }

        public final String getKey() {
            return Deobfuscator$sources$Release.a(-278993456561268L);
        }
    }


    public BoardingRepositoryImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // Reads the flag from preferences only once
    private void loadOnboardingFlag() {
        if (!onboardingLoaded) {
            onboardingLoaded = true;
            // The default is the field's current value, false on first load, so a missing
            // preference reads as not shown.
            onboardingShown = preferences.getBoolean(Deobfuscator$sources$Release.a(-278907557215348L), onboardingShown);
        }
    }

    private void loadSecondaryFlag() {
        if (!secondaryLoaded) {
            secondaryLoaded = true;
            secondaryShown = preferences.getBoolean(Deobfuscator$sources$Release.a(-279105125710964L), secondaryShown);
        }
    }

    @Override
    public void resetOnboarding() {
        loadOnboardingFlag();
        // Sets the flag to true, the value isOnboardingDone then reports, and saves it; loading
        // first marks the flag as read, so a later load will not overwrite it.
        onboardingShown = true;
        preferences.edit().putBoolean(Deobfuscator$sources$Release.a(-279191025056884L), onboardingShown).apply();
    }

    @Override
    public boolean isOnboardingDone() {
        loadOnboardingFlag();
        return onboardingShown;
    }

    @Override
    public void markOnboardingDone() {
        // Updates the second flag, which isOnboardingDone does not read.
        loadSecondaryFlag();
        secondaryShown = true;
        preferences.edit().putBoolean(Deobfuscator$sources$Release.a(-279233974729844L), secondaryShown).apply();
    }

}
