package com.evmevel.allvideodownloader;

import android.os.Environment;

import java.io.File;

/**
 * A downloaded video is the file named by its id in FileUtil's download folder.
 */
public final class DownloadPathManagerImpl implements DownloadPathManager {
    @Override
    public File resolvePath(String path) {
        return new File(new File(Environment.getExternalStorageDirectory(), FileUtil.downloadDir), path);
    }
}
