/*
 * Locates storage directories and resolves a path for a given style string.
 */
package app.core;

import java.io.File;

public interface StorageLocator {
    File getFilesDirectory();
    File getExternalDirectory();
    String resolvePath(String style);
}
