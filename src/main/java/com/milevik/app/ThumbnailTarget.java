/*
 * Image load callback for BitmapLoadTask that caches the loaded thumbnail in
 * MainActivity2.thumbnailCache under the entry key and shows the chosen card. The card choice
 * matches BitmapLoadTask: mode 5 first, then a percent above 99, then the default card. A failed
 * load shows the same card choice without a bitmap and caches nothing.
 */
package com.milevik.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import downloads.DownloadEntry;
import target.CustomTarget;
import transition.Transition;

public class ThumbnailTarget extends CustomTarget {
    public final BitmapLoadTask task;

    public final DownloadEntry entry;
    public final float percent;

    public ThumbnailTarget(BitmapLoadTask task, DownloadEntry entry, float percent) {
        super();
        this.task = task;
        this.entry = entry;
        this.percent = percent;
    }

    public void onBitmapReady(Bitmap bitmap, Transition transition) {
        MainActivity2.thumbnailCache.put(entry.getKey(), bitmap);
        if (task.mode == 5) {
            MainActivity2.showPlaybackCard(entry, bitmap, task.activity);
        } else if (percent > 99.0f) {
            MainActivity2.showCompactCard(entry, bitmap, task.activity);
        } else {
            MainActivity2.showDefaultCard(entry, bitmap, task.activity);
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Bitmap, so a resource of another type throws ClassCastException
        // here.
        onBitmapReady((Bitmap) resource, transition);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        if (task.mode == 5) {
            MainActivity2.showPlaybackCard(entry, null, task.activity);
        } else if (percent > 99.0f) {
            MainActivity2.showCompactCard(entry, null, task.activity);
        } else {
            MainActivity2.showDefaultCard(entry, null, task.activity);
        }
    }
}
