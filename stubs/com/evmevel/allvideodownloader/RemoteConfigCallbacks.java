/*
 * Stand-in for the remote-config client (a Firebase-Remote-Config-like SDK that is not in the
 * tree). No server is reached: a fetch (loadValues) completes on the main thread, through the
 * MainThreadProvider, with the values of a small local file; when that changed the values, every
 * ConfigCallback is told.
 * The file is a java.util.Properties file named by the system property "remoteconfig.file"
 * (key = the key as the program passes it, value = text); there is none by default, so each key
 * takes the in-code default handed to loadValues. Served text is read as the type that is asked
 * for (readBoolean: "true"; readLong: a whole number); text of another type answers as unset.
 * Before a fetch completes nothing is loaded: reads answer false, 0 and null.
 */
package com.evmevel.allvideodownloader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteConfigCallbacks implements RemoteConfigProvider {
    private final MainThreadProvider mainThreadProvider;
    private final CopyOnWriteArrayList<ConfigCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile Map<String, Object> values = new HashMap<>();

    RemoteConfigCallbacks(MainThreadProvider mainThreadProvider) {
        this.mainThreadProvider = mainThreadProvider;
    }

    public void addListener(ConfigCallback callback) {
        this.callbacks.add(callback);
    }

    public void loadValues(Map<String, Boolean> booleans, Map<String, Double> doubles, Map<String, Long> longs, Map<String, String> strings) {
        Map<String, Object> fetched = new HashMap<>();
        fetched.putAll(booleans);
        fetched.putAll(doubles);
        fetched.putAll(longs);
        fetched.putAll(strings);
        Properties local = readLocalFile();
        for (String key : local.stringPropertyNames()) {
            String text = local.getProperty(key);
            Object old = fetched.get(key);
            fetched.put(key, old instanceof Boolean ? (Object) Boolean.parseBoolean(text)
                    : old instanceof Long ? (Object) Long.parseLong(text)
                    : old instanceof Double ? (Object) Double.parseDouble(text) : text);
        }
        this.mainThreadProvider.getMainThreadPost().post(() -> {
            // Like activating a fetch: callbacks hear only a fetch that changed the values.
            boolean changed = !fetched.equals(this.values);
            this.values = fetched;
            if (changed) {
                for (ConfigCallback callback : this.callbacks) {
                    callback.onConfigUpdated(new ConfigResult());
                }
            }
        }, 0L);
    }

    @Override
    public void loadValues(boolean forceRefresh, Map<String, Boolean> booleans, Map<String, Double> doubles, Map<String, Long> longs, Map<String, String> strings, ConfigCallback callback) {
        addListener(callback);
        loadValues(booleans, doubles, longs, strings);
    }

    @Override
    public boolean readBoolean(String key) {
        // A default or served text alike: only "true" is true; anything else answers as unset.
        return Boolean.parseBoolean(String.valueOf(this.values.get(key)));
    }

    @Override
    public String readString(String key) {
        Object value = this.values.get(key);
        return value != null ? value.toString() : null;
    }

    @Override
    public long readLong(String key) {
        Object value = this.values.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException notAWholeNumber) {
            return 0L;
        }
    }

    private static Properties readLocalFile() {
        Properties properties = new Properties();
        String path = System.getProperty("remoteconfig.file");
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                properties.load(in);
            } catch (IOException ignored) {
            }
        }
        return properties;
    }

    public interface ConfigCallback {
        void onConfigUpdated(ConfigResult result);
    }

    public static final class ConfigResult {
    }
}
