/*
 * Helpers that convert between JSON arrays and lists of strings and extract query parameters from
 * URL-encoded text. parseQueryParams decodes the whole input, turns it into a URL with toUrl, then
 * splits the query and decodes each key=value pair. Malformed JSON or a malformed URL gives an
 * empty list or map instead of an exception.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import app.strings.StringDecoder;

public abstract class UrlUtils {

	public static List parseJsonList(String jsonString) {
		ArrayList aL = new ArrayList<>();
		try {
			return toList(new JSONArray(jsonString));
		} catch (JSONException e) {
			return aL;
		}
	}

	/**
	 * Stops at the first element getString rejects and returns the elements collected before it.
	 */
	public static List toList(JSONArray arr) {
		ArrayList aL = new ArrayList<>();
		try {
			int i = 0;
			int j = arr.length();
			while (i < j) {
				aL.add(arr.getString(i));
				i++;
			}
		} catch (JSONException e) {
		}
		return aL;
	}

	public static Map parseQueryParams(String data) {
		try {
			URL url = toUrl(URLDecoder.decode(data, StringDecoder.decode(-2888172651451944L)));
			if (url == null) {
				return new HashMap<>();
			}
			// LinkedHashMap keeps parameters in query order. A repeated key keeps its last value
			// at the position of its first occurrence.
			AbstractMap result = new LinkedHashMap<>();
			String query = url.getQuery();
			// With no query part, the result is an empty HashMap rather than the LinkedHashMap
			// used on success.
			if (query == null) {
				return new HashMap<>();
			}
			String[] pairs = query.split(StringDecoder.decode(-2888198421255720L));
			for (String queractions : pairs) {
				int idx = queractions.indexOf('=');
				// Pieces without '=' are skipped. Only the first '=' splits, so "a=b=c" gives key
				// "a" and value "b=c".
				if (idx < 0) {
					continue;
				}
				// Key and value are URL-decoded separately.
				result.put(URLDecoder.decode(queractions.substring(0, idx), StringDecoder.decode(-2888207011190312L)),
						URLDecoder.decode(queractions.substring(idx + 1), StringDecoder.decode(-2888232780994088L)));
			}
			return result;
		} catch (UnsupportedEncodingException e) {
			return new HashMap<>();
		}
	}

	/**
	 * Wraps the list in a JSONArray and returns its serialized text.
	 */
	public static String toJsonArray(List l) {
		return new JSONArray(l).toString();
	}

	/**
	 * Keeps the text unchanged when it contains either decoded marker and otherwise adds a fixed
	 * prefix. A malformed result returns null, which parseQueryParams turns into an empty map.
	 */
	public static URL toUrl(String url) {
		String urlToReplace;
		if (url.contains(StringDecoder.decode(-2888275730667048L)) || url
				.contains(StringDecoder.decode(-2888310090405416L))) {
			urlToReplace = url;
		} else {
			urlToReplace = StringDecoder.decode(-2888348745111080L) + url;
		}
		try {
			return new URL(urlToReplace);
		} catch (MalformedURLException e) {
			return null;
		}
	}
}
