/*
 * Sends fire-and-forget analytics pings to a collector URL, tagged with three ids that are kept in
 * YApp.preferences and mirrored in static fields. loadIds must run before track; otherwise the ids
 * are still null and appear as the text "null" in the query. saveId writes both the preference and
 * the field, hashing two of the ids first. Each ping runs on a Log AsyncTask.
 */
package com.evmevel.allvideodownloader;

import android.os.AsyncTask;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;

class Analytics {
    public static String uuid1;
    public static String uuid2;
    public static String uuid3;

    public static void loadIds() {
        uuid1 = YApp.preferences.getString("uuid1", "");
        uuid2 = YApp.preferences.getString("uuid2", "");
        uuid3 = YApp.preferences.getString("uuid3", "");
    }

    /**
     * Scheme, host and port of the collector the pings go to: the setting "analytics.collector"
     * (a system property), this machine when it is not set.
     */
    static String collectorAddress() {
        return System.getProperty("analytics.collector", "http://127.0.0.1:3000");
    }

    public static void track(String action) {
        // Any non-empty config value for "thenewlog" turns pings off.
        if (AppConstants.getConfigValue("thenewlog", "").equals("")) {
            // The action and the ids are concatenated into the query exactly as given, so the
            // action must already be URL-safe.
            new Log().execute(new String[]{collectorAddress() + "/track?act=" + action + "&ido=" + uuid1 + "&idw=" + uuid2 + "&idh=" + uuid3});
        }
    }

    /**
     * uuid2 and uuid3 are stored as the decimal String.hashCode of value, so "a" becomes "97",
     * while uuid1 is stored unchanged. Any other key is ignored. value must be non-null for the
     * hashed keys. apply writes the preference asynchronously, while the field updates at once.
     */
    public static void saveId(String key, String value) {
        if ("uuid2".equals(key)) {
            String hashed = "" + value.hashCode();
            YApp.preferences.edit().putString("uuid2", hashed).apply();
            uuid2 = hashed;
        } else if ("uuid1".equals(key)) {
            YApp.preferences.edit().putString("uuid1", value).apply();
            uuid1 = value;
        } else if ("uuid3".equals(key)) {
            String hashed = "" + value.hashCode();
            YApp.preferences.edit().putString("uuid3", hashed).apply();
            uuid3 = hashed;
        }
    }

    static class Log extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... url) {
            try {
                // Builds a fresh client for each ping, with 10-second call, connect and read
                // timeouts. CLEARTEXT in the connection specs permits plain http URLs such as the
                // default collector. Only url[0] is used.
                return new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).connectionSpecs(Arrays.asList(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT})).build().newCall(new Request.Builder().url(url[0]).build()).execute().body().string();
            } catch (Exception e) {
                return "";
            } catch (Throwable th) {
                throw th;
            }
        }

        protected void onPostExecute(String result) {
        }
    }
}
