/*
 * Contract for starting a scan that reports to a ScanListener.
 */
package com.evmevel.allvideodownloader;

public interface MediaScanner {
    void scan(ScanListener scanListener);

    public interface ScanListener {
    }
}
