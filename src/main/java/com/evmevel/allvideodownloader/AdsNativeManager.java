package com.evmevel.allvideodownloader;

import java.util.Map;

/**
 * Supplies maps from integer keys to AdsNativeRow and keeps a set of AdsLoadListener objects,
 * which are told through onRowsChanged.
 */
public interface AdsNativeManager {
    Map<Integer, AdsNativeRow> getFixedRows();

    void addListener(AdsLoadListener adsLoadListener);

    Map<Integer, AdsNativeRow> getConfiguredRows();

    void removeListener(AdsLoadListener adsLoadListener);

    public interface AdsLoadListener {
        void onRowsChanged();
    }
}
