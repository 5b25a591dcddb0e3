/*
 * Turns playlist records, track info and codec strings into playback requests and quality entries,
 * caching per-record metadata along the way. Most builders go through getTrackInfo, which files
 * the record in sourceCache and keeps the first TrackMeta built for that key in infoCache.
 * getOrCreateSource later looks records up by the resolved codec name and falls back to a fresh
 * record when none is cached. Codec strings resolve through three lookups with a fixed fallback,
 * so resolveCodec never returns null. Track lists are ordered by collectTracks and then mapped one
 * by one in mapTracks.
 */
package com.common.helper.ext;

import codec.CodecType;

import collect.EmptyList;

import core.CodecUtils;
import core.CollectionUtils;
import core.PlaybackRequest;
import core.PlaylistRecord;
import core.SourceValidator;
import core.TrackCollector;
import core.TrackMeta;

import mapping.TrackMapper;

import model.MediaItem;
import model.TrackInfo;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MediaSourceResolver {

    /**
     * Shared across all callers and keyed by CodecUtils.keyOf. The first TrackMeta stored for a
     * key is kept, because getTrackInfo fills this map through getOrPut.
     */
    public static final Map<String, TrackMeta> infoCache = new LinkedHashMap();

    /**
     * Holds the latest record for each key: getTrackInfo overwrites the entry on every call, and
     * getOrCreateSource reads it.
     */
    public static final Map<String, PlaylistRecord> sourceCache = new LinkedHashMap();

    // Returns the stored value for the key, storing the given default when the key is absent.
    public static final <K, V> V getOrPut(Map<K, V> map, K k, V v) {
        if (map.containsKey(k)) {
            V existing = map.get(k);
            // A key mapped to null returns the default without replacing the null, so the map
            // still holds null afterwards.
            return existing == null ? v : existing;
        }
        map.put(k, v);
        return v;
    }

    public static final boolean isSupported(TrackInfo trackInfo) {
        return CodecSupport.INSTANCE.isSupported(trackInfo.getCodec());
    }

    public static final TrackInfo createTrackInfo(CodecType codecType) {
        return new TrackInfo.Builder(codecType).setFormat(CodecUtils.formatOf(codecType)).build();
    }

    public static final String resolveCodecName(String str) {
        if (str != null) {
            // Non-null input is first resolved through resolveCodec, which never yields null; only
            // null input returns null here.
            return CodecUtils.nameOf(resolveCodec(str));
        }
        return null;
    }

    public static final QualityOptions.Entry createPlaylistItem(PlaylistRecord playlistRecord, List items, List extraItems, List leadingItems, float factor) {
        TrackMeta trackMeta = getTrackInfo(playlistRecord);
        int level = trackMeta.getLevel();
        Integer bitrate = trackMeta.getBitrate();
        Integer sampleRate = trackMeta.getSampleRate();
        TrackInfo trackInfo = playlistRecord.getTrackInfo();
        // Scales the stored size by factor, and the long-times-float product is truncated: size
        // 999 with factor 0.5 gives 499.5, stored as 499.
        trackInfo.setSize((long) (playlistRecord.getSize() * factor));
        // The supported flag is taken from the record itself, whereas createPlaybackRequest checks
        // the codec of the track info.
        return new QualityOptions.Entry(leadingItems, items, extraItems, StringDecoder.decode(-496133565617704L), level, bitrate, sampleRate, trackInfo, trackMeta.getTags(), CodecUtils.isSupported(playlistRecord));
    }

    public static final PlaybackRequest createPlaybackRequest(TrackInfo trackInfo, MediaItem mediaItem) {
        String name;
        // Metadata comes from a record built or reused by getOrCreateSource, so a codec never seen
        // in a playlist still yields a TrackMeta.
        TrackMeta trackMeta = getTrackInfoByKey(trackInfo.getCodec());
        if (mediaItem != null) {
            name = mediaItem.getId();
            // A missing item and an item without an id both fall back to the same decoded default
            // name.
            if (name == null) {
                name = StringDecoder.decode(-496137860585000L);
            }
        } else {
            name = StringDecoder.decode(-496137860585000L);
        }
        return new PlaybackRequest(name, trackMeta.getLevel(), trackMeta.getBitrate(), trackMeta.getSampleRate(), trackInfo, trackMeta.getTags(), isSupported(trackInfo), mediaItem);
    }

    public static final PlaybackRequest createRequest(PlaylistRecord playlistRecord, MediaItem mediaItem) {
        String name;
        TrackMeta trackMeta = getTrackInfo(playlistRecord);
        if (mediaItem != null) {
            name = mediaItem.getId();
            if (name == null) {
                name = StringDecoder.decode(-496142155552296L);
            }
            return new PlaybackRequest(name, trackMeta.getLevel(), trackMeta.getBitrate(), trackMeta.getSampleRate(), playlistRecord.getTrackInfo(), trackMeta.getTags(), CodecUtils.isSupported(playlistRecord), mediaItem);
        }
        name = StringDecoder.decode(-496142155552296L);
        return new PlaybackRequest(name, trackMeta.getLevel(), trackMeta.getBitrate(), trackMeta.getSampleRate(), playlistRecord.getTrackInfo(), trackMeta.getTags(), CodecUtils.isSupported(playlistRecord), mediaItem);
    }

    /**
     * Bridge for the default argument: when bit 0 of the mask is set, mediaItem becomes null. The
     * trailing Object is ignored.
     */
    public static PlaybackRequest createRequest$default(PlaylistRecord playlistRecord, MediaItem mediaItem, int i, Object obj) {
        if ((i & 1) != 0) {
            mediaItem = null;
        }
        return createRequest(playlistRecord, mediaItem);
    }

    public static final TrackMeta getTrackInfo(PlaylistRecord playlistRecord) {
        String key = CodecUtils.keyOf(playlistRecord);
        // The record is stored first, on every call, so sourceCache always follows the latest
        // record even when infoCache already holds metadata for the key.
        sourceCache.put(key, playlistRecord);
        // A new TrackMeta is built on each call but is stored only when the key is absent.
        // Otherwise the cached one is returned, and this record's values are dropped.
        return (TrackMeta) getOrPut(infoCache, key, new TrackMeta(CodecUtils.levelOf(playlistRecord), CodecUtils.keyOf(playlistRecord), CodecUtils.labelOf(playlistRecord), playlistRecord.getBitrate(), playlistRecord.getSampleRate(), playlistRecord.getTrackInfo(), playlistRecord.getTags()));
    }

    public static final TrackMeta getTrackInfoByKey(String str) {
        return getTrackInfo(getOrCreateSource(str));
    }

    public static final PlaybackRequest createCodecRequest(TrackMeta trackMeta, String str) {
        // Only queryCodec is tried here, unlike resolveCodec, so an unknown string yields null
        // instead of a fallback codec.
        CodecType codecType = CodecType.queryCodec(str);
        if (codecType == null) {
            return null;
        }
        int level = trackMeta.getLevel();
        Integer bitrate = trackMeta.getBitrate();
        Integer sampleRate = trackMeta.getSampleRate();
        TrackInfo trackInfo = new TrackInfo.Builder(codecType).build();
        // The request is marked supported without any check and carries no media item.
        return new PlaybackRequest(StringDecoder.decode(-496146450519592L), level, bitrate, sampleRate, trackInfo, trackMeta.getTags(), true, null);
    }

    public static final List collectTracks(List list, long duration, String str) {
        ArrayList arrayList = new ArrayList();
        // Order matters: duration matches come first, then codec matches, then the remaining
        // tracks, all in one list.
        arrayList.addAll(TrackCollector.selectByDuration(list, duration));
        arrayList.addAll(TrackCollector.selectByCodec(list, str));
        arrayList.addAll(TrackCollector.selectOthers(list));
        return arrayList;
    }

    public static final List mapTracks(MediaItem mediaItem, String str, TrackMapper trackMapper) {
        // When there are no tracks, an immutable empty list is returned and the collector is
        // skipped.
        if (mediaItem.getTracks() == null) {
            return Collections.emptyList();
        }
        List tracks = collectTracks(mediaItem.getTracks(), mediaItem.getDuration(), str);
        // The output is presized from the collected list, with 10 passed as the helper's default.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(tracks, 10));
        Iterator it = tracks.iterator();
        while (it.hasNext()) {
            arrayList.add(trackMapper.invoke(it.next()));
        }
        return arrayList;
    }

    public static final PlaylistRecord getOrCreateSource(String str) {
        // The lookup uses the codec name, not keyOf. A fallback record created here is not cached,
        // though getTrackInfo caches it when getTrackInfoByKey passes it on.
        PlaylistRecord playlistRecord = sourceCache.get(resolveCodecName(str));
        CodecType codecType = resolveCodec(str);
        return playlistRecord == null ? new PlaylistRecord(createTrackInfo(codecType), codecType, null, null, EmptyList.INSTANCE) : playlistRecord;
    }

    public static final CodecType resolveCodec(String str) {
        // Tries the regular, mock and origin lookups in that order and stops at the first hit. If
        // all three fail, MP3_70K is returned.
        CodecType codecType = CodecType.queryCodec(str);
        if (codecType == null) {
            codecType = CodecType.getMockCodec(str);
            if (codecType == null) {
                codecType = CodecType.getOriginCodec(str);
            }
        }
        return codecType == null ? CodecType.MP3_70K : codecType;
    }

    public static final MediaItem validateRequest(MediaItem mediaItem) {
        // Runs the validator for its side effect and returns the same item so the call can be
        // chained.
        SourceValidator.validate(mediaItem);
        return mediaItem;
    }
}
