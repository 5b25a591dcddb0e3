/*
 * Creates a FileManagerAndroid rooted at external storage. Before returning it, starts a media
 * scan through a MediaScannerAndroid with a FileScanListener. The nested factory, callback and
 * listener classes hold no state of their own.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.os.Environment;

public final class FileModule {

        private final ScannerFactory scannerFactory;

    private final MediaScanner getScanner() {
        return this.scannerFactory.createScanner();
    }

    public final FileManager createFileManager() {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        FileManagerAndroid manager = new FileManagerAndroid(rootPath);
        this.getScanner().scan(new FileModule.FileScanListener(manager));
        return manager;
    }

    /**
     * The context argument is not stored.
     */
    public FileModule(Context context) {
        this.scannerFactory = new FileModule.ScannerFactory(this);
    }

    static final class ScannerFactory {
        public final MediaScannerAndroid createScanner() {
            return new MediaScannerAndroid(new ScanCallback(this));
        }

        ScannerFactory(FileModule fileModule) {
        }

        public static final class ScanCallback implements MediaScannerAndroid.ScannerContext {
            ScanCallback(FileModule.ScannerFactory scannerFactory) {
            }
        }
    }

    public static final class FileScanListener implements MediaScanner.ScanListener {

        FileScanListener(FileManagerAndroid fileManagerAndroid) {
        }
    }
}
