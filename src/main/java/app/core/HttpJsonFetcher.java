/*
 * Performs blocking GET requests with an OkHttp client and parses each body as a JSON object.
 * fetchJson builds the URL from the base URL, a decoded prefix, the endpoint and a decoded suffix.
 * executeRequest runs the call synchronously and returns the parsed object, or null when anything
 * fails.
 */
package app.core;

import java.io.IOException;

import app.strings.StringDecoder;

import com.milevik.app.JsonApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class HttpJsonFetcher implements JsonApi {
    public final OkHttpClient client;
    public final String baseUrl;

    public HttpJsonFetcher(OkHttpClient client, String baseUrl) {
        this.client = client;
        this.baseUrl = baseUrl;
    }

    @Override
    public JSONObject fetchJson(String endpoint) {
        return executeRequest(baseUrl + StringDecoder.decode(-2718950939989544L) + endpoint + StringDecoder.decode(-2718981004760616L));
    }

    public final JSONObject executeRequest(String url) {
        try {
            // execute() blocks the calling thread until the response arrives.
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body;
            try {
                body = response.body();
            } catch (Exception e2) {
                ResponseCloser.INSTANCE.close(null, response);
                return null;
            } catch (Throwable th2) {
                ResponseCloser.INSTANCE.close(null, response);
                throw th2;
            }
            try {
                if (body == null) ExceptionUtils.throwNpe();
                // body.string() reads the whole body into memory. A non-JSON body throws
                // JSONException, which is not an IOException, so the Throwable catch rethrows it
                // and the outer Throwable catch turns it into null.
                JSONObject json = new JSONObject(body.string());
                ResponseCloser.INSTANCE.close(body, response);
                return json;
            } catch (IOException e) {
                ResponseCloser.INSTANCE.close(body, response);
                return null;
            } catch (Throwable th3) {
                ResponseCloser.INSTANCE.close(body, response);
                throw th3;
            }
        } catch (IOException e3) {
            // Both outer handlers pass nulls to ResponseCloser and return null, so callers see
            // null for network errors and for any exception that escapes the inner blocks.
            ResponseCloser.INSTANCE.close(null, null);
            return null;
        } catch (Throwable th5) {
            ResponseCloser.INSTANCE.close(null, null);
            return null;
        }
    }
}
