/*
 * Builds two maps of AdsNativeRow, each keyed by an integer read from RemoteConfig. A row goes
 * into a map only when PackageChecker reports that a package, named by
 * AppConstants.getConfigValue, is not installed. RowFactory builds the three row variants, which
 * differ only in their kind string. The constructor registers a ConfigListener on the
 * RemoteConfig, so each onConfigChanged call fans out to every AdsLoadListener in listeners. Both
 * maps are rebuilt on every call, so callers see the current config and install state.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdsNativeManagerImpl implements AdsNativeManager {
    private final RemoteConfig remoteConfig;
    private final PackageChecker packageChecker;
    /**
     * Shared by all instances; each create call returns a fresh AdsNativeRow.
     */
    public static final RowFactory rowFactory = new RowFactory();
    /**
     * addListener keeps entries unique, and ConfigListener iterates this list directly.
     */
    public final ArrayList<AdsLoadListener> listeners = new ArrayList<>();

    public AdsNativeManagerImpl(RemoteConfig remoteConfig, PackageChecker packageChecker) {
        this.remoteConfig = remoteConfig;
        this.packageChecker = packageChecker;
        // Each manager registers its own ConfigListener, so two managers on one RemoteConfig are
        // each notified.
        remoteConfig.addFetchListener(createConfigListener());
    }

    private ConfigListener createConfigListener() {
        return new ConfigListener(this);
    }

    /**
     * Each getRowKey method narrows a long RemoteConfig value to int with a plain cast that keeps
     * the low 32 bits, so a value above Integer.MAX_VALUE wraps: 2147483648 becomes -2147483648.
     */
    private int getRowKeyA() {
        return (int) remoteConfig.getWriteTimeout();
    }

    private int getRowKeyB() {
        return (int) remoteConfig.getCacheTtl();
    }

    private int getRowKeyC() {
        return (int) remoteConfig.getConnectTimeout();
    }

    private int getRowKeyD() {
        return (int) remoteConfig.getAdIntervalMillis();
    }

    private int getRowKeyE() {
        return (int) remoteConfig.getRetryDelay();
    }

    private int getRowKeyF() {
        return (int) remoteConfig.getReadTimeout();
    }

    /**
     * Puts up to three rows in the order F, E, D. Keys are not range-checked here, unlike
     * getConfiguredRows, so a negative key is kept. When keys collide the later put wins: if
     * getRowKeyF and getRowKeyD both return 5, key 5 maps to the row from createRowA.
     */
    @Override
    public Map<Integer, AdsNativeRow> getFixedRows() {
        Map<Integer, AdsNativeRow> map = new HashMap<>();
        // The row is offered only when the package named by this config value is absent from the
        // device.
        if (!packageChecker.isPackageInstalled(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-272568185486452L), Deobfuscator$sources$Release.a(-272576775421044L)))) {
            map.put(getRowKeyF(), rowFactory.createRowC());
        }
        if (!packageChecker.isPackageInstalled(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-271623292681332L), Deobfuscator$sources$Release.a(-271631882615924L)))) {
            map.put(getRowKeyE(), rowFactory.createRowB());
        }
        if (!packageChecker.isPackageInstalled(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-271777911503988L), Deobfuscator$sources$Release.a(-271923940392052L)))) {
            map.put(getRowKeyD(), rowFactory.createRowA());
        }
        return map;
    }

    /**
     * contains uses equals, so a repeated registration is ignored and a listener is told once per
     * change.
     */
    @Override
    public void addListener(AdsLoadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Same pattern as getFixedRows, but keyed by getRowKeyC, B and A. A key below 0 skips its row,
     * so config can turn a row off with a negative value, while key 0 is still kept.
     */
    @Override
    public Map<Integer, AdsNativeRow> getConfiguredRows() {
        Map<Integer, AdsNativeRow> map = new HashMap<>();
        if (!packageChecker.isPackageInstalled(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-272069969280116L), Deobfuscator$sources$Release.a(-272078559214708L)))) {
            int key = getRowKeyC();
            if (key >= 0) {
                map.put(key, rowFactory.createRowC());
            }
        }
        if (!packageChecker.isPackageInstalled(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-271125076474996L), Deobfuscator$sources$Release.a(-271133666409588L)))) {
            int key = getRowKeyB();
            if (key >= 0) {
                map.put(key, rowFactory.createRowB());
            }
        }
        if (!packageChecker.isPackageInstalled(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-271279695297652L), Deobfuscator$sources$Release.a(-271288285232244L)))) {
            int key = getRowKeyA();
            if (key >= 0) {
                map.put(key, rowFactory.createRowA());
            }
        }
        return map;
    }

    /**
     * Removing a listener that was never added changes nothing, because ArrayList.remove then
     * returns false.
     */
    @Override
    public void removeListener(AdsLoadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reaches the manager's live list, so listeners added after construction are notified too.
     */
    public static final class ConfigListener implements RemoteConfig.ConfigListener {
        final AdsNativeManagerImpl manager;

        ConfigListener(AdsNativeManagerImpl manager) {
            this.manager = manager;
        }

        @Override
        public void onConfigChanged() {
            // Iterates the live ArrayList, so a listener that adds or removes listeners inside
            // onRowsChanged makes the for-each iterator throw ConcurrentModificationException.
            for (AdsLoadListener listener : manager.listeners) {
                listener.onRowsChanged();
            }
        }
    }

    public interface PackageChecker {
        boolean isPackageInstalled(String packageName);
    }

    /**
     * The single instance is the static rowFactory field. All three rows share icon R.drawable.pi
     * and text R.string.b4, with colors a3, a5 and a4 as background, text color and button tint.
     * Only kind, read through AppConstants.getConfigValue, differs between them.
     */
    public static final class RowFactory {
        private RowFactory() {
        }

        public final AdsNativeRow createRowA() {
            return new AdsNativeRow(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-272241767971956L), Deobfuscator$sources$Release.a(-272250357906548L)), R.drawable.pi, R.string.b4, R.color.a3, R.color.a5, R.color.a4);
        }

        public final AdsNativeRow createRowB() {
            return new AdsNativeRow(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-272396386794612L), Deobfuscator$sources$Release.a(-272267537775732L)), R.drawable.pi, R.string.b4, R.color.a3, R.color.a5, R.color.a4);
        }

        public final AdsNativeRow createRowC() {
            return new AdsNativeRow(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-272413566663796L), Deobfuscator$sources$Release.a(-272422156598388L)), R.drawable.pi, R.string.b4, R.color.a3, R.color.a5, R.color.a4);
        }
    }
}
