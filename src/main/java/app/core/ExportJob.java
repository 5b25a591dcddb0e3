/*
 * Serializable record of exporting one Playlist. It holds success and failure counters and an
 * output file, and takes its id from a static counter.
 */
package app.core;

import java.io.File;
import java.io.Serializable;

import app.media.Playlist;

public class ExportJob implements Serializable {

    public static int nextId = 1;

    public Playlist source;
    public int successCount = 0, failureCount = 0;
    public File outputFile = null;

    private int id;

    public ExportJob(Playlist source) {
        // Ids start at 1 and step by 4 per job (1, 5, 9). The static nextId is not serialized.
        id = nextId;
        nextId += 4;
        this.source = source;
    }

    public int getId() {
        return id;
    }
}
