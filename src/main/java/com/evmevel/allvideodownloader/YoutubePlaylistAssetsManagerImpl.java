/*
 * Keeps the playlist categories in static YoutubePlaylistAssets slots. The static initializer
 * fills them with built-in titles, and load may later overwrite five of them with titles read from
 * string resources. getAssets returns a new ArrayList of either the one-entry default list or the
 * seven-entry full list. Each list is rebuilt on every call from the current slots and passed
 * through Collections.shuffled. Because the slots are static, a load run by one instance changes
 * what every instance returns.
 */
package com.evmevel.allvideodownloader;

import android.util.Log;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

public final class YoutubePlaylistAssetsManagerImpl implements YoutubePlaylistAssetsManager {
    private final YoutubePlaylistAssetsManagerImpl.DefaultAssetsSource defaultSource;
    private final YoutubePlaylistAssetsManagerImpl.FullAssetsSource fullSource;
    /**
     * Static slots shared by all instances. load can reassign favorite, live, tertiary, secondary
     * and primary. featured is set only in the static initializer, and historyAssets is final.
     */
    private static YoutubePlaylistAssets favoriteAssets;
    private static YoutubePlaylistAssets featuredAssets;
    private static YoutubePlaylistAssets liveAssets;
    private static final YoutubePlaylistAssets historyAssets;
    private static YoutubePlaylistAssets primaryAssets;
    private static YoutubePlaylistAssets secondaryAssets;
    private static YoutubePlaylistAssets tertiaryAssets;

    private final List getDefaultAssetList() {
        return this.defaultSource.getDefaultList();
    }

    private final List getFullAssetList() {
        return this.fullSource.getFullList();
    }

    /**
     * Does nothing for a null separator, or when a config value (read with a default) differs from
     * an expected constant. Otherwise it requires five string resources to be at least 25
     * characters each. If any is shorter, it logs the outcome and returns with the current slots
     * untouched.
     */
    public static void load(String separator) {
        if (separator != null) {
            if (Deobfuscator$sources$Release.a(-380393339452532L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-380410519321716L), Deobfuscator$sources$Release.a(-380414814289012L)))) {
                // Skip when any of the configured resource values is too short
                boolean shouldSkip;
                // The && chain stops at the first short resource. If w1 has 24 characters, the
                // other four are never read and shouldSkip is true.
                if (YApp.context.getString(R.string.w1).length() >= 25 && YApp.context.getString(R.string.w3).length() >= 25 && YApp.context.getString(R.string.w2).length() >= 25 && YApp.context.getString(R.string.vy).length() >= 25 && YApp.context.getString(R.string.vz).length() >= 25) {
                    shouldSkip = false;
                } else {
                    shouldSkip = true;
                }

                // The separator is used only as a prefix in this log line, after the null check
                // above.
                Log.d(Deobfuscator$sources$Release.a(-380294555204724L), separator + Deobfuscator$sources$Release.a(-380316030041204L) + shouldSkip);
                if (shouldSkip) {
                    return;
                }

                // For favorite and live, a resource text equal to a constant is replaced by
                // another constant, and any other text becomes the title directly. Each slot now
                // stores a different resource id from the one the static initializer gave it.
                favoriteAssets = new YoutubePlaylistAssets(Deobfuscator$sources$Release.a(-380341799844980L).equals(YApp.context.getString(R.string.uh)) ? Deobfuscator$sources$Release.a(-380328914943092L) : YApp.context.getString(R.string.uh), R.string.wv);
                liveAssets = new YoutubePlaylistAssets(Deobfuscator$sources$Release.a(-379396907039860L).equals(YApp.context.getString(R.string.uj)) ? Deobfuscator$sources$Release.a(-379384022137972L) : YApp.context.getString(R.string.uj), R.string.wx);
                // The other three slots use createAssets, passing the resource to read, the
                // resource id to store and the fallback title.
                tertiaryAssets = createAssets(R.string.ui, R.string.ww, R.string.nq, Deobfuscator$sources$Release.a(-379688964815988L));
                secondaryAssets = createAssets(R.string.ug, R.string.wu, R.string.nr, Deobfuscator$sources$Release.a(-379839288671348L));
                primaryAssets = createAssets(R.string.uf, R.string.wt, R.string.nv, Deobfuscator$sources$Release.a(-378872921029748L));
            }
        }
    }

    /**
     * Reads titleResId0 and uses that text as the title unless it equals a constant, in which case
     * uniqueId becomes the title. titleResId1 is stored as the resource id.
     */
    public static YoutubePlaylistAssets createAssets(int titleResId0, int titleResId1, int labelResId, String uniqueId) {
        String rawTitle = YApp.context.getString(titleResId0);
        return new YoutubePlaylistAssets(Deobfuscator$sources$Release.a(-380389044485236L).equals(rawTitle) ? uniqueId : rawTitle, titleResId1);
    }

    @Override
    public List<YoutubePlaylistAssets> getAssets(boolean isGlobalSearch) {
        // true selects the default list, false the full list. Either way the caller gets a new
        // ArrayList copy.
        return isGlobalSearch ?
                new ArrayList<>(this.getDefaultAssetList()) :
                new ArrayList<>(this.getFullAssetList());
    }

    public final List<YoutubePlaylistAssets> buildFullAssetList() {
        // Reads the static slots at call time, so titles changed by load appear in later calls.
        // All seven go in, in a fixed order, before Collections.shuffled.
        ArrayList assetsList = new ArrayList();
        assetsList.add(primaryAssets);
        assetsList.add(secondaryAssets);
        assetsList.add(tertiaryAssets);
        assetsList.add(featuredAssets);
        assetsList.add(favoriteAssets);
        assetsList.add(liveAssets);
        assetsList.add(historyAssets);
        return Collections.shuffled(assetsList);
    }

    public final List<YoutubePlaylistAssets> buildDefaultAssetList() {
        // Holds only primaryAssets before being passed to Collections.shuffled.
        ArrayList assetsList = new ArrayList();
        assetsList.add(primaryAssets);
        return Collections.shuffled(assetsList);
    }

    /**
     * The argument is only forwarded to load. Passing null keeps whatever titles the static slots
     * already hold.
     */
    public YoutubePlaylistAssetsManagerImpl(String useDefaultAssets) {
        this.fullSource = new YoutubePlaylistAssetsManagerImpl.FullAssetsSource(this);
        this.defaultSource = new YoutubePlaylistAssetsManagerImpl.DefaultAssetsSource(this);
        load(useDefaultAssets);
    }

    static {
        // Built-in titles for every slot, set once when the class is initialized and before any
        // load call.
        primaryAssets = new YoutubePlaylistAssets(Deobfuscator$sources$Release.a(-379023244885108L), R.string.nv);
        secondaryAssets = new YoutubePlaylistAssets(Deobfuscator$sources$Release.a(-379190748609652L), R.string.nr);
        tertiaryAssets = new YoutubePlaylistAssets(Deobfuscator$sources$Release.a(-379203633511540L), R.string.nq);
        featuredAssets = new YoutubePlaylistAssets(Deobfuscator$sources$Release.a(-378237265869940L), R.string.nt);
        liveAssets = new YoutubePlaylistAssets(Deobfuscator$sources$Release.a(-378456309202036L), R.string.nw);
        historyAssets = new YoutubePlaylistAssets(Deobfuscator$sources$Release.a(-378623812926580L), R.string.nu);

        // Replaces the favorite slot just set. When one config value differs from a constant, a
        // second config value becomes the title; otherwise a constant title is used.
        favoriteAssets =
                new YoutubePlaylistAssets(!AppConstants.getConfigValue(
                        Deobfuscator$sources$Release.a(-378774136781940L),
                        Deobfuscator$sources$Release.a(-378645287763060L))
                        .equals(Deobfuscator$sources$Release.a(-378649582730356L)) ?
                        AppConstants.getConfigValue(
                                Deobfuscator$sources$Release.a(-378671057566836L),
                                Deobfuscator$sources$Release.a(-378679647501428L)) :
                        Deobfuscator$sources$Release.a(-378683942468724L),
                        R.string.no);


        // Same rule for featured, with its own config keys and keeping R.string.nt.
        featuredAssets =
                new YoutubePlaylistAssets(
                        !AppConstants.getConfigValue(
                                Deobfuscator$sources$Release.a(-360142568651892L),
                                Deobfuscator$sources$Release.a(-360322957278324L))
                                .equals(Deobfuscator$sources$Release.a(-360327252245620L)) ?
                                AppConstants.getConfigValue(
                                        Deobfuscator$sources$Release.a(-360314367343732L),
                                        Deobfuscator$sources$Release.a(-360357317016692L)) :
                                Deobfuscator$sources$Release.a(-360361611983988L),
                                R.string.nt);
    }

    /**
     * Delegates to the owning manager's buildDefaultAssetList on every call, so nothing is cached.
     */
    static final class DefaultAssetsSource {
        final YoutubePlaylistAssetsManagerImpl owner;

        public final List<YoutubePlaylistAssets> getDefaultList() {
            return this.owner.buildDefaultAssetList();
        }

        DefaultAssetsSource(YoutubePlaylistAssetsManagerImpl owner) {
            this.owner = owner;
        }
    }

    /**
     * Delegates to the owning manager's buildFullAssetList on every call, so each result reflects
     * the slots as they stand at that moment.
     */
    static final class FullAssetsSource {
        final YoutubePlaylistAssetsManagerImpl owner;

        public final List<YoutubePlaylistAssets> getFullList() {
            return this.owner.buildFullAssetList();
        }

        FullAssetsSource(YoutubePlaylistAssetsManagerImpl owner) {
            this.owner = owner;
        }
    }
}
