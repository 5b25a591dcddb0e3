/*
 * An immutable queue entry that pairs a video with a selected flag, and compares by value over
 * both fields.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class QueueVideo {
    private final boolean selected;

    private final Video1 video;

    public QueueVideo(Video1 video, boolean selected) {
        this.video = video;
        this.selected = selected;
    }

    public final Video1 getVideo() {
        return this.video;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueVideo)) {
            return false;
        }
        QueueVideo queueVideo = (QueueVideo) obj;
        // Equal only when the videos match through StringEquality.areEqual and the selected flags
        // are the same.
        return StringEquality.areEqual(this.video, queueVideo.video) && this.selected == queueVideo.selected;
    }

    @Override
    public int hashCode() {
        Video1 video = this.video;
        // Consistent with equals: the video's hash times 31, plus 1 when selected, with 0 for a
        // null video. For example, video hash 10 and selected gives 311.
        int hashCode = (video != null ? video.hashCode() : 0) * 31;
        int selectedHash = this.selected ? 1 : 0;
        return hashCode + selectedHash;
    }

    @Override
    public String toString() {
        // QueueAdapter.diffPositions compares items by this text, so a change to the video's
        // toString or to the selected flag marks the row as changed.
        return Deobfuscator$sources$Release.a(-501769115237492L) + this.video + Deobfuscator$sources$Release.a(-501691805826164L)
                + this.selected + Deobfuscator$sources$Release.a(-501876489419892L);
    }
}
