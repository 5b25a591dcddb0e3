/*
 * Counts sessions in SharedPreferences. getSessionCount reads a stored long; when nothing is
 * stored, the default is 0 on a new install and 1 otherwise, as UpdateManager.isNewInstall
 * decides. recordSession takes that count, adds one and writes the result with apply. The recorded
 * flag limits writing to once per instance.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class SessionManagerImpl implements SessionManager {
    public static final SessionKeys KEYS;
    private final SharedPreferences preferences;
    private boolean recorded;
    private final StoredCountLoader sessionDefaults;
    private final UpdateDefaultLoader updateDefaults;
    public final UpdateManager updateManager;

    public static final class SessionKeys {
        public final String getPreferenceName() {
            return Deobfuscator$sources$Release.getString(-448906657758324L);
        }

        private SessionKeys() {
        }
    }

    static {
        Deobfuscator$sources$Release.getString(-430519902764148L);
        KEYS = new SessionKeys();
    }

    public SessionManagerImpl(SharedPreferences preferences, UpdateManager updateManager) {
        this.updateDefaults = new UpdateDefaultLoader(this);
        this.sessionDefaults = new StoredCountLoader(this);
        this.preferences = preferences;
        this.updateManager = updateManager;
    }

    public final long getSessionCount() {
        return this.preferences.getLong(Deobfuscator$sources$Release.getString(-449108521221236L), defaultUpdateValue());
    }

    private final long defaultUpdateValue() {
        return this.updateDefaults.getUpdateDefault();
    }

    private final long defaultSessionCount() {
        return this.sessionDefaults.getStoredCount();
    }

    @Override
    public void recordSession() {
        // The flag is per instance, so each new SessionManagerImpl may write once more.
        if (this.recorded) {
            return;
        }
        // For example, on an existing install with no stored value the count reads as 1, so 2 is
        // written. apply saves in the background without waiting.
        this.preferences.edit().putLong(Deobfuscator$sources$Release.getString(-430537082633332L), defaultSessionCount() + 1L).apply();
        this.recorded = true;
    }

    static final class StoredCountLoader {
        final SessionManagerImpl manager;

        StoredCountLoader(SessionManagerImpl manager) {
            this.manager = manager;
        }

        public final long getStoredCount() {
            return manager.getSessionCount();
        }

        /**
         * invoke boxes the long into a Long for callers that expect an Object.
         */
        public Object invoke() {
            return getStoredCount();
        }
    }

    static final class UpdateDefaultLoader {
        final SessionManagerImpl manager;

        UpdateDefaultLoader(SessionManagerImpl manager) {
            this.manager = manager;
        }

        /**
         * This is the value a missing count falls back to: 0 when isNewInstall is true, otherwise
         * 1.
         */
        public final long getUpdateDefault() {
            return manager.updateManager.isNewInstall() ? 0L : 1L;
        }

        public Object invoke() {
            return getUpdateDefault();
        }
    }
}
