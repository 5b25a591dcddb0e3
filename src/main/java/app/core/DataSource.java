/*
 * Exposes a header MediaItem, a TrackRecord and an untyped extras object.
 */
package app.core;

public interface DataSource {
    MediaItem getHeader();
    TrackRecord getRecord();
    Object getExtras();
}
