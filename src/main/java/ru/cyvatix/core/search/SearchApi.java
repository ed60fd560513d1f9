/*
 * Builds Retrofit clients for the flight search API and its badges endpoint. getService makes a
 * new OkHttp client on each call, with a read timeout chosen by service type, a device-info header
 * interceptor, an optional DNS resolver and any extra interceptors, and reads JSON through
 * createGson so ticket tags use their own parser. getBadgesService reuses the OkHttp client it is
 * given and adds the RxJava 2 call adapter that the Single return type of BadgesService needs.
 * Both run their base URL through withTrailingSlash first.
 */
package ru.cyvatix.core.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.cyvatix.core.search.parsing.TicketTagsListParser;

import com.google.gson.reflect.TypeToken;

import cyvatix.flights.search.engine.model.tags.TicketTag;

/**
 * Builds the clients of the flight search API.
 */
public final class SearchApi {

    /**
     * The service that starts a search.
     */
    public static final int SERVICE_SEARCH_ID = 1;
    /**
     * The service that polls a search's results; it waits longer for an answer.
     */
    public static final int SERVICE_SEARCH_DATA = 2;

    private static final String CLIENT_DEVICE_INFO_HEADER = "Client-Device-Info";

    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private SearchApi() {
    }

    /**
     * The Gson that reads search answers, with ticket tags read leniently.
     */
    @NonNull
    public static Gson createGson() {
        // The anonymous TypeToken subclass keeps the generic argument, so the parser is registered
        // for exactly ArrayList<TicketTag>, because Gson matches registered adapters by exact
        // type.
        Type ticketTagsType = new TypeToken<ArrayList<TicketTag>>() {
        }.getType();
        return new GsonBuilder()
                .registerTypeAdapter(ticketTagsType, new TicketTagsListParser())
                .create();
    }

    @NonNull
    public static SearchService getService(@NonNull Context context,
                                           @NonNull ClientDeviceInfoHeaderBuilder clientDeviceInfoHeaderBuilder,
                                           @Nullable Dns hostToPerformSearch,
                                           int serviceType,
                                           @Nullable List<Interceptor> interceptors,
                                           @NonNull String urlBase) {
        // SERVICE_SEARCH_DATA gets a 60-second read timeout, and SERVICE_SEARCH_ID or any other
        // value gets 30.
        long readTimeoutSeconds = serviceType == SERVICE_SEARCH_DATA ? 60 : 30;
        // The header value is rebuilt for every request, and header() replaces any value already
        // set under that name. This interceptor is added before the caller's ones, so they run
        // after it and already see the header.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(
                        chain.request().newBuilder()
                                .header(CLIENT_DEVICE_INFO_HEADER, clientDeviceInfoHeaderBuilder.build(null))
                                .build()));
        // Without a resolver the client keeps OkHttp's default system DNS.
        if (hostToPerformSearch != null) {
            clientBuilder.dns(hostToPerformSearch);
        }
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
        }
        return new Retrofit.Builder()
                .baseUrl(withTrailingSlash(urlBase))
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build()
                .create(SearchService.class);
    }

    @NonNull
    public static BadgesService getBadgesService(@NonNull OkHttpClient okHttpClient, @NonNull String dnsHost) {
        return new Retrofit.Builder()
                .baseUrl(withTrailingSlash(dnsHost.startsWith("http") ? dnsHost : "https://" + dnsHost))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BadgesService.class);
    }

    private static String withTrailingSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
