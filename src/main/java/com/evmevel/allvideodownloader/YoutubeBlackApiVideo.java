/*
 * Holds one video search result as an immutable value and builds lists of them from a JSON array.
 * VideoParser.parseVideos walks the array and hands each element to parseVideo, which reads nine
 * keys one at a time. Any key that fails to read keeps a default, so a malformed entry still
 * yields a video object instead of an exception. equals and hashCode cover the same nine fields.
 * The as* methods let a caller holding a YoutubeBlackApiSearchContent narrow it to a video without
 * a cast.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class YoutubeBlackApiVideo implements YoutubeBlackApiSearchContent {
    /**
     * Single shared parser. VideoParser's constructor is private, so this is the only instance
     * other classes can reach.
     */
    public static final VideoParser PARSER = new VideoParser();

    private final String id;
    /**
     * Read with JSONObject.getLong. Left at 0 when the key is missing or unreadable.
     */
    private final long duration;
    private final String userId;
    private final String thumbnail;
    private final String url;
    private final String title;
    private final String description;
    /**
     * The only field with no getter, so callers read it directly. parseVideo fills it from the
     * last key it reads and leaves it null when that read fails.
     */
    public final String extra;
    private final boolean live;


    /**
     * Copies each argument as given, with no checks, so any string may be null when parseVideo
     * built it from incomplete JSON. The parameter order (title before thumbnail, userId before
     * duration) differs from the field declaration order, so match arguments by position with
     * care.
     */
    public YoutubeBlackApiVideo(String id,
                                String title,
                                String description,
                                String thumbnail,
                                String userId,
                                long duration,
                                String url,
                                boolean live,
                                String extra) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.userId = userId;
        this.duration = duration;
        this.url = url;
        this.live = live;
        this.extra = extra;
    }

    public final String getUserId() {
        return userId;
    }


    public final String getUrl() {
        return url;
    }

    /**
     * The owner text, which both parsers pass in the url slot.
     */
    public final String getChannelName() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut before any field is compared.
        if (this == other)
            return true;
        // Rejects null and any other type. The class is final, so no subclass can be equal.
        if (!(other != null ? other instanceof YoutubeBlackApiVideo : false))
            return false;
        YoutubeBlackApiVideo video = (YoutubeBlackApiVideo) other;
        // Compares all nine fields in the same order hashCode combines them. Strings go through
        // StringUtils2.isEqual, and the long and boolean use ==. The first mismatch returns false.
        if (StringUtils2.isEqual(this.id, video.id)) {
            if (StringUtils2.isEqual(this.title, video.title)) {
                if (StringUtils2.isEqual(this.description, video.description)) {
                    if (StringUtils2.isEqual(this.thumbnail, video.thumbnail)) {
                        if (StringUtils2.isEqual(this.userId, video.userId)) {
                            if (this.duration == video.duration) {
                                if (StringUtils2.isEqual(this.url, video.url)) {
                                    if (this.live == video.live) {
                                        if (StringUtils2.isEqual(this.extra, video.extra))
                                            return true;
                                        else
                                            return false;
                                    } else
                                        return false;
                                } else
                                    return false;
                            } else
                                return false;
                        } else
                            return false;
                    } else
                        return false;
                } else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isLive() {
        return this.live;
    }

    @Override
    public int hashCode() {
        String idValue = this.id;
        int defaultHash = 0;
        // Standard 31-multiplier chain over the same nine fields equals compares, with a null
        // string counting as 0. This keeps equal videos at equal hashes.
        int res = idValue != null ? idValue.hashCode() : 0;
        int result = res * 31;
        String field = this.title;
        result += field != null ? field.hashCode() : 0;
        result *= 31;
        field = this.description;
        result += field != null ? field.hashCode() : 0;
        result *= 31;
        field = this.thumbnail;
        result += field != null ? field.hashCode() : 0;
        result *= 31;
        field = this.userId;
        result += field != null ? field.hashCode() : 0;
        // Folds the 64-bit duration into an int by XOR of its high and low halves. For example,
        // duration 300 has a zero high half, so it contributes 300.
        int durationHash = (int) (this.duration ^ this.duration >>> 32);
        result = result * 31 + durationHash;
        result *= 31;
        field = this.url;
        result += field != null ? field.hashCode() : 0;
        result *= 31;
        // true counts as 1 and false as 0.
        int liveHash = this.live ? 1 : 0;
        result += liveHash;
        result *= 31;
        field = this.extra;
        return result + (field != null ? field.hashCode() : defaultHash);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getDuration() {
        return this.duration;
    }

    @Override
    public String toString() {
        // Alternates constant label strings with each field value in turn. A null field prints as
        // "null".
        return Deobfuscator$sources$Release.a(-382012542123124L) + this.id +
                Deobfuscator$sources$Release.a(-381982477352052L) + this.title +
                Deobfuscator$sources$Release.a(-381076239252596L) + this.description +
                Deobfuscator$sources$Release.a(-380994634873972L) + this.thumbnail +
                Deobfuscator$sources$Release.a(-381046174481524L) + this.userId +
                Deobfuscator$sources$Release.a(-381217973173364L) + this.duration +
                Deobfuscator$sources$Release.a(-381239448009844L) + this.url +
                Deobfuscator$sources$Release.a(-381183613434996L) + this.live +
                Deobfuscator$sources$Release.a(-381355412126836L) + this.extra +
                Deobfuscator$sources$Release.a(-381376886963316L);
    }

    /**
     * A video is never a playlist or a channel, so the other two narrowing methods return null and
     * asVideo returns this object.
     */
    @Override
    public YoutubeBlackApiSearchSearchPlaylist asPlaylist() {
        return null;
    }

    @Override
    public YoutubeBlackApiVideo asVideo() {
        return this;
    }

    @Override
    public YoutubeBlackApiSearchChannel asChannel() {
        return null;
    }

    public static final class VideoParser {

        /**
         * Each key is read in its own try block, so one missing or mistyped key only prints a
         * stack trace and keeps its default while the rest still load. The defaults are null for
         * strings, 0 for duration and false for live.
         */
        private final YoutubeBlackApiVideo parseVideo(JSONObject json) {
            String parsedVideoId = null;
            String parsedTitle = null;
            String parsedDescription = null;
            String parsedThumbUrl = null;
            String parsedAuthor = null;
            long parsedLengthInSeconds = 0L;
            String parsedVideoUrl = null;
            boolean parsedLive = false;
            String parsedVideoType = null;
            try {
                parsedVideoId = json.getString(Deobfuscator$sources$Release.a(-381763434019956L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parsedTitle = json.getString(Deobfuscator$sources$Release.a(-381759139052660L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parsedDescription = json.getString(Deobfuscator$sources$Release.a(-381802088725620L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parsedThumbUrl = json.getString(Deobfuscator$sources$Release.a(-381690419575924L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parsedAuthor = json.getString(Deobfuscator$sources$Release.a(-381883693104244L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parsedLengthInSeconds = json.getLong(Deobfuscator$sources$Release.a(-381905167940724L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parsedVideoUrl = json.getString(Deobfuscator$sources$Release.a(-381913757875316L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parsedLive = json.getBoolean(Deobfuscator$sources$Release.a(-381827858529396L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parsedVideoType = json.getString(Deobfuscator$sources$Release.a(-381866513235060L));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Arguments follow constructor order, so the fifth value read (parsedAuthor) becomes
            // userId and the seventh becomes url.
            return new YoutubeBlackApiVideo(
                    parsedVideoId,
                    parsedTitle,
                    parsedDescription,
                    parsedThumbUrl,
                    parsedAuthor,
                    parsedLengthInSeconds,
                    parsedVideoUrl,
                    parsedLive,
                    parsedVideoType
            );
        }

        /**
         * Produces one video per array index, in array order, so the result size always equals
         * json.length(). An empty array gives an empty list.
         */
        public final List<YoutubeBlackApiVideo> parseVideos(JSONArray json) {

            List<YoutubeBlackApiVideo> resultParsedVideos = new ArrayList<>();
            int i = 0;
            for (int length = json.length(); i < length; ++i) {
                JSONObject object = null;
                try {
                    object = json.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An element that is not an object is replaced by an empty JSONObject.
                    // parseVideo then returns a video with every field at its default instead of
                    // skipping the index.
                    object = new JSONObject();
                }
                resultParsedVideos.add(
                        parseVideo(object)
                );
            }
            return resultParsedVideos;
        }

        /**
         * Private, so PARSER stays the single instance.
         */
        private VideoParser() {
        }
    }
}
