package com.evmevel.allvideodownloader;

import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * One schedule: its id, the time it fires, the repeat interval (null for a single shot) and
 * string extras handed to the listeners when it fires.
 */
public final class ScheduleData {
    public static final Codec CODEC = new Codec();

    private final int scheduleId;
    private final long timeMillis;
    private final Long intervalMillis;
    private final Map<String, String> extras;

    public ScheduleData(int scheduleId, long timeMillis, Long intervalMillis, Map<String, String> extras) {
        this.scheduleId = scheduleId;
        this.timeMillis = timeMillis;
        this.intervalMillis = intervalMillis;
        this.extras = extras;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public Long getIntervalMillis() {
        return intervalMillis;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Turns schedules into intent and job extras and back. The repeat marker is an entry of the
     * extras map, so it travels wherever the extras go.
     */
    public static final class Codec {
        private static final String KEY_ID = "schedule_id";
        private static final String KEY_TIME = "schedule_time";
        private static final String KEY_INTERVAL = "schedule_interval";
        private static final String KEY_EXTRAS = "schedule_extras";
        private static final String KEY_REPEAT = "schedule_repeat";

        private Codec() {
        }

        public Bundle toBundle(ScheduleData data) {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_ID, data.getScheduleId());
            bundle.putLong(KEY_TIME, data.getTimeMillis());
            if (data.getIntervalMillis() != null) {
                bundle.putLong(KEY_INTERVAL, data.getIntervalMillis());
            }
            Bundle extras = new Bundle();
            for (Map.Entry<String, String> entry : data.getExtras().entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
            bundle.putBundle(KEY_EXTRAS, extras);
            return bundle;
        }

        public ScheduleData fromBundle(Bundle bundle) {
            Map<String, String> extras = new HashMap<>();
            Bundle extrasBundle = bundle.getBundle(KEY_EXTRAS);
            if (extrasBundle != null) {
                for (String key : extrasBundle.keySet()) {
                    extras.put(key, extrasBundle.getString(key));
                }
            }
            Long interval = bundle.containsKey(KEY_INTERVAL) ? bundle.getLong(KEY_INTERVAL) : null;
            return new ScheduleData(bundle.getInt(KEY_ID), bundle.getLong(KEY_TIME), interval, extras);
        }

        public ScheduleData fromPersistableBundle(PersistableBundle bundle) {
            Map<String, String> extras = new HashMap<>();
            PersistableBundle extrasBundle = bundle.getPersistableBundle(KEY_EXTRAS);
            if (extrasBundle != null) {
                for (String key : extrasBundle.keySet()) {
                    extras.put(key, extrasBundle.getString(key));
                }
            }
            Long interval = bundle.containsKey(KEY_INTERVAL) ? bundle.getLong(KEY_INTERVAL) : null;
            return new ScheduleData(bundle.getInt(KEY_ID), bundle.getLong(KEY_TIME), interval, extras);
        }

        /**
         * A copy that carries the repeat marker.
         */
        public ScheduleData withExtra(ScheduleData data) {
            Map<String, String> extras = new HashMap<>(data.getExtras());
            extras.put(KEY_REPEAT, String.valueOf(true));
            return new ScheduleData(data.getScheduleId(), data.getTimeMillis(), data.getIntervalMillis(), extras);
        }

        public boolean hasExtra(ScheduleData data) {
            return data.getExtras().containsKey(KEY_REPEAT);
        }

        /**
         * The same schedule one interval later, marker kept.
         */
        public ScheduleData nextOccurrence(ScheduleData data) {
            long interval = data.getIntervalMillis() != null ? data.getIntervalMillis() : 0L;
            return new ScheduleData(data.getScheduleId(), data.getTimeMillis() + interval, data.getIntervalMillis(), new HashMap<>(data.getExtras()));
        }
    }
}
