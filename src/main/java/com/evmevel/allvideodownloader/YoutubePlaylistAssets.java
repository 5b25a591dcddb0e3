/*
 * Pairs a display title with a string resource id for one playlist category. AssetsMapper flattens
 * a list of them into their titles.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;
import java.util.List;

public final class YoutubePlaylistAssets {
    public static final AssetsMapper MAPPER = new AssetsMapper();
    /**
     * Not set by the constructor, so it starts as null.
     */
    public String label;
    public final String title;
    private int titleResId;

    public YoutubePlaylistAssets(String title, int titleResId) {
        this.title = title;
        this.titleResId = titleResId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public static final class AssetsMapper {

        /**
         * Keeps input order and copies a null title as null. The list itself must not be null, and
         * a null element would throw on item.title.
         */
        public final List<String> getTitles(List<YoutubePlaylistAssets> playList) {
            List<String> resultList = new ArrayList<>();

            for (YoutubePlaylistAssets item : playList) {
                resultList.add(item.title);
            }
            return resultList;
        }

        private AssetsMapper() {
        }
    }
}
