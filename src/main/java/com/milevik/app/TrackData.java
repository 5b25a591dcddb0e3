/*
 * Holds one track's title, artist, album, duration and id, with equals, hashCode and toString over
 * those five, plus a Factory that builds it from a TrackRecord or its wrapper. One constructor
 * takes the duration as a number; the other parses it from text, scales it by the marker it finds
 * and stores 0 when parsing fails. isAvailable is a separate mutable flag.
 */
package com.milevik.app;

import app.core.DataSource;
import app.core.TrackRecord;
import app.strings.StringDecoder;

public final class TrackData {

	public static final Factory FACTORY = new Factory(null);
	public final String title;
	public final String artist;
	/**
	 * Mutable, yet used by equals and hashCode, so changing it alters the hash of an instance
	 * already stored in a hash set; null when no duration was given.
	 */
	public Long durationMs;
	public final String album;
	/**
	 * Not used by equals, hashCode or toString.
	 */
	public boolean isAvailable = false;
	public final long trackId;

	public TrackData(String title, String artist, String album, Long durationMs, long trackId) {
		super();
		this.title = title;
		this.artist = artist;
		this.album = album;
		this.durationMs = durationMs;
		this.trackId = trackId;
	}

	public TrackData(String title, String artist, String album, String durationMs, long trackId) {
		super();
		this.title = title;
		this.artist = artist;
		this.album = album;
		try {
			// Null or empty text leaves durationMs null. After the replaceAll, the first marker
			// found picks the scale: the number before the first marker is multiplied by 1000, so
			// 2.5 gives 2500; the number before the second is multiplied by 1000000; otherwise the
			// number before the third is kept unscaled. If none of them occurs, substring(0, -1)
			// throws and the catch stores 0.
			if (durationMs != null && !durationMs.isEmpty()) {
				durationMs = durationMs.replaceAll(StringDecoder.a(-2667634670736936L), StringDecoder.a(-2667643260671528L));
				int secoundsPos = durationMs.indexOf(StringDecoder.a(-2667647555638824L));
				if (secoundsPos == -1) {
					int precisePos = durationMs.indexOf(StringDecoder.a(-2667656145573416L));
					if (precisePos == -1) {
						// The long cast truncates toward zero, so 2.9 becomes 2.
						this.durationMs = (long) Float.parseFloat(durationMs.substring(0, durationMs.indexOf(StringDecoder.a(-2667664735508008L))));
					} else {
						this.durationMs = (long) (Float.parseFloat(durationMs.substring(0, precisePos)) * 1000000.0F);
					}
				} else {
					this.durationMs = (long) (Float.parseFloat(durationMs.substring(0, secoundsPos)) * 1000);
				}
			}
		} catch (Exception e) {
			this.durationMs = 0L;
			e.printStackTrace();
		}

		this.trackId = trackId;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getArtist() {
		return this.artist;
	}

	public final Long getDurationMs() {
		return this.durationMs;
	}

	public final String getAlbum() {
		return this.album;
	}

	public final long getTrackId() {
		return this.trackId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TrackData)) {
			return false;
		} else {
			TrackData that = (TrackData) other;
			if (!app.core.ExceptionUtils.equalsSafe(this.title, that.title)) {
				return false;
			} else if (!app.core.ExceptionUtils.equalsSafe(this.artist, that.artist)) {
				return false;
			} else if (!app.core.ExceptionUtils.equalsSafe(this.album, that.album)) {
				return false;
			} else if (!app.core.ExceptionUtils.equalsSafe(this.durationMs, that.durationMs)) {
				return false;
			} else {
				return this.trackId == that.trackId;
			}
		}
	}

	@Override
	public int hashCode() {
		String text = this.title;
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.artist;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.album;
		result = result + (text != null ? text.hashCode() : 0);
		Long duration = this.durationMs;
		// Folds the fields with multiplier 31, each null counting as 0, over the same fields
		// equals compares, so equal objects hash equally.
		return (result * 31 + (duration != null ? duration.hashCode() : 0)) * 31 + app.core.HashUtils.hashLong(this.trackId);
	}

	@Override
	public String toString() {
		return StringDecoder.a(-2667673325442600L) + this.title + StringDecoder.a(-2667754929821224L) + this.artist + StringDecoder.a(-2667793584526888L) + this.album + StringDecoder.a(-2667849419101736L) + this.durationMs + StringDecoder.a(-2667931023480360L) + this.trackId + StringDecoder.a(-2667991153022504L);
	}

	public static final class Factory {
		public Factory() {
		}

		public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}

		public final TrackData fromResponse(TrackRecord resp) {
			// Fields are mapped by position: getName to title, getUrl to artist, getToken to
			// album, getExpiresAt to the duration argument and getSize to trackId.
			return new TrackData(resp.getName(), resp.getUrl(), resp.getToken(), resp.getExpiresAt(), resp.getSize());
		}

		public final TrackData fromWrapper(DataSource wrapper) {
			TrackRecord trackRecord = wrapper.getRecord();
			// Returns null when the wrapper holds no record.
			if (trackRecord != null) {
				return this.fromResponse(trackRecord);
			}
			return null;
		}
	}
}
