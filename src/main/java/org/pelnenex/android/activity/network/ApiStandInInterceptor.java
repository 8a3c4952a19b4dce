package org.pelnenex.android.activity.network;

import java.io.IOException;
import java.net.URI;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property pelnenex.api names a server (e.g. http://127.0.0.1:8080), every
 * request of a client holding this interceptor goes there instead, with the original host as the
 * first path segment: https://api.example/api/2/x.json becomes http://127.0.0.1:8080/api.example/api/2/x.json.
 * Unset, requests keep their own hosts.
 */
public class ApiStandInInterceptor implements Interceptor {
    public static final String SETTING = "pelnenex.api";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl standIn = standIn();
        HttpUrl url = request.url();
        if (standIn == null || (url.host().equals(standIn.host()) && url.port() == standIn.port())) {
            return chain.proceed(request);
        }
        HttpUrl moved = url.newBuilder().scheme(standIn.scheme()).host(standIn.host()).port(standIn.port())
                .encodedPath("/" + url.host() + url.encodedPath()).build();
        return chain.proceed(request.newBuilder().url(moved).build());
    }

    /** The same move for a websocket address; unset, the address is returned as given. */
    public static String socketUrl(String address) {
        HttpUrl standIn = standIn();
        if (standIn == null || address == null) {
            return address;
        }
        URI uri = URI.create(address);
        return "ws://" + standIn.host() + ":" + standIn.port() + "/" + uri.getHost() + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    private static HttpUrl standIn() {
        String value = System.getProperty(SETTING);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }
}
