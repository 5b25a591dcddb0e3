/*
 * Holds the AdsNativeRow last passed to setRow. On onActionClick it builds a URL from that row's
 * kind and asks the contract to open it.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class AdsNativeRowViewPresenter implements AdsNativeRowPresenter {
    private final AdsNativeRowViewContract contract;
    private final Object context;
    private AdsNativeRow row;

    public AdsNativeRowViewPresenter(AdsNativeRowViewContract contract, Object context) {
        this.contract = contract;
        this.context = context;
    }

    @Override
    public void setRow(AdsNativeRow row) {
        this.row = row;
    }

    /**
     * Does nothing until a row with a non-null kind has been set. The first URL appends
     * R.string.c6, read from YApp's context. If building or opening that URL throws, a second
     * openUrl with only the kind is tried, and an exception from that call propagates to the click
     * listener.
     */
    @Override
    public void onActionClick() {
        AdsNativeRow currentRow = row;
        String kind = currentRow != null ? currentRow.getKind() : null;
        if (kind == null) {
            return;
        }
        if (row == null) {
            StringUtils2.throwNullPointer();
            throw null;
        }
        AdsNativeRowViewContract contract = this.contract;
        try {
            contract.openUrl(Deobfuscator$sources$Release.a(-270064219552884L) + kind + Deobfuscator$sources$Release.a(-270128644062324L) + YApp.getAppContext().getString(R.string.c6));
        } catch (Exception exception) {
            contract.openUrl(Deobfuscator$sources$Release.a(-270463651511412L) + kind);
        }
    }
}
