/*
 * Plain data holder with public raw-typed lists and public info and title fields.
 */
package app.core;

import app.streams.StreamItem;

import com.milevik.app.MediaExtras;

import java.util.List;

public class ConfigModel implements DataSource {

    public List extras;


    public StreamItem.Info info;
    public String title;


    public List items;


    /**
     * All three DataSource methods return null here, so callers of getHeader, getRecord or
     * getExtras receive null.
     */
    @Override
    public MediaItem getHeader() {
        return null;
    }

    @Override
    public TrackRecord getRecord() {
        return null;
    }

    @Override
    public MediaExtras getExtras() {
        return null;
    }
}
