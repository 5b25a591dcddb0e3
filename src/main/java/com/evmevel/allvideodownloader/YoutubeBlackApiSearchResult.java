/*
 * Turns one JSON search response into a YoutubeBlackApiSearchResult that pairs the query and page
 * with an ordered list of videos, channels and playlists. Parser.parseResult walks the sections
 * and their items, picks parseVideo, parseChannel or parsePlaylist by which key an item carries,
 * and drops videos and channels for which AdRules.isBlocked returns true. The item parsers share
 * parseText, parseUrl, parseThumbnail and two count readers, parseCount and parseAbbreviatedCount,
 * which turn display text into numbers. The parser has no fields, so the single PARSER instance
 * serves every caller, and the result object only stores what it is given.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

import ads.AdRules;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class YoutubeBlackApiSearchResult {
    /**
     * The only instance, since the Parser constructor is private.
     */
    public static final Parser PARSER = new Parser();
    private final List<YoutubeBlackApiSearchContent> contents;
    private final int page;
    private final String query;

    public static final class Parser {
        private Parser() {
        }

        /**
         * Reads a string from the first element of a nested array. Any JSON error is logged and
         * leaves url null, which is returned as it is.
         */
        private final String parseUrl(JSONObject jsonObject) {
            String url;
            try {
                url = jsonObject.getJSONObject(Deobfuscator$sources$Release.getString(-386178660400244L)).getJSONArray(Deobfuscator$sources$Release.getString(-386066991250548L)).getJSONObject(0).getString(Deobfuscator$sources$Release.getString(-386131415759988L));
            } catch (JSONException e) {
                e.printStackTrace();
                url = null;
            }
            // Adds the constant prefix unless the string already starts with it, checked
            // case-sensitively, so a value that already carries it is not prefixed twice.
            if (url == null || StringsJVM.startsWith(url, Deobfuscator$sources$Release.getString(-386286034582644L), false, 2, null)) {
                return url;
            }
            return Deobfuscator$sources$Release.getString(-386290329549940L) + url;
        }

        /**
         * Same scheme as parseUrl, but the string sits two arrays deep, taking element 0 of each;
         * a missing key or empty array throws JSONException, which is logged and yields null, and
         * a non-null value gets the prefix when it lacks it.
         */
        private final String parseThumbnail(JSONObject jsonObject) {
            String url;
            try {
                url = jsonObject.getJSONArray(Deobfuscator$sources$Release.getString(-386337574190196L)).getJSONObject(0).getJSONArray(Deobfuscator$sources$Release.getString(-386247379876980L)).getJSONObject(0).getString(Deobfuscator$sources$Release.getString(-386414883601524L));
            } catch (JSONException e) {
                e.printStackTrace();
                url = null;
            }
            if (url == null || StringsJVM.startsWith(url, Deobfuscator$sources$Release.getString(-386432063470708L), false, 2, null)) {
                return url;
            }
            return Deobfuscator$sources$Release.getString(-386470718176372L) + url;
        }

        /**
         * Throws JSONException when the top-level object or the nested section path is missing,
         * and also passes on failures from parsePlaylist; failures in a video or channel only drop
         * that one item. Items keep the order of the sections and of the items within each.
         */
        public final YoutubeBlackApiSearchResult parseResult(String query, int page, JSONObject jsonObject) throws JSONException {
            ArrayList list = new ArrayList<>();
            JSONObject contentsObject = jsonObject.getJSONObject(Deobfuscator$sources$Release.getString(-384263104986228L));
            // A response without this key is a valid result with no items, not an error.
            if (!contentsObject.has(Deobfuscator$sources$Release.getString(-384164320738420L))) {
                return new YoutubeBlackApiSearchResult(query, page, list);
            }
            JSONArray sections = contentsObject.getJSONObject(Deobfuscator$sources$Release.getString(-383197953096820L)).getJSONObject(Deobfuscator$sources$Release.getString(-383348276952180L)).getJSONObject(Deobfuscator$sources$Release.getString(-383554435382388L)).getJSONArray(Deobfuscator$sources$Release.getString(-383502895774836L));
            int length = sections.length();
            for (int i = 0; i < length; i++) {
                JSONObject section = sections.getJSONObject(i);
                // Sections lacking the item-list key are skipped, so other section kinds never
                // reach the item parsers.
                if (section.has(Deobfuscator$sources$Release.getString(-383661809564788L))) {
                    JSONArray items = section.getJSONObject(Deobfuscator$sources$Release.getString(-383610269957236L)).getJSONArray(Deobfuscator$sources$Release.getString(-382734096628852L));
                    int itemCount = items.length();
                    for (int j = 0; j < itemCount; j++) {
                        JSONObject item = items.getJSONObject(j);
                        // Keys are tested in video, channel, playlist order and the first match
                        // decides; an item carrying none of them is ignored.
                        if (item.has(Deobfuscator$sources$Release.getString(-382635312381044L))) {
                            YoutubeBlackApiVideo video = parseVideo(item);
                            // A video is kept only if it parsed and AdRules.isBlocked
                            // returns false.
                            if (video != null && !AdRules.isBlocked(YApp.instance, video.getTitle(), video.getChannelName(), video.getChannelName(), video.extra, Deobfuscator$sources$Release.getString(-382850060745844L), Deobfuscator$sources$Release.getString(-382837175843956L))) {
                                list.add(video);
                            }
                        } else if (item.has(Deobfuscator$sources$Release.getString(-382841470811252L))) {
                            YoutubeBlackApiSearchChannel channel = parseChannel(item);
                            // Channels pass the same filter with their title and id, each given
                            // twice, between two constant strings; playlists below are not
                            // filtered at all.
                            if (channel != null && !AdRules.isBlocked(YApp.instance, Deobfuscator$sources$Release.getString(-382772751334516L), channel.getTitle(), channel.getId(), channel.getTitle(), channel.getId(), Deobfuscator$sources$Release.getString(-382794226170996L))) {
                                list.add(channel);
                            }
                        } else if (item.has(Deobfuscator$sources$Release.getString(-382798521138292L))) {
                            YoutubeBlackApiSearchSearchPlaylist playlist = parsePlaylist(item);
                            // parsePlaylist returns null only when its wrapper key is absent; its
                            // JSON and number errors are not caught here and end the whole parse.
                            if (playlist != null) {
                                list.add(playlist);
                            }
                        }
                    }
                }
            }
            return new YoutubeBlackApiSearchResult(query, page, list);
        }

        /**
         * Returns the child object's direct text when it has the simple-text key, otherwise the
         * text of its first run; throws JSONException when neither is present or the runs array is
         * empty.
         */
        private final String parseText(JSONObject jsonObject) throws JSONException {
            JSONObject textObject = jsonObject.getJSONObject(Deobfuscator$sources$Release.getString(-385358321646708L));
            if (!textObject.has(Deobfuscator$sources$Release.getString(-385366911581300L))) {
                JSONArray runs = textObject.getJSONArray(Deobfuscator$sources$Release.getString(-384379069103220L));
                return runs.getJSONObject(0).getString(Deobfuscator$sources$Release.getString(-384383364070516L));
            }
            return textObject.getString(Deobfuscator$sources$Release.getString(-385276717268084L));
        }

        /**
         * Returns null when the wrapper key is missing, when any required field throws
         * JSONException, or when parseCount fails, so one malformed video does not abort the
         * search.
         */
        private final YoutubeBlackApiVideo parseVideo(JSONObject jsonObject) {
            if (!jsonObject.has(Deobfuscator$sources$Release.getString(-384404838906996L))) {
                return null;
            }
            try {
                JSONObject videoObject = jsonObject.getJSONObject(Deobfuscator$sources$Release.getString(-384344709364852L));
                String videoId = videoObject.getString(Deobfuscator$sources$Release.getString(-384525097991284L));
                String title = parseText(videoObject);
                String firstNestedText = videoObject.getJSONObject(Deobfuscator$sources$Release.getString(-384422018776180L)).getJSONArray(Deobfuscator$sources$Release.getString(-384482148318324L)).getJSONObject(0).getString(Deobfuscator$sources$Release.getString(-384623882239092L));
                String secondNestedText = videoObject.getJSONObject(Deobfuscator$sources$Release.getString(-384645357075572L)).getJSONArray(Deobfuscator$sources$Release.getString(-384568047664244L)).getJSONObject(0).getString(Deobfuscator$sources$Release.getString(-384615292304500L));
                // Since getJSONObject either returns an object or throws, -1 survives only in the
                // branch where the label key is absent.
                long count = -1L;
                String primaryLabel;
                String secondaryLabel;
                boolean isMissingLabel;
                // Without the label key both labels take constant placeholders and isMissingLabel
                // is set, which is passed on to the video.
                if (!videoObject.has(Deobfuscator$sources$Release.getString(-384769911127156L))) {
                    primaryLabel = Deobfuscator$sources$Release.getString(-383889442831476L);
                    secondaryLabel = Deobfuscator$sources$Release.getString(-383928097537140L);
                    isMissingLabel = true;
                } else {
                    primaryLabel = videoObject.getJSONObject(Deobfuscator$sources$Release.getString(-384799975898228L)).getString(Deobfuscator$sources$Release.getString(-384709781585012L));
                    JSONObject countObject = videoObject.getJSONObject(Deobfuscator$sources$Release.getString(-383812133420148L));
                    if (countObject != null) {
                        String countText = countObject.getString(Deobfuscator$sources$Release.getString(-383855083093108L));
                        try {
                            count = parseCount(countText);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                    JSONObject labelObject = videoObject.getJSONObject(Deobfuscator$sources$Release.getString(-383764888779892L));
                    secondaryLabel = labelObject != null ? labelObject.getString(Deobfuscator$sources$Release.getString(-383996817013876L)) : null;
                    isMissingLabel = false;
                }
                // Read through the first element of a nested array when the key exists, otherwise
                // a constant default is used.
                String optionalText = videoObject.has(Deobfuscator$sources$Release.getString(-383932392504436L)) ? videoObject.getJSONObject(Deobfuscator$sources$Release.getString(-384013996883060L)).getJSONArray(Deobfuscator$sources$Release.getString(-384215860345972L)).getJSONObject(0).getString(Deobfuscator$sources$Release.getString(-384254515051636L)) : Deobfuscator$sources$Release.getString(-384275989888116L);
                // Constructor order differs from extraction order: secondNestedText comes third,
                // before the labels, and firstNestedText comes last.
                return new YoutubeBlackApiVideo(videoId, title, secondNestedText, primaryLabel, secondaryLabel, count, optionalText, isMissingLabel, firstNestedText);
            } catch (JSONException e) {
                return null;
            }
        }

        // Normalizes a count text through a series of replacements and parses what remains as a number
        public final long parseCount(String text) {
            // Six literal replacements run first, innermost call first, then one regex
            // replacement, then a last literal replacement; every one replaces all occurrences,
            // and the literal ones match case-sensitively.
            String normalized = StringsJVM.replace$default(new Regex(Deobfuscator$sources$Release.getString(-382991794666612L)).replace(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(text, Deobfuscator$sources$Release.getString(-383021859437684L), Deobfuscator$sources$Release.getString(-383026154404980L), false, 4, null), Deobfuscator$sources$Release.getString(-383030449372276L), Deobfuscator$sources$Release.getString(-382935960091764L), false, 4, null), Deobfuscator$sources$Release.getString(-382923075189876L), Deobfuscator$sources$Release.getString(-382940255059060L), false, 4, null), Deobfuscator$sources$Release.getString(-382944550026356L), Deobfuscator$sources$Release.getString(-383120643685492L), false, 4, null), Deobfuscator$sources$Release.getString(-383124938652788L), Deobfuscator$sources$Release.getString(-383116348718196L), false, 4, null), Deobfuscator$sources$Release.getString(-383137823554676L), Deobfuscator$sources$Release.getString(-383133528587380L), false, 4, null), Deobfuscator$sources$Release.getString(-383155003423860L)), Deobfuscator$sources$Release.getString(-383159298391156L), Deobfuscator$sources$Release.getString(-383150708456564L), false, 4, null);
            // Two exact normalized values short-circuit to 0 before any trimming or number
            // parsing.
            if (EqualityUtils.areEqual(Deobfuscator$sources$Release.getString(-383172183293044L), normalized) || EqualityUtils.areEqual(Deobfuscator$sources$Release.getString(-383167888325748L), normalized)) {
                return 0L;
            }
            // start and end close in on the first and last character above ' '; for "  12 " start
            // moves from 0 to 2, end from 4 to 3, and the substring is "12". An all-blank string
            // leaves start past end, giving an empty substring.
            int end = normalized.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Trims characters up to and including the space from both ends
            while (start <= end) {
                boolean isBlank = normalized.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }
            // The trimmed copy serves only this comparison; the lower-casing below works on the
            // untrimmed normalized text.
            if (EqualityUtils.areEqual(Deobfuscator$sources$Release.getString(-383060514143348L), normalized.subSequence(start, end + 1).toString())) {
                return 0L;
            }
            String lowerCase = normalized.toLowerCase();
            // Regex matches on the lower-cased text are replaced, then the result gets the same
            // two-ended trim before the last zero check.
            String digits = new Regex(Deobfuscator$sources$Release.getString(-383064809110644L)).replace(lowerCase, Deobfuscator$sources$Release.getString(-383094873881716L));
            int end2 = digits.length() - 1;
            int start2 = 0;
            boolean startFound2 = false;
            while (start2 <= end2) {
                boolean isBlank = digits.charAt(!startFound2 ? start2 : end2) <= ' ';
                if (!startFound2) {
                    if (!isBlank) {
                        startFound2 = true;
                    } else {
                        start2++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end2--;
                }
            }
            String trimmed = digits.subSequence(start2, end2 + 1).toString();
            if (EqualityUtils.areEqual(Deobfuscator$sources$Release.getString(-383099168849012L), trimmed)) {
                return 0L;
            }
            // Long.parseLong accepts only an optional sign and decimal digits within the long
            // range; anything else, such as "1.5" or "12k", throws NumberFormatException to the
            // caller, which parseVideo turns into a dropped video.
            return Long.parseLong(trimmed);
        }

        /**
         * Unlike parseVideo, each field is read in its own try block: a JSON error is logged and
         * leaves that field null, so a channel is still built from partial data. subscriberCount
         * stays null without its block, and videoCount is 0 unless both video-count keys exist.
         */
        private final YoutubeBlackApiSearchChannel parseChannel(JSONObject jsonObject) {
            if (!jsonObject.has(Deobfuscator$sources$Release.getString(-386346164124788L))) {
                return null;
            }
            String videoCountText = null;
            JSONObject channelObject;
            try {
                channelObject = jsonObject.getJSONObject(Deobfuscator$sources$Release.getString(-385452810927220L));
            } catch (JSONException e) {
                e.printStackTrace();
                channelObject = null;
            }
            String id;
            try {
                id = channelObject.getString(Deobfuscator$sources$Release.getString(-385384091450484L));
            } catch (JSONException e) {
                e.printStackTrace();
                id = null;
            }
            String title;
            try {
                title = channelObject.getJSONObject(Deobfuscator$sources$Release.getString(-385444220992628L)).getString(Deobfuscator$sources$Release.getString(-385590249880692L));
            } catch (JSONException e) {
                e.printStackTrace();
                title = null;
            }
            String url = parseUrl(channelObject);
            Long subscriberCount = null;
            if (channelObject.has(Deobfuscator$sources$Release.getString(-385637494520948L))) {
                JSONObject subscriberObject;
                try {
                    subscriberObject = channelObject.getJSONObject(Deobfuscator$sources$Release.getString(-385723393866868L));
                } catch (JSONException e) {
                    e.printStackTrace();
                    subscriberObject = null;
                }
                if (subscriberObject.has(Deobfuscator$sources$Release.getString(-385671854259316L))) {
                    String subscriberText;
                    try {
                        subscriberText = subscriberObject.getString(Deobfuscator$sources$Release.getString(-385873717722228L));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        subscriberText = null;
                    }
                    // parseAbbreviatedCount maps unreadable text to 0, so a present but unparsable
                    // count becomes 0 rather than null.
                    subscriberCount = parseAbbreviatedCount(subscriberText);
                }
            }
            if (channelObject.has(Deobfuscator$sources$Release.getString(-385920962362484L))) {
                JSONObject videoCountObject;
                try {
                    videoCountObject = channelObject.getJSONObject(Deobfuscator$sources$Release.getString(-385830768049268L));
                } catch (JSONException e) {
                    e.printStackTrace();
                    videoCountObject = null;
                }
                if (videoCountObject.has(Deobfuscator$sources$Release.getString(-384933119884404L))) {
                    try {
                        videoCountText = videoCountObject.getString(Deobfuscator$sources$Release.getString(-384860105440372L));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only this path reads a real video count; every other path ends at the
                    // constructor below with 0.
                    return new YoutubeBlackApiSearchChannel(id, title, url, subscriberCount, parseAbbreviatedCount(videoCountText));
                }
            }
            return new YoutubeBlackApiSearchChannel(id, title, url, subscriberCount, 0L);
        }

        /**
         * Reads all fields strictly: a missing key throws JSONException and a non-numeric count
         * throws NumberFormatException, neither caught here, so either one fails parseResult as a
         * whole.
         */
        private final YoutubeBlackApiSearchSearchPlaylist parsePlaylist(JSONObject jsonObject) throws JSONException {
            if (!jsonObject.has(Deobfuscator$sources$Release.getString(-385044789034100L))) {
                return null;
            }
            JSONObject playlistObject = jsonObject.getJSONObject(Deobfuscator$sources$Release.getString(-384980364524660L));
            String playlistId = playlistObject.getString(Deobfuscator$sources$Release.getString(-385173638052980L));
            // Integer.parseInt needs a plain decimal integer: "12" gives 12, while "1,234" throws.
            int parseInt = Integer.parseInt(playlistObject.getString(Deobfuscator$sources$Release.getString(-385238062562420L)));
            String title = playlistObject.getJSONObject(Deobfuscator$sources$Release.getString(-385147868249204L)).getString(Deobfuscator$sources$Release.getString(-385156458183796L));
            String thumbnail = parseThumbnail(playlistObject);
            return new YoutubeBlackApiSearchSearchPlaylist(playlistId, title, thumbnail, parseInt);
        }

        // Parses a plain count, or one whose last character is a suffix for thousands or millions
        public final long parseAbbreviatedCount(String text) {
            String lowerCase = text.toLowerCase();
            // Lower-cases the text, removes regex matches, then applies one literal replacement.
            // The result is read as a number, optionally followed by a single suffix char.
            String cleaned = StringsJVM.replace$default(new Regex(Deobfuscator$sources$Release.getString(-382158571011188L)).replace(lowerCase, Deobfuscator$sources$Release.getString(-382197225716852L)), Deobfuscator$sources$Release.getString(-382184340814964L), Deobfuscator$sources$Release.getString(-382210110618740L), false, 4, null);
            float value;
            int multiplier;
            try {
                // The last char is the suffix, unless it is a digit. An empty string throws here
                // and is caught, returning 0.
                String suffix = cleaned.substring(cleaned.length() - 1);
                boolean plain = Character.isDigit(suffix.charAt(0));
                // Example: cleaned "1.5" ends in a digit, so value 1.5 with multiplier 1 gives 1
                // after truncation; "2.5" followed by the thousands suffix gives 2.5 × 1000 =
                // 2500. A suffix with nothing before it makes parseFloat throw, so the result is
                // 0.
                value = Float.parseFloat(plain ? cleaned : cleaned.substring(0, cleaned.length() - 1));
                // A plain number counts as is, one specific suffix means thousands, and any other
                // last char means millions.
                multiplier = plain ? 1 : suffix.equals(Deobfuscator$sources$Release.getString(-382214405586036L)) ? 1000 : 1000000;
            } catch (Exception unused) {
                // NumberFormatException from parseFloat lands here as well, so unreadable numbers
                // also become 0.
                return 0L;
            }
            // The cast truncates toward zero, and float keeps only about seven significant digits:
            // a plain "123456789" comes out as 123456792.
            return (long) (value * multiplier);
        }
    }

    /**
     * Stores the caller's list reference itself, not a copy; parseResult passes a new ArrayList on
     * each call.
     */
    public YoutubeBlackApiSearchResult(String query, int page, List<? extends YoutubeBlackApiSearchContent> contents) {
        this.query = query;
        this.page = page;
        this.contents = (List<YoutubeBlackApiSearchContent>) contents;
    }

    public final List<YoutubeBlackApiSearchContent> getContents() {
        return this.contents;
    }

    /**
     * Returns the same list as getContents.
     */
    public final List<YoutubeBlackApiSearchContent> getItems() {
        return this.contents;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof YoutubeBlackApiSearchResult)) {
                return false;
            }
            YoutubeBlackApiSearchResult other = (YoutubeBlackApiSearchResult) obj;
            // Results match only when query, page and contents all match; page is compared
            // directly as a primitive.
            if (!EqualityUtils.areEqual(this.query, other.query) || this.page != other.page || !EqualityUtils.areEqual(this.contents, other.contents)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String query = this.query;
        int i = 0;
        // Example: a null query, page 2 and an empty list, whose List hashCode is 1, give (0 × 31
        // + 2) × 31 + 1 = 63.
        int hashCode = (((query != null ? query.hashCode() : 0) * 31) + this.page) * 31;
        List<YoutubeBlackApiSearchContent> contents = this.contents;
        if (contents != null) {
            i = contents.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Items appear through the list's toString, which uses each item's own toString.
        return Deobfuscator$sources$Release.getString(-382205815651444L) + this.query + Deobfuscator$sources$Release.getString(-382218700553332L) + this.page + Deobfuscator$sources$Release.getString(-382253060291700L) + this.contents + Deobfuscator$sources$Release.getString(-382484988525684L);
    }
}
