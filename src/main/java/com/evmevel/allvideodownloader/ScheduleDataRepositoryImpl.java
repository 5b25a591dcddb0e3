package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps each schedule as one JSON entry of the preferences, under its id.
 */
public final class ScheduleDataRepositoryImpl implements ScheduleDataRepository {
    private static final String KEY_ID = "id";
    private static final String KEY_TIME = "time";
    private static final String KEY_INTERVAL = "interval";
    private static final String KEY_EXTRAS = "extras";

    private final SharedPreferences preferences;

    public ScheduleDataRepositoryImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public ScheduleData get(int scheduleId) {
        String json = preferences.getString(String.valueOf(scheduleId), null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> extras = new HashMap<>();
            JSONObject extrasObject = object.getJSONObject(KEY_EXTRAS);
            Iterator<String> keys = extrasObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.put(key, extrasObject.getString(key));
            }
            Long interval = object.has(KEY_INTERVAL) ? object.getLong(KEY_INTERVAL) : null;
            return new ScheduleData(object.getInt(KEY_ID), object.getLong(KEY_TIME), interval, extras);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public Iterable<Integer> getScheduleIds() {
        List<Integer> ids = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            ids.add(Integer.valueOf(key));
        }
        return ids;
    }

    @Override
    public void save(ScheduleData scheduleData) {
        try {
            JSONObject object = new JSONObject();
            object.put(KEY_ID, scheduleData.getScheduleId());
            object.put(KEY_TIME, scheduleData.getTimeMillis());
            if (scheduleData.getIntervalMillis() != null) {
                object.put(KEY_INTERVAL, scheduleData.getIntervalMillis().longValue());
            }
            object.put(KEY_EXTRAS, new JSONObject(scheduleData.getExtras()));
            preferences.edit().putString(String.valueOf(scheduleData.getScheduleId()), object.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void remove(int scheduleId) {
        preferences.edit().remove(String.valueOf(scheduleId)).apply();
    }
}
