/*
 * Extracts a Video1 record from a page's text. parseStreams splits the page on a fixed separator,
 * drops trailing empty pieces and scans each piece in order. Pieces with one prefix are cut at the
 * first ';' and read by parseVideoJson for the video URL and numeric duration. Pieces with another
 * prefix are cut at an end marker and read by parseDetailsJson for the display duration and
 * thumbnail. A later matching piece overwrites values taken from an earlier one, and the parser
 * keeps no state between calls.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import kotlin.text.Regex;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoUtils {
    /**
     * Single shared parser; VideoParser has no fields, so sharing it carries nothing from one call
     * to the next.
     */
    public static final VideoParser parser = new VideoParser();

    /**
     * Returns null when the page has no non-empty pieces, a primary piece cannot be parsed, or the
     * final URL equals the fixed rejection string.
     */
    public static final Video1 parseVideo(String videoId, String vidPage) {
        return parser.parseStreams(videoId, vidPage);
    }

    public static final class VideoParser {

        /**
         * Each link of this fixed chain of objects, plus index 0 of the array, must exist; any
         * missing one returns null before the URL is looked at.
         */
        private final Video1 parseVideoJson(String videoId, String json) {
            JSONObject media;
            try {
                media = new JSONObject(json).getJSONObject(Deobfuscator$sources$Release.a(-402636975078516L))
                        .getJSONObject(Deobfuscator$sources$Release.a(-402675629784180L))
                        .getJSONObject(Deobfuscator$sources$Release.a(-402770119064692L))
                        .getJSONObject(Deobfuscator$sources$Release.a(-402804478803060L))
                        .getJSONArray(Deobfuscator$sources$Release.a(-402701399587956L)).getJSONObject(0)
                        .getJSONObject(Deobfuscator$sources$Release.a(-402757234162804L));
            } catch (JSONException e) {
                return null;
            }

            // If this lookup fails, urlHolder stays null, so both the direct read and its fallback
            // below throw and videoUrl ends up null instead of aborting the parse.
            JSONObject urlHolder = null;
            try {
                urlHolder = media.getJSONObject(Deobfuscator$sources$Release.a(-402864608345204L));
            } catch (Exception e) {
                e.printStackTrace();
            }

            String videoUrl;
            try {
                videoUrl = urlHolder.getString(Deobfuscator$sources$Release.a(-402873198279796L));
            } catch (Exception e) {
                // Fall back to the first entry of the array
                try {
                    // Fallback: the URL is read from the object at index 0 of an array held under
                    // another key.
                    videoUrl = ((JSONObject) urlHolder.getJSONArray(Deobfuscator$sources$Release.a(-401958370245748L))
                            .get(0)).getString(Deobfuscator$sources$Release.a(-401979845082228L));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // A null URL still produces a Video1, and parseStreams copies that null into
                    // its result.
                    videoUrl = null;
                }
                e.printStackTrace();
            }

            String durationText;
            try {
                // Unlike the URL, the duration text is required: a missing link here returns null
                // for the whole result.
                durationText = media.getJSONObject(Deobfuscator$sources$Release.a(-401881060834420L))
                        .getJSONObject(Deobfuscator$sources$Release.a(-401906830638196L))
                        .getJSONObject(Deobfuscator$sources$Release.a(-402022794755188L))
                        .getString(Deobfuscator$sources$Release.a(-402048564558964L));
            } catch (JSONException e) {
                return null;
            }

            try {
                // parseDuration throws NumberFormatException when the text does not reduce to a
                // number; this catch turns that into null.
                return new Video1(videoId, videoUrl, Deobfuscator$sources$Release.a(-402233248152692L),
                        Deobfuscator$sources$Release.a(-402237543119988L),
                        Deobfuscator$sources$Release.a(-402259017956468L), parseDuration(durationText),
                        Deobfuscator$sources$Release.a(-402263312923764L), false);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Reads a seconds count and a thumbnail URL from one nested object; the numeric duration
         * is set to -1 because parseStreams only takes the duration text and thumbnail from this
         * result.
         */
        private final Video1 parseDetailsJson(String videoId, String json) {
            try {
                JSONObject details = new JSONObject(json)
                        .getJSONObject(Deobfuscator$sources$Release.a(-402250428021876L));
                String seconds = details.getString(Deobfuscator$sources$Release.a(-402168823643252L));
                String thumbnailUrl = details.getString(Deobfuscator$sources$Release.a(-402383572008052L));
                // A non-numeric seconds value makes formatDuration throw NumberFormatException,
                // which the JSONException catch below does not handle.
                String durationText = formatDuration(seconds);
                return new Video1(videoId, Deobfuscator$sources$Release.a(-402301967629428L),
                        Deobfuscator$sources$Release.a(-402306262596724L), durationText,
                        Deobfuscator$sources$Release.a(-402327737433204L), -1L, thumbnailUrl, false);
            } catch (JSONException e) {
                return null;
            }
        }

        // Formats a number of seconds as minutes and zero-padded seconds
        private final String formatDuration(String seconds) {
            // Worked example: "125" gives 125 % 60 = 5 and 125 / 60 = 2; since 5 < 10 the padding
            // variant is appended, producing 2, the separator, the padding, then 5.
            int totalSeconds = Integer.parseInt(seconds);
            int secondsPart = totalSeconds % 60;
            return new StringBuilder().append(String.valueOf(totalSeconds / 60))
                    .append(Deobfuscator$sources$Release.a(-402332032400500L))
                    .append(Deobfuscator$sources$Release.a(secondsPart < 10 ? -402323442465908L : -402349212269684L))
                    .append(secondsPart)
                    .toString();
        }

        public final Video1 parseStreams(String videoId, String vidPage) {
            String separator = Pattern.quote(Deobfuscator$sources$Release.a(-402336327367796L));
            // Kotlin's Regex.split with limit 0 keeps trailing empty strings, which is why the
            // loop below trims them itself.
            List<String> parts = new Regex(separator).split(vidPage, 0);
            if (!parts.isEmpty()) {
                // Drop the trailing empty parts
                ListIterator<String> iterator = parts.listIterator(parts.size());
                List<String> nonEmptyParts;
                // Scans backward for the last non-empty part. For ["a", "b", "", ""], previous()
                // returns "" twice and then "b" at index 1; nextIndex() is then 1, so the first 2
                // parts are kept.
                while (true) {
                    if (!iterator.hasPrevious()) {
                        // Every part is empty, so there is nothing to parse and the method returns
                        // null.
                        nonEmptyParts = null;
                        break;
                    }
                    if (iterator.previous().length() != 0) {
                        nonEmptyParts = Collections.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
                if (nonEmptyParts == null) {
                    return null;
                }
                String[] streams = nonEmptyParts.toArray(new String[0]);
                // All three strings start from this same value, and durationText and thumbnailUrl
                // keep it if no details piece parses.
                String videoUrl = Deobfuscator$sources$Release.a(-401412909399156L);
                long videoDuration = -1L;
                String durationText = videoUrl;
                String thumbnailUrl = durationText;
                for (String stream : streams) {
                    if (StringsJVM.startsWith(stream, Deobfuscator$sources$Release.a(-401434384235636L), false, 2, null)) {
                        String json = StringsJVM.replace$default(stream, Deobfuscator$sources$Release.a(-401339894955124L),
                                Deobfuscator$sources$Release.a(-401563233254516L), false, 4, null);
                        // A primary piece without ';' or one that fails to parse aborts the whole
                        // method with null, unlike a details piece, which is only skipped.
                        int end = StringSearch.indexOf(json, ';', 0, false, 6, null);
                        if (end < 0) {
                            return null;
                        }
                        Video1 video = parseVideoJson(videoId, json.substring(0, end));
                        if (video == null) {
                            return null;
                        }
                        videoUrl = video.getVideoUrl();
                        // Stays -1 if no primary piece is seen.
                        videoDuration = video.getDuration();
                        continue;
                    }
                    if (StringsJVM.startsWith(stream, Deobfuscator$sources$Release.a(-401816636324980L), false, 2, null)) {
                        String json = StringsJVM.replace$default(stream, Deobfuscator$sources$Release.a(-401782276586612L),
                                Deobfuscator$sources$Release.a(-400815908945012L), false, 4, null);
                        int end = StringSearch.indexOf(json, Deobfuscator$sources$Release.a(-400820203912308L), 0, false, 6, null);
                        // Details are optional: a piece missing its end marker is skipped.
                        if (end < 0) {
                            continue;
                        }
                        Video1 video = parseDetailsJson(videoId, json.substring(0, end));
                        // A failed details parse leaves the values from earlier pieces in place.
                        if (video != null) {
                            durationText = video.getDurationText();
                            thumbnailUrl = video.getThumbnailUrl();
                        }
                    }
                }
                // If the URL still equals this fixed string after the scan, no result is returned.
                if (StringUtils2.areEqual(videoUrl, Deobfuscator$sources$Release.a(-401047837178996L))) {
                    return null;
                }
                // The third field is the id wrapped between two fixed strings.
                return new Video1(videoId, videoUrl,
                        Deobfuscator$sources$Release.a(-401052132146292L) + videoId
                        + Deobfuscator$sources$Release.a(-401292650314868L), durationText,
                        Deobfuscator$sources$Release.a(-401219635870836L), videoDuration, thumbnailUrl, false);
            }
            return null;
        }

        /**
         * Applies six literal replacements, one regex replacement and a final literal replacement.
         * The result maps to 0 if it equals either of two fixed strings or trims to a third.
         * Otherwise it is lowercased, filtered by a second regex, trimmed and parsed as a long.
         */
        public final long parseDuration(String text) {
            String duration = StringsJVM.replace$default(new Regex(Deobfuscator$sources$Release.a(-400493786397812L))
                    .replace(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(text,
                    Deobfuscator$sources$Release.a(-400369232346228L),
                    Deobfuscator$sources$Release.a(-400390707182708L), false, 4, null),
                    Deobfuscator$sources$Release.a(-400377822280820L),
                    Deobfuscator$sources$Release.a(-400420771953780L), false, 4, null),
                    Deobfuscator$sources$Release.a(-400425066921076L),
                    Deobfuscator$sources$Release.a(-400579685743732L), false, 4, null),
                    Deobfuscator$sources$Release.a(-400566800841844L),
                    Deobfuscator$sources$Release.a(-400588275678324L), false, 4, null),
                    Deobfuscator$sources$Release.a(-400609750514804L),
                    Deobfuscator$sources$Release.a(-400601160580212L), false, 4, null),
                    Deobfuscator$sources$Release.a(-400605455547508L),
                    Deobfuscator$sources$Release.a(-400618340449396L), false, 4, null),
                    Deobfuscator$sources$Release.a(-400622635416692L)),
                    Deobfuscator$sources$Release.a(-400506671299700L),
                    Deobfuscator$sources$Release.a(-400498081365108L), false, 4, null);
            if (!StringUtils2.areEqual(Deobfuscator$sources$Release.a(-400502376332404L), duration)
                    && !StringUtils2.areEqual(Deobfuscator$sources$Release.a(-400515261234292L), duration)) {
                if (!StringUtils2.areEqual(Deobfuscator$sources$Release.a(-399677742611572L), StringSearch.trim(duration).toString())) {
                    String lower = duration.toLowerCase();
                    String digits = new Regex(Deobfuscator$sources$Release.a(-399699217448052L))
                            .replace(lower, Deobfuscator$sources$Release.a(-399712102349940L));
                    String trimmed = digits.trim();
                    // A fixed remainder after filtering maps to 0 instead of being parsed.
                    if (StringUtils2.areEqual(Deobfuscator$sources$Release.a(-399733577186420L), trimmed)) {
                        return 0L;
                    }
                    // Throws NumberFormatException if anything non-numeric survives the filtering;
                    // parseVideoJson catches it and returns null.
                    return Long.parseLong(trimmed);
                }
            }
            return 0L;
        }

        /**
         * Private, so VideoUtils.parser is the only instance.
         */
        private VideoParser() {}
    }
}
