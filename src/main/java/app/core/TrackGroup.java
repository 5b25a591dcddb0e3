/*
 * A titled, indexed group of items with value equality over all three fields. The item list is
 * kept by reference, not copied, so equality and hashing follow any later changes made through the
 * caller's list. The Companion holds no state, and its marker-taking constructor only forwards to
 * the no-argument one.
 */
package app.core;

import java.util.List;

import app.strings.StringDecoder;

public final class TrackGroup {
    /**
     * The single shared Companion, built through the marker constructor with null.
     */
    public static final Companion COMPANION = new Companion(null);
    public final String title;
    public final int index;
    public final List items;

    public TrackGroup(String str, int i, List list) {
        this.title = str;
        this.index = i;
        this.items = list;
    }

    public final List getItems() {
        return this.items;
    }

    public final List component3() {
        return this.items;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TrackGroup) {
            TrackGroup trackGroup = (TrackGroup) obj;
            if (ExceptionUtils.equalsSafe(this.title, trackGroup.title) && this.index == trackGroup.index && ExceptionUtils.equalsSafe(this.items, trackGroup.items)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        String str = this.title;
        int i = 0;
        // Folds the title hash (0 for null) and the index with the multiplier 31, then adds the
        // list hash. Title hash 1, index 2 and list hash 3 give (1*31+2)*31+3 = 1026.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + this.index) * 31;
        List list = this.items;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-2934790226482728L));
        sb.append(this.title);
        sb.append(StringDecoder.decode(-2934940550338088L));
        sb.append(this.index);
        sb.append(StringDecoder.decode(-2934974910076456L));
        sb.append(this.items);
        sb.append(StringDecoder.decode(-2935052219487784L));
        return sb.toString();
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
