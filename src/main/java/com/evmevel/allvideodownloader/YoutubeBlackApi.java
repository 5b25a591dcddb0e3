package com.evmevel.allvideodownloader;

/**
 * Search, channel videos and auto-play lookups of the video API. The nested enums are the filter
 * values the request builder (YoutubeBlackApiImpl.Utils.buildParams) switches on.
 */
public interface YoutubeBlackApi {
    YoutubeBlackApiSearchResult search(String query, int page, ContentType contentType, Duration duration, Sort sort, Mapping mapping);

    YoutubeBlackApiChannelVideos getChannelVideos(String channelId, boolean useAlternateParams);

    String getAutoPlayNextVideoId(String videoId);

    enum ContentType {
        FIRST, SECOND, THIRD
    }

    enum Duration {
        FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH
    }

    enum Sort {
        FIRST, SECOND, THIRD, FOURTH
    }

    enum Mapping {
        FIRST, SECOND, THIRD, FOURTH, FIFTH
    }

    final class DefaultImpls {
        // Bit 2 of mask means useAlternateParams was left out and defaults to false.
        public static YoutubeBlackApiChannelVideos getChannelVideos(YoutubeBlackApi api, String channelId, boolean useAlternateParams, int mask, Object marker) {
            if ((mask & 2) != 0) {
                useAlternateParams = false;
            }
            return api.getChannelVideos(channelId, useAlternateParams);
        }
    }

    final class YoutubeBlackApiDefaults {
        // Bits 2..32 of mask mark page and the four filters as left out: page 1 and the values of
        // the ANY/RELEVANCE filters.
        public static YoutubeBlackApiSearchResult search$default(YoutubeBlackApi api, String query, int page, Object contentType, Object duration, Object sort, Object mapping, int mask, Object marker) {
            if ((mask & 2) != 0) {
                page = 1;
            }
            if ((mask & 4) != 0) {
                contentType = SearchDuration.ANY.getApiValue();
            }
            if ((mask & 8) != 0) {
                duration = SearchDate.ANY.getApiValue();
            }
            if ((mask & 16) != 0) {
                sort = SearchType.ANY.getApiValue();
            }
            if ((mask & 32) != 0) {
                mapping = SearchSort.RELEVANCE.getApiValue();
            }
            return api.search(query, page, (ContentType) contentType, (Duration) duration, (Sort) sort, (Mapping) mapping);
        }
    }
}
