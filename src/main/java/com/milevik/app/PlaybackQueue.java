/*
 * Pairs a list of queue items with the SourceType they came from, and converts that pair to and
 * from a two-field JSON object through the shared static Codec. toJson writes the items as a JSON
 * array and the source through SourceType.converter. fromJson and fromJsonLenient read an array
 * field and a string field back, and wrap any JSONException in an IllegalStateException that
 * carries the input text. Equality and hash code depend on both fields.
 */
package com.milevik.app;

import java.util.ArrayList;
import java.util.List;

import app.core.ConstructorMarker;
import app.core.ExceptionUtils;
import app.core.UrlUtils;
import app.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackQueue {
    public static final Codec codec = new Codec(null);
    public final List items;

    public final SourceType source;

    public PlaybackQueue(final List items, final SourceType source) {
        // Stores the caller's list as given, so the caller and this queue share it; only getItems
        // hands out a copy.
        this.items = items;
        this.source = source;
    }

    public final List getItems() {
        // Returns a fresh ArrayList, so callers can modify the result without changing this
        // queue's items.
        return new ArrayList<>(this.items);
    }

    public final SourceType getSource() {
        return source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackQueue)) return false;
        PlaybackQueue rhs = (PlaybackQueue) other;
        return ExceptionUtils.equalsSafe(items, rhs.items) && ExceptionUtils.equalsSafe(source, rhs.source);
    }

    @Override
    public int hashCode() {
        int i = items != null ? items.hashCode() : 0;
        int i2 = source != null ? source.hashCode() : 0;

        // Combines the two hashes with the usual multiplier of 31, counting null fields as 0; for
        // example, an items hash of 2 and a source hash of 5 give 2*31+5 = 67.
        return (i * 31) + i2;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-2809682124117544L) + this.items + StringDecoder.decode(-2809789498299944L) + this.source + StringDecoder.decode(-2809914052351528L);
    }

    public static final class Codec {

        /**
         * Written by every fromJsonLenient call; because the Codec is one shared static instance,
         * the value from the latest call persists for all callers.
         */
        public boolean lenient;

        public Codec(ConstructorMarker marker) {
            this();
        }

        public final PlaybackQueue fromJson(String jsonString) {
            try {
                JSONObject jsonObj = new JSONObject(jsonString);
                // getJSONArray and getString throw JSONException when a key is missing, and the
                // catch below turns that into an IllegalStateException.
                List items = UrlUtils.toList(jsonObj.getJSONArray(StringDecoder.decode(-2809196792813096L)));
                String sourceStr = jsonObj.getString(StringDecoder.decode(-2809213972682280L));
                // The source text is mapped through SourceType.converter, the counterpart of the
                // toValue call in toJson.
                SourceType source = SourceType.converter.fromValue(sourceStr);
                return new PlaybackQueue(items, source);
            } catch (JSONException e) {
                // The whole input string is appended to the message, so the failing payload
                // appears in the exception.
                throw new IllegalStateException(StringDecoder.decode(-2809338526733864L) + jsonString, e);
            }
        }

        public final PlaybackQueue fromJsonLenient(String jsonString, boolean lenient) {
            this.lenient = lenient;
            try {
                JSONObject jsonObj = new JSONObject(jsonString);
                List items = UrlUtils.toList(jsonObj.getJSONArray(StringDecoder.decode(-2809368591504936L)));
                String sourceStr = jsonObj.getString(StringDecoder.decode(-2809385771374120L));
                SourceType source = SourceType.converter.fromValue(sourceStr);
                return new PlaybackQueue(items, source);
            } catch (JSONException e) {
                throw new IllegalStateException(StringDecoder.decode(-2809510325425704L) + jsonString, e);
            }
        }

        public final String toJson(PlaybackQueue obj) {
            JSONObject jsonObj = new JSONObject();
            try {
                // Uses the items field directly rather than the copy from getItems; JSONArray
                // wraps each element of the collection.
                jsonObj.put(StringDecoder.decode(-2809540390196776L), new JSONArray(obj.items));
                jsonObj.put(StringDecoder.decode(-2809557570065960L), SourceType.converter.toValue(obj.getSource()));
                return jsonObj.toString();
            } catch (JSONException e) {
                // A JSONException from put is rethrown unchecked, so toJson declares no checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        }

        public Codec() {
        }
    }
}
