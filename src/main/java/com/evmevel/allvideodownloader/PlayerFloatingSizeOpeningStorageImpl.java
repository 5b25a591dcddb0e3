/*
 * Caches the opening in memory: it is read from SharedPreferences on the first get or save, and
 * DEFAULT is used when nothing is stored. A save writes through only when the given object differs
 * by reference from the cached one.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class PlayerFloatingSizeOpeningStorageImpl implements PlayerFloatingSizeOpeningStorage {
    private boolean loaded;
    private PlayerFloatingSizeOpening opening = PlayerFloatingSizeOpening.DEFAULT;
    private final SharedPreferences prefs;

    public PlayerFloatingSizeOpeningStorageImpl(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private final PlayerFloatingSizeOpening loadOpening() {
        String raw = this.prefs.getString(Deobfuscator$sources$Release.a(-501176409750644L), null);
        return raw == null ? PlayerFloatingSizeOpening.DEFAULT : PlayerFloatingSizeOpening.PARSER.parse(raw);
    }

    /**
     * Runs once; after that reads come from memory and aren't reloaded, even if the preference is
     * changed elsewhere.
     */
    private final void ensureLoaded() {
        if (!this.loaded) {
            this.opening = loadOpening();
            this.loaded = true;
        }
    }

    private final void persistOpening(PlayerFloatingSizeOpening opening) {
        this.prefs.edit().putString(Deobfuscator$sources$Release.a(-501318143671412L), PlayerFloatingSizeOpening.PARSER.serialize(opening)).apply();
    }

    @Override
    public PlayerFloatingSizeOpening getOpening() {
        ensureLoaded();
        return this.opening;
    }

    @Override
    public void saveOpening(PlayerFloatingSizeOpening opening) {
        // Loading first means the comparison is made against the stored value rather than the
        // initial DEFAULT.
        ensureLoaded();
        // A reference comparison: passing the cached object itself skips the write, while a
        // distinct but equal object is still written.
        if (this.opening != opening) {
            this.opening = opening;
            persistOpening(opening);
        }
    }
}
