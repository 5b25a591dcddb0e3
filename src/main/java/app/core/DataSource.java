package app.core;

import com.milevik.app.MediaExtras;

/**
 * TrackRecord returns null for header and extras and itself as the record.
 */
public interface DataSource {
    MediaItem getHeader();
    TrackRecord getRecord();
    MediaExtras getExtras();
}
