/*
 * Fetches search suggestions over HTTP with OkHttp. getSuggestions appends the query to a fixed
 * URL, runs the call synchronously and passes the body text to SuggestionParser. The parser pulls
 * JSON out of the response with SUGGESTION_PATTERN and keeps the first string of each entry in the
 * array's second element. An IOException from the call or the body read, or any Exception from
 * body(), gives an empty list; other throwables give null.
 */
package com.evmevel.allvideodownloader;

import com.evmevel.allvideodownloader.NetworkManagerImpl.Closer;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

public final class YoutubeSuggestionApiOkHttp implements YoutubeSuggestionApi {
   public static final YoutubeSuggestionApiOkHttp.SuggestionParser PARSER = new YoutubeSuggestionApiOkHttp.SuggestionParser();
   /**
    * The pattern must match the whole response because matches() is used, not find(); group 1 is
    * the JSON text handed to parseSuggestions.
    */
   public static final Pattern SUGGESTION_PATTERN = Pattern.compile(Deobfuscator$sources$Release.a(-1934681874332788L));
   private final OkHttpClient client;

   public YoutubeSuggestionApiOkHttp(OkHttpClient client) {
      this.client = client;
   }

   @Override
   public List<String> getSuggestions(String query) {
      Response response;
      try {
         // execute() blocks the calling thread until the response arrives; the query is appended
         // as-is to the fixed URL.
         response = client.newCall(new Request.Builder()
               .url(Deobfuscator$sources$Release.a(-1917695278677108L) + query).build()).execute();
      } catch (IOException e) {
         // No body or response exists yet, so Closer receives nulls.
         Closer.close(null, null);
         return new ArrayList<>();
      } catch (Throwable e) {
         Closer.close(null, null);
         return null;
      }

      ResponseBody body;
      try {
         body = response.body();
      } catch (Exception e) {
         Closer.close(null, response);
         return new ArrayList<>();
      } catch (Throwable e) {
         Closer.close(null, response);
         Closer.close(null, null);
         return null;
      }

      // A null body throws NullPointerException here, outside the try blocks, so it reaches the
      // caller.
      Objects.requireNonNull(body);
      try {
         // body.string() reads the whole body into memory; every path below then passes both body
         // and response to Closer.
         List<String> suggestions = PARSER.parseResponse(body.string());
         Closer.close(body, response);
         return suggestions;
      } catch (IOException e) {
         Closer.close(body, response);
         return new ArrayList<>();
      } catch (Throwable e) {
         Closer.close(body, response);
         Closer.close(null, null);
         return null;
      }
   }

   public static final class SuggestionParser {
      private SuggestionParser() {
      }

      /**
       * Expects a JSON array whose element 1 is an array of arrays, and keeps the first string of
       * each inner array; for example, [q, [[a, 0], [b, 0]]] gives [a, b]. A root shorter than 2
       * gives an empty list.
       */
      public final List<String> parseSuggestions(String json) {
         ArrayList<String> suggestions = new ArrayList<>();
         JSONArray entries = null;

         JSONArray root;
         try {
            root = new JSONArray(json);
         } catch (JSONException e) {
            e.printStackTrace();
            root = null;
         }

         if(root.length() < 2) {
            return suggestions;
         }

         try {
            entries = root.getJSONArray(1);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         int length = entries.length();
         // An inner entry that fails is logged and skipped, so the result can be shorter than the
         // array.
         for(int i = 0; i < length; ++i) {
            try {
               suggestions.add(entries.getJSONArray(i).getString(0));
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }

         return suggestions;
      }

      /**
       * A null response, or one that does not fully match SUGGESTION_PATTERN, gives an empty list,
       * never null.
       */
      public final List<String> parseResponse(String response) {
         ArrayList<String> suggestions = new ArrayList<>();
         if(response == null) {
            return suggestions;
         } else {
            Matcher matcher = YoutubeSuggestionApiOkHttp.SUGGESTION_PATTERN.matcher(response);
            if(matcher.matches()) {
               String json = matcher.group(1);
               if(json != null) {
                  suggestions.addAll(this.parseSuggestions(json));
               }
            }

            return suggestions;
         }
      }
   }
}
