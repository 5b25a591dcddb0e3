/*
 * Turns the JSON of a channel page into a list of videos and keeps that list together with the
 * channel id. The entry point is parseChannelVideos. It calls parseVideos, which walks a fixed
 * chain of nested keys to find item arrays. Each array goes to parseVideoArray, which hands every
 * object to parseVideo, and parseVideo calls parseDuration for the length label. Most lookup
 * failures are printed and then either skip the current part or fall back to a default, so one
 * malformed entry does not discard the rest of the list.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.TypeCastException;
import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Value holder whose equals and hashCode both depend on channelId and videos, and either field may
 * be null.
 */
public final class YoutubeBlackApiChannelVideos {
    /**
     * Parser holds no state, so this one shared instance serves every caller.
     */
    public static final Parser parser = new Parser();
    private final String channelId;
    /**
     * Holds the list exactly as it was passed to the constructor, and getVideos returns that same
     * reference.
     */
    private final List<YoutubeBlackApiVideo> videos;

    public YoutubeBlackApiChannelVideos(String channelId, List<YoutubeBlackApiVideo> videos) {
        this.channelId = channelId;
        this.videos = videos;
    }

    public final List<YoutubeBlackApiVideo> getVideos() {
        return this.videos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YoutubeBlackApiChannelVideos)) {
            return false;
        }
        YoutubeBlackApiChannelVideos youtubeBlackApiChannelVideos = (YoutubeBlackApiChannelVideos) obj;
        if (!Equality.areEqual(this.channelId, youtubeBlackApiChannelVideos.channelId)) {
            return false;
        }
        if (!Equality.areEqual(this.videos, youtubeBlackApiChannelVideos.videos)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.channelId;
        // A null field contributes 0. For example, a null channelId with an empty ArrayList gives
        // 0 * 31 + 1 = 1, because an empty list hashes to 1.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<YoutubeBlackApiVideo> list = this.videos;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Places the two fields between three fixed labels.
        return Deobfuscator$sources$Release.a(-371867829369972L) + this.channelId + Deobfuscator$sources$Release.a(-372039628061812L) + this.videos + Deobfuscator$sources$Release.a(-372147002244212L);
    }

    public static final class Parser {
        private Parser() {
        }

        /**
         * Reduces a length label to a long. It applies a chain of literal and regex replacements,
         * returns 0 when the result matches one of several fixed values (checked before trimming,
         * after trimming, and after lowercasing and a further regex pass), and otherwise parses
         * what remains.
         */
        public final long parseDuration(String durationText) {
            // The replacements run innermost first: six literal replacements, then one regex
            // replacement, then a final literal replacement, and each step works on the text the
            // previous step produced. Reordering them can change the outcome, because a later
            // pattern may match text that an earlier step created.
            String cleaned = StringsJVM.replace$default(new Regex(Deobfuscator$sources$Release.a(-372348865707124L)).replace(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(durationText, Deobfuscator$sources$Release.a(-372344570739828L), Deobfuscator$sources$Release.a(-372383225445492L), false, 4, (Object) null), Deobfuscator$sources$Release.a(-372387520412788L), Deobfuscator$sources$Release.a(-372533549300852L), false, 4, (Object) null), Deobfuscator$sources$Release.a(-372555024137332L), Deobfuscator$sources$Release.a(-372572204006516L), false, 4, (Object) null), Deobfuscator$sources$Release.a(-372576498973812L), Deobfuscator$sources$Release.a(-372580793941108L), false, 4, (Object) null), Deobfuscator$sources$Release.a(-372585088908404L), Deobfuscator$sources$Release.a(-372473419758708L), false, 4, (Object) null), Deobfuscator$sources$Release.a(-372460534856820L), Deobfuscator$sources$Release.a(-372490599627892L), false, 4, (Object) null), Deobfuscator$sources$Release.a(-372477714726004L)), Deobfuscator$sources$Release.a(-372482009693300L), Deobfuscator$sources$Release.a(-372507779497076L), false, 4, (Object) null);
            // Two fixed results end parsing at once with 0.
            if (Equality.areEqual(Deobfuscator$sources$Release.a(-372494894595188L), cleaned) || Equality.areEqual(Deobfuscator$sources$Release.a(-372524959366260L), cleaned)) {
                return 0;
            }
            // Manual trim of characters <= ' ' from both ends
            int end = cleaned.length() - 1;
            boolean startFound = false;
            int start = 0;
            // This pass first moves start past leading characters <= ' ' and then moves end back
            // past trailing ones. If every character is blank, start passes end and the slice is
            // empty. For example, "  5 " gives start 2 and end 2, so the slice is "5".
            while (start <= end) {
                boolean isBlank = cleaned.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    end--;
                }
            }
            // Only this comparison uses the trimmed slice. The lowercase step below works on the
            // untrimmed cleaned text, and the second trim handles the blanks.
            if (Equality.areEqual(Deobfuscator$sources$Release.a(-372692463090804L), cleaned.subSequence(start, end + 1).toString())) {
                return 0;
            }
            if (cleaned == null) {
                throw new TypeCastException(Deobfuscator$sources$Release.a(-372718232894580L));
            }
            String lowerCase = cleaned.toLowerCase();
            // The regex pass runs after lowercasing, so its pattern only ever sees lowercase
            // letters.
            String normalized = new Regex(Deobfuscator$sources$Release.a(-372696758058100L)).replace(lowerCase, Deobfuscator$sources$Release.a(-372726822829172L));
            int normalizedEnd = normalized.length() - 1;
            int normalizedStart = 0;
            boolean normalizedStartFound = false;
            while (normalizedStart <= normalizedEnd) {
                boolean isBlank = normalized.charAt(!normalizedStartFound ? normalizedStart : normalizedEnd) <= ' ';
                if (!normalizedStartFound) {
                    if (!isBlank) {
                        normalizedStartFound = true;
                    } else {
                        normalizedStart++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    normalizedEnd--;
                }
            }
            // Trimming again removes blanks that the regex replacement may have left at either
            // end.
            String trimmed = normalized.subSequence(normalizedStart, normalizedEnd + 1).toString();
            // A third fixed value also maps to 0 before the numeric parse.
            if (Equality.areEqual(Deobfuscator$sources$Release.a(-372731117796468L), trimmed)) {
                return 0;
            }
            // Throws NumberFormatException unless the text is a signed decimal that fits in a
            // long. parseVideo catches it.
            return Long.parseLong(trimmed);
        }

        /**
         * Builds one video from a list entry. It returns null when the entry holds no video data,
         * when no title can be read or when the first overlay is unreadable or lacks the required
         * key or time status. A missing id or thumbnail becomes null.
         */
        private final YoutubeBlackApiVideo parseVideo(JSONObject jsonObject) {
            // Every branch below assigns this variable, either from the data or from the ownerText
            // default.
            String viewCountText = null;
            JSONObject videoData;
            try {
                // Without this wrapper object, the entry holds no video fields and is dropped.
                videoData = jsonObject.getJSONObject(Deobfuscator$sources$Release.a(-375174954187892L));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            String videoId;
            try {
                videoId = videoData.getString(Deobfuscator$sources$Release.a(-375132004514932L));
            } catch (JSONException e) {
                e.printStackTrace();
                videoId = null;
            }
            JSONObject titleData;
            try {
                // A missing title object leaves titleData null, so both reads below fail and the
                // entry is dropped.
                titleData = videoData.getJSONObject(Deobfuscator$sources$Release.a(-375303803206772L));
            } catch (JSONException e) {
                e.printStackTrace();
                titleData = null;
            }
            String title;
            try {
                // The title is read first as a plain string. If that fails, it is read from the
                // first element of an array. The first error is printed only once the fallback has
                // succeeded.
                title = titleData.getString(Deobfuscator$sources$Release.a(-375312393141364L));
            } catch (Exception e) {
                try {
                    title = ((JSONObject) titleData.getJSONArray(Deobfuscator$sources$Release.a(-375239378697332L)).get(0)).getString(Deobfuscator$sources$Release.a(-375243673664628L));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return null;
                }
                e.printStackTrace();
            }
            String thumbnailUrl;
            try {
                // Only the first thumbnail in the array is used. Any break in this chain leaves
                // the URL null instead of dropping the entry.
                thumbnailUrl = videoData.getJSONObject(Deobfuscator$sources$Release.a(-375265148501108L)).getJSONArray(Deobfuscator$sources$Release.a(-375462716996724L)).getJSONObject(0).getString(Deobfuscator$sources$Release.a(-375372522683508L));
            } catch (JSONException e) {
                e.printStackTrace();
                thumbnailUrl = null;
            }
            // -1 stands for an unknown duration. It remains when no length key is present or
            // parsing fails.
            long duration = -1L;
            // This fixed default is used as the owner text and also as the fallback for the view
            // count.
            String ownerText = Deobfuscator$sources$Release.a(-375389702552692L);
            boolean isLive;
            String timeStatus;
            // The presence of this key selects the branch. Without it, the video is marked live,
            // gets a fixed time status and keeps duration -1.
            if (videoData.has(Deobfuscator$sources$Release.a(-375393997519988L))) {
                JSONObject overlay;
                try {
                    // Only the first overlay is examined.
                    overlay = videoData.getJSONArray(Deobfuscator$sources$Release.a(-374492054387828L)).getJSONObject(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
                // Such entries, like those without a readable overlay, are skipped entirely, even
                // when they have an id and a title.
                if (!overlay.has(Deobfuscator$sources$Release.a(-374449104714868L))) {
                    return null;
                }
                try {
                    timeStatus = overlay.getJSONObject(Deobfuscator$sources$Release.a(-374736867523700L)).getJSONObject(Deobfuscator$sources$Release.a(-374870011509876L)).getString(Deobfuscator$sources$Release.a(-374908666215540L));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
                if (videoData.has(Deobfuscator$sources$Release.a(-374801292033140L))) {
                    String lengthText;
                    try {
                        lengthText = videoData.getJSONObject(Deobfuscator$sources$Release.a(-373916528770164L)).getString(Deobfuscator$sources$Release.a(-373959478443124L));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        lengthText = null;
                    }
                    // A missing or unreadable label leaves -1, as when no length key is present.
                    try {
                        // parseDuration throws NumberFormatException for text it cannot reduce to
                        // a long. Catching Exception keeps the entry with duration -1.
                        duration = parseDuration(lengthText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // If the view-count key is absent, or reading it fails, the view count falls
                    // back to ownerText.
                    viewCountText = videoData.has(Deobfuscator$sources$Release.a(-373869284129908L)) ? videoData.getJSONObject(Deobfuscator$sources$Release.a(-374101212363892L)).getString(Deobfuscator$sources$Release.a(-374023902952564L)) : ownerText;
                } catch (JSONException e) {
                    e.printStackTrace();
                    viewCountText = ownerText;
                }
                // Only entries that carry the branch key reach this point, and they are never
                // live.
                isLive = false;
            } else {
                timeStatus = Deobfuscator$sources$Release.a(-374225766415476L);
                duration = -1L;
                isLive = true;
                viewCountText = ownerText;
            }
            // The owner is read in both branches. A failed read keeps the default assigned
            // earlier.
            if (videoData.has(Deobfuscator$sources$Release.a(-374230061382772L))) {
                try {
                    ownerText = videoData.getJSONObject(Deobfuscator$sources$Release.a(-374328845630580L)).getJSONArray(Deobfuscator$sources$Release.a(-374273011055732L)).getJSONObject(0).getString(Deobfuscator$sources$Release.a(-374294485892212L));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Both values are non-null at this point: a failed lookup above skipped the entry or
            // took the default.
            Objects.requireNonNull(timeStatus);
            Objects.requireNonNull(viewCountText);
            // The last argument is the same fixed value for every video.
            return new YoutubeBlackApiVideo(videoId, title, thumbnailUrl, timeStatus, viewCountText, duration, ownerText, isLive, Deobfuscator$sources$Release.a(-374298780859508L));
        }

        /**
         * Follows a fixed nesting path. It returns an empty list when the top key or the container
         * key is missing or unreadable; parts whose path is unreadable are skipped. Videos are
         * appended in document order, and duplicates are kept.
         */
        private final List<YoutubeBlackApiVideo> parseVideos(JSONObject jsonObject) {
            // Every branch below appends to this one list, so its order follows the nesting order
            // of the document.
            List<YoutubeBlackApiVideo> list = new ArrayList<>();
            if (!jsonObject.has(Deobfuscator$sources$Release.a(-374303075826804L))) {
                return list;
            }
            JSONObject container;
            try {
                // Two nested objects lie under the top key, and either one missing ends parsing
                // with the empty list.
                container = jsonObject.getJSONObject(Deobfuscator$sources$Release.a(-373396837727348L)).getJSONObject(Deobfuscator$sources$Release.a(-373298053479540L));
            } catch (JSONException e) {
                e.printStackTrace();
                return list;
            }
            if (!container.has(Deobfuscator$sources$Release.a(-373431197465716L))) {
                return list;
            }
            JSONArray entries = null;
            try {
                entries = container.getJSONArray(Deobfuscator$sources$Release.a(-373452672302196L));
            } catch (JSONException e) {
                e.printStackTrace();
                return list;
            }
            // Entries that are not objects are skipped, and entries without the key below are
            // ignored without logging.
            int length = entries.length();
            for (int i = 0; i < length; i++) {
                JSONObject entry = null;
                try {
                    entry = entries.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                if (entry.has(Deobfuscator$sources$Release.a(-373456967269492L))) {
                    JSONObject entryContent = null;
                    try {
                        entryContent = entry.getJSONObject(Deobfuscator$sources$Release.a(-373645945830516L));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        continue;
                    }
                    if (entryContent.has(Deobfuscator$sources$Release.a(-373560046484596L))) {
                        JSONArray sections = null;
                        try {
                            // Three nested levels lead to the section array. If any level breaks,
                            // only this entry is skipped.
                            sections = entryContent.getJSONObject(Deobfuscator$sources$Release.a(-373594406222964L)).getJSONObject(Deobfuscator$sources$Release.a(-373766204914804L)).getJSONArray(Deobfuscator$sources$Release.a(-373714665307252L));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        int sectionCount = sections.length();
                        for (int j = 0; j < sectionCount; j++) {
                            JSONObject section = null;
                            try {
                                // Only the first element of each section's inner array is used.
                                // Any other elements are never read.
                                section = sections.getJSONObject(j).getJSONObject(Deobfuscator$sources$Release.a(-373753320012916L)).getJSONArray(Deobfuscator$sources$Release.a(-372739707731060L)).getJSONObject(0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                continue;
                            }
                            // Items come from one of three shapes: two alternative containers
                            // nested under a key, or a container directly on the section.
                            if (section.has(Deobfuscator$sources$Release.a(-372795542305908L))) {
                                JSONObject sectionContent = null;
                                try {
                                    sectionContent = section.getJSONObject(Deobfuscator$sources$Release.a(-372975930932340L)).getJSONObject(Deobfuscator$sources$Release.a(-372915801390196L));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    continue;
                                }
                                // The first alternative wins when both keys are present, because
                                // the else-if never looks at the second.
                                if (sectionContent.has(Deobfuscator$sources$Release.a(-373087600082036L))) {
                                    JSONArray items = null;
                                    try {
                                        items = sectionContent.getJSONObject(Deobfuscator$sources$Release.a(-373143434656884L)).getJSONArray(Deobfuscator$sources$Release.a(-373044650409076L));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                    list.addAll(parseVideoArray(items));
                                } else if (sectionContent.has(Deobfuscator$sources$Release.a(-373225039035508L))) {
                                    JSONArray items = null;
                                    try {
                                        items = sectionContent.getJSONObject(Deobfuscator$sources$Release.a(-373169204460660L)).getJSONArray(Deobfuscator$sources$Release.a(-372305916034164L));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                    list.addAll(parseVideoArray(items));
                                }
                            } else if (section.has(Deobfuscator$sources$Release.a(-372211426753652L))) {
                                JSONArray items = null;
                                try {
                                    items = section.getJSONObject(Deobfuscator$sources$Release.a(-372404700281972L)).getJSONArray(Deobfuscator$sources$Release.a(-372443354987636L));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    continue;
                                }
                                list.addAll(parseVideoArray(items));
                            }
                        }
                    }
                }
            }
            return list;
        }

        /**
         * Objects that parseVideo rejects, and elements that are not objects, are dropped. The
         * result can therefore be shorter than the array, although capacity is reserved for its
         * full length.
         */
        private final List<YoutubeBlackApiVideo> parseVideoArray(JSONArray videoArray) {
            int length = videoArray.length();
            List<YoutubeBlackApiVideo> arrayList = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                JSONObject item = null;
                try {
                    item = videoArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                YoutubeBlackApiVideo video = parseVideo(item);
                if (video != null) {
                    arrayList.add(video);
                }
            }
            return arrayList;
        }

        /**
         * The channel id is stored as given, without validation. An unrecognised page shape gives
         * an empty video list, not null.
         */
        public final YoutubeBlackApiChannelVideos parseChannelVideos(String channelId, JSONObject jsonObject) {
            return new YoutubeBlackApiChannelVideos(channelId, parseVideos(jsonObject));
        }
    }
}
