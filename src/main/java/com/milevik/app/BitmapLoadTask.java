/*
 * Builds a DownloadEntry from a download's progress and its cached stream Info on a background
 * thread, then picks one of three MainActivity2 cards to show with a thumbnail. A thumbnail
 * already in MainActivity2.thumbnailCache is used at once. Otherwise ImageLoader fetches it, and
 * ThumbnailTarget caches it and makes the same card choice. Any exception is printed and the task
 * returns null without showing a card.
 */
package com.milevik.app;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.milevik.app.cache.InfoCache2;

import downloads.DownloadEntry;

import images.ImageLoader;


import missions.DownloadProgress;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;

import app.strings.StringDecoder;

public class BitmapLoadTask extends AsyncTask {
    public final MainActivity2 activity;
    public final DownloadProgress progress;
    public final String title;
    public final int mode;

    public BitmapLoadTask(MainActivity2 activity, DownloadProgress progress, String title, int mode) {
        this.activity = activity;
        this.progress = progress;
        this.title = title;
        this.mode = mode;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        try {
            // Percent complete as a float; e.g. done 450 of length 600 gives 75.0. The cast makes
            // this a float division, so a zero length gives NaN or infinity rather than an
            // exception.
            float f = ((float) progress.done / progress.length) * 100.0f;
            String key = InfoCache2.buildKey(0, StringDecoder.decode(-2745824550360616L) + progress.id, InfoItem.InfoType.STREAM);
            InfoCache2.prepare();
            // If nothing is cached under the key, a null result makes info.getName() throw on the
            // next line, which ends in the catch below.
            Info info = (Info) InfoCache2.get(key, false);
            DownloadEntry downloadEntry = new DownloadEntry(title, info.getName(), info.getUrl(), StringDecoder.decode(-2745957694346792L), StringDecoder.decode(-2745961989314088L));
            downloadEntry.setLength(progress.length);
            downloadEntry.setDone(progress.done);
            downloadEntry.setTitle(title);
            downloadEntry.setPercent(f);
            // The entry's key serves both as the thumbnail cache key and as the image load source.
            Bitmap bitmap = (Bitmap) MainActivity2.thumbnailCache.get(downloadEntry.getKey());
            if (bitmap == null) {
                ImageLoader.with(activity).asBitmap().load(downloadEntry.getKey()).into(new ThumbnailTarget(this, downloadEntry, f));
            } else if (mode == 5) {
                MainActivity2.showPlaybackCard(downloadEntry, bitmap, activity);
            } else if (f > 99.0f) {
                MainActivity2.showCompactCard(downloadEntry, bitmap, activity);
            } else {
                MainActivity2.showDefaultCard(downloadEntry, bitmap, activity);
            }
            return null;
        } catch (Exception exc) {
            exc.printStackTrace();
            return null;
        }
    }
}
