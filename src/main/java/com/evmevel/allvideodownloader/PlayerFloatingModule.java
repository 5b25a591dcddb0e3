/*
 * Builds the floating player objects from one context. The manager gets a default opening provider
 * that asks ApplicationGraph's size manager each time. The size manager gets a
 * SharedPreferences-backed opening storage.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class PlayerFloatingModule {
    private final Context context;

    public PlayerFloatingModule(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new storage with its own cached opening, so two size managers from this
     * module would not share one cache.
     */
    private final PlayerFloatingSizeOpeningStorage createOpeningStorage() {
        SharedPreferences prefs = this.context.getSharedPreferences(Deobfuscator$sources$Release.a(-520035611147380L), 0);
        return new PlayerFloatingSizeOpeningStorageImpl(prefs);
    }

    public final PlayerFloatingManager createFloatingManager() {
        return new PlayerFloatingManagerImpl(this.context, new DefaultOpeningProvider());
    }

    public final PlayerFloatingSizeManager createSizeManager() {
        return new PlayerFloatingSizeManagerImpl(this.context, createOpeningStorage());
    }

    public static final class DefaultOpeningProvider implements PlayerFloatingManagerImpl.OpeningProvider {
        DefaultOpeningProvider() {
        }

        @Override
        public PlayerFloatingSizeOpening getOpening() {
            // Resolved on every call, so an opening saved after the manager was created is still
            // used.
            return ApplicationGraph.provider.providePlayerFloatingSizeManager().getOpening();
        }
    }
}
