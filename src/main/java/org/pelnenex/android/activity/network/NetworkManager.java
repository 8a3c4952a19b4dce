/*
 * Builds and caches, in static fields, the OkHttp clients and Retrofit instances used to call the
 * servers. Each client adds its own request interceptor and then one common interceptor, follows
 * redirects, and speaks only HTTP/1.1. Each Retrofit is created on first use from a client and a
 * base URL, and is reused after that. setServer switches the environment URLs, but a cached
 * Retrofit sees the change only if it is built after the switch. getErrorMessage turns a failed
 * Retrofit call into a short message.
 */
package org.pelnenex.android.activity.network;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.model.Structurable;
import org.pelnenex.android.activity.model.User;
import org.pelnenex.android.activity.model.symbol.SymbolPrices;
import org.pelnenex.android.activity.network.helper.StructurableDeserializer;
import org.pelnenex.android.activity.network.interceptors.AuthRequestInterceptor;
import org.pelnenex.android.activity.network.interceptors.BaseRequestInterceptor;
import org.pelnenex.android.activity.network.interceptors.JWTRequestInterceptor;
import org.pelnenex.android.activity.network.v2.SymbolPricesDeserializer;
import org.pelnenex.android.activity.network.v2.interceptors.UnAuthorisedInterceptor;
import org.pelnenex.android.activity.util.STVersion;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds instance to all the retrofit instances
 */
public abstract class NetworkManager
{
    /**
     * Client with BaseRequestInterceptor, used by the api and quotes Retrofits.
     */
    private static OkHttpClient baseClient;

    /**
     * Client with AuthRequestInterceptor, backing authRetrofit.
     */
    private static OkHttpClient authClient;

    /**
     * Client with JWTRequestInterceptor, backing retrofit. init replaces it on every call, and
     * resetClient clears it.
     */
    private static OkHttpClient jwtClient;

    /**
     * Client with UnAuthorisedInterceptor, shared by the news and rankings Retrofits.
     */
    private static OkHttpClient unAuthorisedClient;

    private static Retrofit apiRetrofit;

    private static Retrofit authRetrofit;

    private static Retrofit newsRetrofit;

    private static Retrofit qlRetrofit;

    private static Retrofit rankingsRetrofit;

    /**
     * General Retrofit from getRetrofit. It is bound to apiUrl as it stood when the Retrofit was
     * built.
     */
    private static Retrofit retrofit;

    /**
     * Base URL for the general and auth Retrofits. setServer rewrites this and rankingsUrl but
     * leaves newsUrl alone.
     */
    public static String apiUrl = "https://api.tickerforum.example/api/2/";

    public static String newsUrl = "https://api-gw-prd.tickerforum.example/news/";

    public static String rankingsUrl = "https://api-gw-prd.tickerforum.example/rankings/api/v1/";

    /**
     * setServer picks a value per environment.
     */
    public static String APPLE_SIGN_IN_SERVICE = "YOUR_APPLE_SERVICE_ID";

    /**
     * The API's Apple callback, where Apple posts its sign-in form; setServer follows apiUrl.
     */
    public static String APPLE_REDIRECT_URI = apiUrl + "auth/apple/callback";

    /**
     * Sign-up page address, switched by setServer for each environment.
     */
    public static String signUpUrl = "https://tickerforum.example/signup";

    /**
     * Built once when the class loads, so later changes to the default locale don't reach it. It
     * is formatted with Locale.US whatever the device locale. Shape: name/versionCode (Android
     * release; model; brand device; language).
     */
    public static String userAgent = String.format(Locale.US,
            "%s/%s (Android %s; %s; %s %s; %s)", "tickerforum",
            STVersion.INSTANCE.getVersionCode(), Build.VERSION.RELEASE, Build.MODEL, Build.BRAND, Build.DEVICE, Locale.getDefault().getLanguage());

    public enum ENVIRONMENT {
        PRODUCTION, DEV, STAGING
    }

    /**
     * Selects the URL set that setServer applies.
     */
    public enum CORE_SERVER {
        PRODUCTION, DEV, STAGING
    }

    /**
     * Returns the first server error from an HttpException body, or an empty string for any other
     * throwable, a missing body, or unparsable JSON. Examples: {"errors":[{"symbol":"unknown"}]}
     * gives "symbol unknown", {"errors":[{"message":"Bad"}]} gives "Bad",
     * {"errors":{"email":["taken","x"]}} gives "email taken", and {"error":"Denied"} gives
     * "Denied".
     */
    public static String getErrorMessage(Throwable e) {
        // Convert retrofit error object into string error
        StringBuilder sbError = new StringBuilder("");

        if (e != null
                && e instanceof HttpException) {
            if (((HttpException) e).response() != null
                    && ((HttpException) e).response().errorBody() != null) {

                try {
                    // errorBody().string() reads the body through to the end, and an OkHttp body
                    // can be read only once.
                    JSONObject errorObject = new JSONObject(((HttpException) e).response().errorBody().string());

                    if (errorObject.has("errors")) {
                        Object errorObj = errorObject.get("errors");
                        if (errorObj != null && errorObj instanceof JSONArray) {
                            JSONArray jArr = ((JSONArray) errorObj);
                            // Only the first array element and its first key are used; any further
                            // errors are ignored.
                            if (jArr.length() > 0) {
                                JSONObject errObJson = jArr.getJSONObject(0);
                                if (errObJson != null) {
                                    Iterator<String> errorKeys = errObJson.keys();
                                    if (errorKeys != null
                                            && errorKeys.hasNext()) {
                                        String errorKey = errorKeys.next();
                                        // A key named message adds only its value; any other key
                                        // is written in front of its value.
                                        if (errorKey != null && !errorKey.equals("message")) {
                                            sbError.append(errorKey);
                                            sbError.append(" ");
                                        }
                                        sbError.append(errObJson.getString(errorKey));
                                    }
                                }
                            }
                        } else if (errorObj != null && errorObj instanceof JSONObject){
                            // The object form maps a field name to an array of messages; only the
                            // first key and its first message are used.
                            Iterator<String> errorKeys = ((JSONObject) errorObj).keys();
                            if (errorKeys != null
                                    && errorKeys.hasNext()) {
                                String errorKey = errorKeys.next();
                                // getJSONArray throws JSONException when the value isn't an array.
                                // That throw lands in the catch and leaves the message empty.
                                if (errorKey != null
                                        && ((JSONObject) errorObj).getJSONArray(errorKey) != null
                                        && ((JSONObject) errorObj).getJSONArray(errorKey).getString(0) != null) {
                                    sbError.append(errorKey);
                                    sbError.append(" ");
                                    sbError.append(((JSONObject) errorObj).getJSONArray(errorKey).getString(0));
                                }
                            }
                        }
                    } else {
                        // Without an errors key the body must have an error key. get throws
                        // JSONException when it is absent, which also ends with an empty message.
                        Object errorObj = errorObject.get("error");
                        if (errorObj != null) {
                            sbError.append(errorObj.toString());
                        }
                    }
                } catch (JSONException | IOException e1) {
                }
            }
        }
        // JSON and I/O failures are caught above, so parsing problems come back to the caller as
        // an empty string.
        return sbError.toString();
    }

    public static OkHttpClient getBaseClient() {

        // Built lazily on the first call and reused after that.
        if (baseClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Interceptors run in the order they are added, so BaseRequestInterceptor sees each
            // request before the interceptor added next.
            builder.addInterceptor(new BaseRequestInterceptor()).followSslRedirects(true)
                    .followRedirects(true);
            builder.addInterceptor(new ApiStandInInterceptor());

            // Restricting the list to HTTP/1.1 stops OkHttp from negotiating HTTP/2. OkHttp also
            // requires HTTP/1.1 in any protocol list given to it.
            ArrayList<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            builder.protocols(protocols);
            baseClient = builder.build();
            // The first build of the base client nulls these, so the next getAuthRetrofit builds a
            // fresh auth client and Retrofit.
            authClient = null;
            authRetrofit = null;
        }

        return baseClient;
    }

    public static OkHttpClient getAuthClient() {

        // Same steps as the base client, but with AuthRequestInterceptor first.
        if (authClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new AuthRequestInterceptor()).followSslRedirects(true)
                    .followRedirects(true);
            builder.addInterceptor(new ApiStandInInterceptor());

            ArrayList<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            builder.protocols(protocols);
            authClient = builder.build();
        }

        return authClient;
    }

    /**
     * Get Api Retrofit, always bound to the production api url
     */
    public static Retrofit getApiRetrofit() {
        // getBaseClient is called only for its side effect of filling baseClient, which the
        // builder below reads directly.
        if(baseClient == null) {
            getBaseClient();
        }
        if (apiRetrofit == null) {
            Gson gson = new GsonBuilder().registerTypeAdapter(Structurable.class,
                    new StructurableDeserializer()).create();

            // The base URL is fixed here, so setServer does not move this Retrofit.
            // registerTypeAdapter matches Structurable itself, not its subtypes.
            apiRetrofit = new Retrofit.Builder()
                    .baseUrl("https://api.tickerforum.example/api/2/")
                    .client(baseClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return apiRetrofit;
    }

    /**
     * getApiClient and getCalendarClient both return the same cached api Retrofit.
     */
    public static Retrofit getApiClient() {
        return getApiRetrofit();
    }

    public static Retrofit getCalendarClient() {
        return getApiRetrofit();
    }

    /**
     * Get Authenticated Api Retrofit
     */
    public static Retrofit getAuthRetrofit() {
        // If getBaseClient runs for the first time after this, it nulls authClient and
        // authRetrofit. The next call here then rebuilds both.
        if(authClient == null){
            getAuthClient();
        }

        if (authRetrofit == null) {
            // Takes apiUrl as it stands at first build and uses plain Gson, with no Structurable
            // adapter.
            authRetrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl)
                    .client(authClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return authRetrofit;
    }

    /**
     * Get News Retrofit
     */
    public static Retrofit getNewsRetrofit() {

        if(unAuthorisedClient == null) {
            getUnAuthorisedClient();
        }

        // setServer never changes newsUrl, so every environment uses the same news base.
        if (newsRetrofit == null) {
            newsRetrofit = new Retrofit.Builder()
                    .baseUrl(newsUrl)
                    .client(unAuthorisedClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return newsRetrofit;
    }

    /**
     * Get Ql Retrofit
     */
    public static Retrofit getQuotesClient() {
        // Same cached instance as getQuotesRetrofit.
        return getQuotesRetrofit();
    }

    public static Retrofit getQuotesRetrofit() {
        if(baseClient == null) {
            getBaseClient();
        }

        // Built with a fixed base URL. Date fields are parsed with the pattern yyyy-MM-dd
        // HH:mm:ss, and SymbolPrices is read by SymbolPricesDeserializer instead of plain field
        // mapping.
        if (qlRetrofit == null) {

            qlRetrofit = new Retrofit.Builder()
                    .baseUrl("https://ql.tickerforum.example/")
                    .client(baseClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(
                            new GsonBuilder()
                                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .registerTypeAdapter(
                                            SymbolPrices.class,
                                            new SymbolPricesDeserializer())
                                    .create()))
                    .build();
        }

        return qlRetrofit;
    }

    /**
     * Get Rankings Retrofit
     */
    public static Retrofit getRankingsRetrofit() {

        if(unAuthorisedClient == null) {
            getUnAuthorisedClient();
        }

        // Takes rankingsUrl at first build; a later setServer does not rebuild it.
        if (rankingsRetrofit == null) {
            rankingsRetrofit = new Retrofit.Builder()
                    .baseUrl(rankingsUrl)
                    .client(unAuthorisedClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return rankingsRetrofit;
    }

    public static OkHttpClient getUnAuthorisedClient() {

        // Built once and reused by both the news and rankings Retrofits.
        if (unAuthorisedClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new UnAuthorisedInterceptor()).followSslRedirects(true)
                    .followRedirects(true);
            builder.addInterceptor(new ApiStandInInterceptor());

            ArrayList<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            builder.protocols(protocols);
            unAuthorisedClient = builder.build();
        }

        return unAuthorisedClient;
    }

    public static void init() {
        // Builds a new JWT client on every call, even when one exists. It drops the cached general
        // Retrofit so getRetrofit binds to the new client and the current apiUrl.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new JWTRequestInterceptor()).followSslRedirects(true)
                .followRedirects(true);
        builder.addInterceptor(new ApiStandInInterceptor());

        ArrayList<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);
        builder.protocols(protocols);
        jwtClient = builder.build();
        retrofit = null;
    }

    /**
     * The general Retrofit: apiUrl on the JWT client, Structurable fields through
     * StructurableDeserializer.
     */
    public static Retrofit getRetrofit() {
        // init runs here only when no JWT client exists, which is the case at first use and after
        // resetClient.
        if (jwtClient == null) {
            init();
        }
        if (retrofit == null) {
            Gson gson = new GsonBuilder().registerTypeAdapter(Structurable.class,
                    new StructurableDeserializer()).create();

            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl)
                    .client(jwtClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    /**
     * Drops the JWT client and the general Retrofit built on it; the next getRetrofit builds them
     * again for the current user.
     */
    public static void resetClient() {
        // Both fields are cleared together, because a kept retrofit would still hold the old
        // client inside it.
        jwtClient = null;
        retrofit = null;
    }

    /**
     * The socket address carries the signed-in user's JWT.
     */
    public static String getSocketUrl() {
        // Reads the current user on each call, so a sign-in change shows up the next time this is
        // called. With no user, the token parameter is left empty.
        User user = STApplication.getCurrentUser();
        return String.format("wss://socket.example/stream?symbols=&symbol_stream=&token=%s",
                user != null ? user.jwtToken : "");
    }

    /**
     * Set Api Server
     */
    public static void setServer(CORE_SERVER server) {
        // A null server throws NullPointerException at the switch. Cached Retrofits keep the base
        // URL they were built with, so call this before the first getAuthRetrofit,
        // getRankingsRetrofit or getRetrofit. Otherwise, call resetClient to rebuild the general
        // Retrofit.
        switch (server) {
            case DEV:
                apiUrl = "https://api-dev.tickerforum.example/api/2/";
                rankingsUrl = "https://api-gw-dev.tickerforum.example/rankings/api/v1/";
                APPLE_SIGN_IN_SERVICE = "YOUR_APPLE_SERVICE_ID.DEVELOP";
                signUpUrl = "https://core-web-dev.tickerforum.example/signup";
                break;

            case STAGING:
                apiUrl = "https://api-staging.tickerforum.example/api/2/";
                rankingsUrl = "https://api-gw-prd.tickerforum.example/rankings/api/v1/";
                APPLE_SIGN_IN_SERVICE = "YOUR_APPLE_SERVICE_ID.STAGING";
                signUpUrl = "https://core-web-staging.tickerforum.example/signup";
                break;

            case PRODUCTION:
                apiUrl = "https://api.tickerforum.example/api/2/";
                rankingsUrl = "https://api-gw-prd.tickerforum.example/rankings/api/v1/";
                APPLE_SIGN_IN_SERVICE = "YOUR_APPLE_SERVICE_ID";
                signUpUrl = "https://tickerforum.example/signup";
                break;
        }
        APPLE_REDIRECT_URI = apiUrl + "auth/apple/callback";
    }
}
