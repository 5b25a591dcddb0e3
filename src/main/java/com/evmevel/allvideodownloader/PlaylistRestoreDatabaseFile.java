/*
 * Copies one named database file between the app's database folder and a folder under external
 * storage, in either direction. Both directions do nothing unless PermissionManager.hasPermissions
 * is true, and both get the external path from getBackupFile. The bytes are moved by the shared
 * static FileCopier, whose copyFile returns nothing and throws nothing back to its callers.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.os.Environment;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class PlaylistRestoreDatabaseFile {

    private final String databaseName;
    private final PermissionManager permissionManager;

    public PlaylistRestoreDatabaseFile(String databaseName, PermissionManager permissionManager) {
        this.databaseName = databaseName;
        this.permissionManager = permissionManager;
    }

    /**
     * The folder is the external storage root plus a suffix looked up by key. mkdirs creates any
     * missing parents, and its result is not checked, so a folder that already exists is fine.
     */
    private File getBackupFile(String databaseName) {
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + Deobfuscator$sources$Release.getString(-509993977609332L));
        directory.mkdirs();

        return new File(directory, databaseName);
    }

    /**
     * Nothing is restored while a database file is present, so a live database is never
     * overwritten. A missing backup also leaves everything unchanged.
     */
    public void restoreDatabase(Context context) {
        if (!permissionManager.hasPermissions()) {
            return;
        }

        File databaseFile = context.getDatabasePath(databaseName);
        if (databaseFile.exists()) {
            return;
        }

        File file = getBackupFile(databaseName);
        if (!file.exists()) {
            return;
        }

        try {
            copier.copyFile(file, databaseFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current database over any earlier backup of the same name, and skips the work
     * when no database exists yet.
     */
    public void backupDatabase(Context context) {
        if (!permissionManager.hasPermissions()) {
            return;
        }

        File databaseFile = context.getDatabasePath(databaseName);
        if (!databaseFile.exists()) {
            return;
        }

        File file = getBackupFile(databaseName);

        try {
            copier.copyFile(databaseFile, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final FileCopier copier = new FileCopier();

    public static final class FileCopier {

        private FileCopier() {
        }

        public void copyFile(File source, File destination) {
            // Copy failures are swallowed; a partially written destination is removed.
            boolean opened = false;
            try (FileChannel channel1 = new FileInputStream(source).getChannel();
                 FileChannel channel2 = new FileOutputStream(destination).getChannel()) {
                opened = true;
                // Asks for the whole source length in one call, written from destination position
                // zero.
                channel2.transferFrom(channel1, 0, channel1.size());
            } catch (Throwable ignored) {
                if (opened) {
                    destination.delete();
                }
            }
        }

    }

}
