/*
 * Implements the API by building a URL from the base URL, fixed path pieces and the caller's
 * arguments, and fetching it through the network with the API key. The response text goes to
 * Utils.parseJson, which returns the first JSON object it finds, and that object is handed to the
 * matching parser. When the network or the JSON extraction returns null, the API method returns
 * null. Utils.buildParams chooses a fixed query suffix from the filter constants, using the
 * WhenMappings tables to turn each constant into a case number.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class YoutubeBlackApiImpl implements YoutubeBlackApi {
    public static final Utils utils = new Utils();
    private final YoutubeBlackApiNetwork network;
    private final String baseUrl;
    private final String apiKey;

    public YoutubeBlackApiImpl(YoutubeBlackApiNetwork network, String baseUrl, String apiKey) {
        this.network = network;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    /**
     * Every request made by this instance carries the same API key.
     */
    private final String fetch(String url) {
        return this.network.request(url, this.apiKey);
    }

    @Override
    public String getAutoPlayNextVideoId(String videoId) {
        // The video id is appended as given, directly after a fixed path piece.
        String fetch = fetch(this.baseUrl + Deobfuscator$sources$Release.a(-369969453825140L) + videoId);
        if (fetch != null) {
            return YoutubeBlackAutoPlayNextVideoId.instance.getNextVideoId(utils.parseJson(fetch));
        }
        return null;
    }

    @Override
    public YoutubeBlackApiSearchResult search(String query, int page, YoutubeBlackApi.ContentType contentType, YoutubeBlackApi.Duration duration, YoutubeBlackApi.Sort sort, YoutubeBlackApi.Mapping mapping) {
        Utils utils = YoutubeBlackApiImpl.utils;
        String buildParams = utils.buildParams(contentType, duration, sort, mapping);
        // Pages below 2, including 0 and negative values, add the first suffix. Other pages add
        // the second suffix followed by the number, so page 3 yields that suffix plus "3".
        String str = page < 2 ? Deobfuscator$sources$Release.a(-386728416214132L) : Deobfuscator$sources$Release.a(-386732711181428L) + page;
        // The URL is joined in this order: base, path, query, page suffix, filter parameters.
        String fetch = fetch(this.baseUrl + Deobfuscator$sources$Release.a(-386625336999028L) + query + str + buildParams);
        if (fetch == null) {
            return null;
        }
        JSONObject parseJson = utils.parseJson(fetch);
        if (parseJson == null) {
            return null;
        }
        try {
            // Only JSONException is turned into null. Other exceptions from the parser propagate
            // to the caller.
            return YoutubeBlackApiSearchResult.PARSER.parseResult(query, page, parseJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public YoutubeBlackApiChannelVideos getChannelVideos(String channelId, boolean useAlternateParams) {
        // The parameters are a fixed prefix followed by one of two fixed suffixes, chosen by the
        // flag.
        String params = new StringBuilder().append(Deobfuscator$sources$Release.a(-369892144413812L)).append(Deobfuscator$sources$Release.a(useAlternateParams ? -386492193012852L : -386483603078260L)).toString();
        String fetch = fetch(this.baseUrl + Deobfuscator$sources$Release.a(-386496487980148L) + channelId + Deobfuscator$sources$Release.a(-386694056475764L) + params);
        if (fetch == null) {
            return null;
        }
        JSONObject parseJson = utils.parseJson(fetch);
        if (parseJson == null) {
            return null;
        }
        return YoutubeBlackApiChannelVideos.parser.parseChannelVideos(channelId, parseJson);
    }

    /**
     * Case tables of buildParams: each filter constant maps to its 1-based position. The three
     * duration tables serve the three content types.
     */
    static final class WhenMappings {
        /**
         * Because cases stores i + 1 at index i, a lookup by ordinal gives the constant's ordinal
         * plus one.
         */
        static final int[] mappings = cases(YoutubeBlackApi.Mapping.values().length);
        static final int[] sorts = cases(YoutubeBlackApi.Sort.values().length);
        static final int[] contentTypes = cases(YoutubeBlackApi.ContentType.values().length);
        static final int[] firstTypeDurations = cases(YoutubeBlackApi.Duration.values().length);
        static final int[] secondTypeDurations = cases(YoutubeBlackApi.Duration.values().length);
        static final int[] thirdTypeDurations = cases(YoutubeBlackApi.Duration.values().length);

        /**
         * For example, a count of 3 yields {1, 2, 3}.
         */
        private static int[] cases(int count) {
            int[] table = new int[count];
            for (int i = 0; i < count; i++) {
                table[i] = i + 1;
            }
            return table;
        }
    }

    /**
     * Holds no state, and only the shared instance in YoutubeBlackApiImpl can be created, through
     * the private constructor.
     */
    public static final class Utils {
        private Utils() {
        }

        /**
         * Takes the text after the first start marker, up to the last end marker. Null is returned
         * when the end marker does not occur in that remainder or the slice is not valid JSON.
         */
        public final JSONObject extractJson(String html) {
            // The start index is the first marker's position plus the length of a second literal.
            // If the marker is absent, indexOf contributes -1 to that sum.
            String substring = html.substring(html.indexOf(Deobfuscator$sources$Release.a(-369806245067892L)) + Deobfuscator$sources$Release.a(-369754705460340L).length());
            int end = substring.lastIndexOf(Deobfuscator$sources$Release.a(-369978043759732L));
            if (end < 0) {
                return null;
            }
            String substring2 = substring.substring(0, end);
            try {
                return new JSONObject(substring2);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Splits the page on a literal and takes the first part that starts with a given prefix.
         * It replaces a literal in that part, cuts at the first ';' and parses the rest. If no
         * part matches, no ';' follows, or the JSON is invalid, it falls back to extractJson on
         * the whole page. Parts after the first match are never examined.
         */
        public final JSONObject parseJson(String html) {
            // Pattern.quote makes the split literal match verbatim instead of as a regex.
            for (String part : (java.util.List<String>) StringMatcher.split(html, new String[]{Pattern.quote(Deobfuscator$sources$Release.a(-369479827553396L))}, false, 0, 6, null)) {
                if (StringsJVM.startsWith(part, Deobfuscator$sources$Release.a(-369655921212532L), false, 2, null)) {
                    String replaced = StringsJVM.replace$default(part, Deobfuscator$sources$Release.a(-369698870885492L), Deobfuscator$sources$Release.a(-369784770231412L), false, 4, null);
                    int end = StringMatcher.indexOf(replaced, ';', 0, false, 6, null);
                    if (end < 0) {
                        return extractJson(html);
                    }
                    String json = replaced.substring(0, end);
                    try {
                        return new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return extractJson(html);
                    }
                }
            }
            return extractJson(html);
        }

        /**
         * The mapping is checked first. Positions 2 to 5 return a fixed string and ignore the
         * other filters, and any other position falls through to sort. Sort position 1 depends on
         * content type and duration, while sort positions 2 to 4 are fixed. For example, ordinals
         * 0, 0, 1, 2 for mapping, sort, content type and duration lead to secondTypeDurations[2] =
         * 3, which is case 3. Any constant beyond the listed cases throws
         * NoWhenBranchMatchedException.
         */
        public final String buildParams(YoutubeBlackApi.ContentType contentType, YoutubeBlackApi.Duration duration, YoutubeBlackApi.Sort sort, YoutubeBlackApi.Mapping mapping) {
            switch (WhenMappings.mappings[mapping.ordinal()]) {
                case 2:
                    return Deobfuscator$sources$Release.a(-372138412309620L);
                case 3:
                    return Deobfuscator$sources$Release.a(-372073987800180L);
                case 4:
                    return Deobfuscator$sources$Release.a(-371167749700724L);
                case 5:
                    return Deobfuscator$sources$Release.a(-371206404406388L);
                default:
                    switch (WhenMappings.sorts[sort.ordinal()]) {
                        case 1:
                            switch (WhenMappings.contentTypes[contentType.ordinal()]) {
                                case 1:
                                    switch (WhenMappings.firstTypeDurations[duration.ordinal()]) {
                                        case 1:
                                            return Deobfuscator$sources$Release.a(-371124800027764L);
                                        case 2:
                                            return Deobfuscator$sources$Release.a(-371146274864244L);
                                        case 3:
                                            return Deobfuscator$sources$Release.a(-371236469177460L);
                                        case 4:
                                            return Deobfuscator$sources$Release.a(-371446922574964L);
                                        case 5:
                                            return Deobfuscator$sources$Release.a(-371365318196340L);
                                        case 6:
                                            return Deobfuscator$sources$Release.a(-371575771593844L);
                                        default:
                                            throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                case 2:
                                    switch (WhenMappings.secondTypeDurations[duration.ordinal()]) {
                                        case 1:
                                            return Deobfuscator$sources$Release.a(-371631606168692L);
                                        case 2:
                                            return Deobfuscator$sources$Release.a(-371532821920884L);
                                        case 3:
                                            return Deobfuscator$sources$Release.a(-370660943559796L);
                                        case 4:
                                            return Deobfuscator$sources$Release.a(-370768317742196L);
                                        case 5:
                                            return Deobfuscator$sources$Release.a(-370721073101940L);
                                        case 6:
                                            return Deobfuscator$sources$Release.a(-370931526499444L);
                                        default:
                                            throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                case 3:
                                    switch (WhenMappings.thirdTypeDurations[duration.ordinal()]) {
                                        case 1:
                                            return Deobfuscator$sources$Release.a(-371021720812660L);
                                        case 2:
                                            return Deobfuscator$sources$Release.a(-370957296303220L);
                                        case 3:
                                            return Deobfuscator$sources$Release.a(-370085417942132L);
                                        case 4:
                                            return Deobfuscator$sources$Release.a(-370020993432692L);
                                        case 5:
                                            return Deobfuscator$sources$Release.a(-370248626699380L);
                                        case 6:
                                            return Deobfuscator$sources$Release.a(-370356000881780L);
                                        default:
                                            throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                default:
                                    throw new kotlin.NoWhenBranchMatchedException();
                            }
                        case 2:
                            return Deobfuscator$sources$Release.a(-370308756241524L);
                        case 3:
                            return Deobfuscator$sources$Release.a(-370519209639028L);
                        case 4:
                            return Deobfuscator$sources$Release.a(-369509892324468L);
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
            }
        }
    }
}
