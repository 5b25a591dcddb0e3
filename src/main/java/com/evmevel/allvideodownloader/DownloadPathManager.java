/*
 * Declares one contract that maps a path string to a File.
 */
package com.evmevel.allvideodownloader;

import java.io.File;

public interface DownloadPathManager {
    File resolvePath(String path);

}
