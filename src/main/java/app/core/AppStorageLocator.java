/*
 * Builds storage locations from two roots: a subfolder of the app's internal files directory and a
 * path string under external storage. resolvePath returns the internal folder for a type when it
 * already exists, and otherwise the external path.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.strings.StringDecoder;

public final class AppStorageLocator implements StorageLocator {
    public final Context context;

    @Override
    public File getFilesDirectory() {
        // Wraps the external-storage path string; no directory is created here.
        return new File(this.getExternalDirectory2());
    }

    @Override
    public File getExternalDirectory() {
        File xDir = this.context.getFilesDir();
        return new File(xDir, StringDecoder.decode(-2726784960337448L));
    }

    @Override
    public String resolvePath(String type) {
        File xDir = this.getExternalDirectory();
        File dir = new File(xDir, type + StringDecoder.decode(-2726905219421736L));

        if (dir.exists()) {
            return dir.getAbsolutePath();
        }

        // This fallback path is returned whether or not it exists on disk.
        return this.getExternalDirectory2() + "/" + type + StringDecoder.decode(-2726926694258216L);
    }

    public AppStorageLocator(Context context) {
        this.context = context;
    }

    public String getExternalDirectory2() {
        return Environment.getExternalStorageDirectory() + StringDecoder.decode(-2726819320075816L);
    }


}
