/*
 * MediaScanner implementation for Android, built from a ScannerContext.
 */
package com.evmevel.allvideodownloader;

public final class MediaScannerAndroid implements MediaScanner {

    public interface ScannerContext {
    }

    public MediaScannerAndroid(ScannerContext scannerContext) {
    }

    @Override
    public void scan(ScanListener listener) {
    }
}
