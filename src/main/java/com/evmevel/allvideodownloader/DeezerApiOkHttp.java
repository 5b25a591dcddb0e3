/*
 * Performs blocking GET requests with OkHttp and parses each response body into a JSONObject.
 * fetch builds the URL from the base URL, two fixed strings and the path. executeRequest runs the
 * call on the calling thread and closes through ResponseCloser on each exit.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class DeezerApiOkHttp implements DeezerApi {
   private final OkHttpClient client;
   private final String baseUrl;

   // Any failure while requesting or parsing ends in null
   private final JSONObject executeRequest(String url) {
      try {
         // execute blocks until the response arrives, so callers stay off the Android main thread;
         // DeezerManagerImpl calls this from its own sync thread.
         Response response = this.client.newCall(new Request.Builder().url(url).build()).execute();
         if (response == null) {
            StringUtils2.throwNpe();
            throw null;
         }

         ResponseBody body;
         try {
            body = response.body();
         } catch (Exception e) {
            ResponseCloser.INSTANCE.close(null, response);
            return null;
         } catch (Throwable e) {
            ResponseCloser.INSTANCE.close(null, response);
            throw e;
         }

         try {
            if (body == null) {
               StringUtils2.throwNpe();
               throw null;
            }

            // body.string() reads the whole body. A body that is not valid JSON throws
            // JSONException: the inner handler closes the response and rethrows, and the outer
            // Throwable handler then returns null.
            JSONObject result = new JSONObject(body.string());
            ResponseCloser.INSTANCE.close(body, response);
            return result;
         } catch (IOException e) {
            ResponseCloser.INSTANCE.close(body, response);
            return null;
         } catch (Throwable e) {
            ResponseCloser.INSTANCE.close(body, response);
            throw e;
         }
      } catch (IOException e) {
         ResponseCloser.INSTANCE.close(null, null);
         return null;
      } catch (Throwable e) {
         ResponseCloser.INSTANCE.close(null, null);
         return null;
      }
   }

   @Override
   public JSONObject fetch(String path) {
      return this.executeRequest(this.baseUrl + Deobfuscator$sources$Release.a(-9445604031604L) + path + Deobfuscator$sources$Release.a(-9475668802676L));
   }

   public DeezerApiOkHttp(OkHttpClient client, String baseUrl) {
      this.client = client;
      this.baseUrl = baseUrl;
   }
}
