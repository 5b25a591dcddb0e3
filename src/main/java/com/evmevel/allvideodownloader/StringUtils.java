/*
 * Helpers for JSON string lists, URL query parsing and blank checks. parseJsonList and toList turn
 * a JSON array text into strings, and toJsonArray does the reverse. parseQueryParams decodes the
 * whole input, makes a URL through toUrl, then splits its query into separately decoded key and
 * value pairs. Parse failures give empty results instead of exceptions.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class StringUtils {
    /**
     * Text that is not a valid JSON array yields an empty list.
     */
    public static List<String> parseJsonList(String str) {
        List<String> arrayList = new ArrayList<>();
        try {
            return toList(new JSONArray(str));
        } catch (JSONException unused) {
            return arrayList;
        }
    }

    public static List<String> toList(JSONArray jsonArray) {
        List<String> arrayList = new ArrayList<>();

        try {
            // If getString throws partway through, the loop stops and the list keeps only the
            // items read before that index.
            for(int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(jsonArray.getString(i));
            }

        } catch (JSONException ignored) {
        }
        return arrayList;
    }

    public static Map<String, String> parseQueryParams(String str) {
        try {
            // The whole input is decoded once here and each key and value again below, so
            // "a=%2526" ends with value "&". The second argument is the encoding name; an
            // unsupported name gives an empty map, while IllegalArgumentException from a malformed
            // escape is not caught.
            URL url = toUrl(URLDecoder.decode(str, Deobfuscator$sources$Release.a(-412060133325940L)));
            if (url != null) {
                // LinkedHashMap keeps query order; a repeated key keeps its first position but its
                // last value.
                Map<String, String> linkedHashMap = new LinkedHashMap<String, String>();
                String path = url.getQuery();
                if (path == null) {
                    return new HashMap<>();
                }
                for (String paramPair : path.split(Deobfuscator$sources$Release.a(-412103082998900L))) {
                    // 61 is the char code of '='. Pairs without it are skipped, and only the first
                    // '=' splits, so "a=b=c" gives key "a" and value "b=c".
                    int indexOfEq = paramPair.indexOf(61);
                    if (indexOfEq < 0) {
                        continue;
                    }
                    linkedHashMap.put(URLDecoder.decode(paramPair.substring(0, indexOfEq), Deobfuscator$sources$Release.a(-412094493064308L)), URLDecoder.decode(paramPair.substring(indexOfEq + 1), Deobfuscator$sources$Release.a(-412274881690740L)));
                }
                return linkedHashMap;
            }
            return new HashMap<>();

        } catch (UnsupportedEncodingException unused) {
            return new HashMap<>();
        }
    }

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        return str.replaceAll(Deobfuscator$sources$Release.a(-412283471625332L), Deobfuscator$sources$Release.a(-412309241429108L)).equals(Deobfuscator$sources$Release.a(-412313536396404L));
    }

    public static String toJsonArray(List<String> list) {
        return new JSONArray(list).toString();
    }

    private static URL toUrl(String uri) {
        // A prefix is added when the text contains neither marker string. A URL that still fails
        // to parse gives null, which parseQueryParams turns into an empty map.
        if (!uri.contains(Deobfuscator$sources$Release.a(-412300651494516L)) && !uri.contains(Deobfuscator$sources$Release.a(-412197572279412L))) {
            uri = Deobfuscator$sources$Release.a(-412236226985076L) + uri;
        }
        try {
            return new URL(uri);
        } catch (MalformedURLException ignored) {
            return null;
        }
    }
}
