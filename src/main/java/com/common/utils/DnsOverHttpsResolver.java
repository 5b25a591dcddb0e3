/*
 * Resolves host names for OkHttp by trying the system resolver first and, only when that throws
 * UnknownHostException, sending a DNS-over-HTTPS query as a JSON GET request. The HTTP client that
 * sends that query uses its own resolver, FallbackDns. FallbackDns returns a fixed address for one
 * host and uses the system resolver for all others, so the query never passes back through this
 * class's fallback. resolveOverHttps builds the request with buildRequest, parses the body with
 * Gson into HostResolveResult, and turns each answer's data into an InetAddress.
 */
package com.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class DnsOverHttpsResolver implements Dns {

    public static final String TAG = StringDecoder.decode(-934288949286440L);

    /**
     * Created lazily by the first getInstance call; the constructor is public too, so other
     * instances can also exist.
     */
    public static DnsOverHttpsResolver instance;

    public static DnsOverHttpsResolver getInstance() {
        if (instance == null) {
            instance = new DnsOverHttpsResolver();
        }
        return instance;
    }

    public final OkHttpClient client;
    public final Gson gson;

    /**
     * FallbackDns is an inner, non-static class, so the client's resolver keeps a reference to
     * this instance.
     */
    public DnsOverHttpsResolver() {
        client = new OkHttpClient.Builder()
                .dns(new FallbackDns())
                .build();
        gson = new Gson();
    }

    public class FallbackDns implements Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            List<InetAddress> list = new ArrayList<>();
            // Only an exact match with the decoded host name gets the fixed address; every other
            // name is resolved by the system resolver.
            if (TextUtils.equals(hostname, StringDecoder.decode(-933769258243624L))) {
                // fixed address for this one host
                list.add(InetAddress.getByName(StringDecoder.decode(-933833682753064L)));
                return list;
            } else {
                return Dns.SYSTEM.lookup(hostname);
            }
        }
    }

    /**
     * If the HTTPS query also gives null, the system resolver's original exception is rethrown.
     * For example, if the system lookup fails and the JSON has two usable answers, those two
     * addresses are returned in answer order.
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException e) {
            List<InetAddress> result = resolveOverHttps(hostname);
            if (result != null) {
                StringBuilder sb = new StringBuilder();
                for (InetAddress iNetAddress : result) {
                    sb.append(iNetAddress.toString()).append(StringDecoder.decode(-933868042491432L));
                }
                // This trims the separator appended after the last address. The list is never
                // empty here, because resolveOverHttps returns null rather than an empty list.
                sb.delete(sb.length() - 2, sb.length());
                // built but not used
                StringDecoder.decode(-933880927393320L);
                new StringBuilder().append(StringDecoder.decode(-933889517327912L)).append(sb.toString());
                return result;
            } else {
                throw e;
            }
        }
    }

    /**
     * The URL has one path segment and a query parameter holding the host name, which
     * HttpUrl.Builder percent-encodes; the request defaults to GET.
     */
    public final Request buildRequest(String hostname) {
        HttpUrl url = new HttpUrl.Builder()
                .scheme(StringDecoder.decode(-933966826739240L))
                .host(StringDecoder.decode(-933992596543016L))
                .addPathSegment(StringDecoder.decode(-934057021052456L))
                .addQueryParameter(StringDecoder.decode(-934091380790824L), hostname)
                .build();
        return new Request.Builder()
                .url(url)
                .build();
    }

    /**
     * Runs synchronously on the calling thread. It returns null for a non-zero status, a missing
     * or empty Answer, answers that all fail to resolve, and every exception, so callers treat
     * null as failure.
     */
    public final List<InetAddress> resolveOverHttps(String hostname) {
        try {
            ResponseBody body = client.newCall(buildRequest(hostname)).execute().body();
            // The HTTP status code is not checked, so any body is parsed. string() reads the whole
            // body and closes it. A missing body causes a NullPointerException, which the last
            // handler catches, and null is returned.
            String bodyString = body.string();
            try {
                // built but not used
                StringDecoder.decode(-934112855627304L);
                new StringBuilder().append(StringDecoder.decode(-934121445561896L)).append(bodyString);
                HostResolveResult result = gson.fromJson(bodyString, HostResolveResult.class);
                // Status holds the DNS response code, where 0 means no error. An empty body makes
                // Gson return null, and the resulting NullPointerException is caught below.
                if (result.getStatus() != 0) {
                    return null;
                }
                // getAnswer returns a raw List, so this assignment is unchecked.
                List<HostResolveResult.Answer> answers = result.getAnswer();
                if (answers == null || answers.isEmpty()) {
                    return null;
                }
                List<InetAddress> addressList = new ArrayList<>();
                for (HostResolveResult.Answer answer : answers) {
                    String ip = answer.getData();
                    // Data that is not a literal address is looked up as a name. If that lookup
                    // fails, this answer is skipped.
                    InetAddress inetAddress;
                    try {
                        inetAddress = InetAddress.getByName(ip);
                    } catch (UnknownHostException e) {
                        continue;
                    }
                    // built but not used
                    StringDecoder.decode(-934198754973224L);
                    new StringBuilder().append(StringDecoder.decode(-934207344907816L)).append(ip)
                            .append(StringDecoder.decode(-934237409678888L)).append(inetAddress);
                    addressList.add(inetAddress);
                }
                if (addressList.isEmpty()) {
                    return null;
                }
                return addressList;
            } catch (com.google.gson.JsonSyntaxException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
