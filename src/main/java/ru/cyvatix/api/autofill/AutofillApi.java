/*
 * Builds a Retrofit client for one endpoint that loads a JSON list of AutofillData. An OkHttp
 * client with an optional header interceptor and added TLS protocol support feeds the shared
 * Retrofit builder, and then the base URL is set.
 */
package ru.cyvatix.api.autofill;

import cyvatix.common.network.BaseRetrofitBuilder;
import cyvatix.common.network.TLSSocketFactory;

import io.reactivex.Single;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public class AutofillApi {
    private static final String AUTOFILL_BASE_URL = "https://mobile.example/";

    private static OkHttpClient createOkHttpClient(Interceptor headerInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null interceptor is allowed and simply skipped.
        if (headerInterceptor != null) {
            builder.addInterceptor(headerInterceptor);
        }
        TLSSocketFactory.addTlsProtocolSupport(builder);
        return builder.build();
    }

    public static AutofillApi.Service getService(Interceptor headerInterceptor) {
        // A new OkHttp client and Retrofit instance are created on every call.
        OkHttpClient okHttpClient = createOkHttpClient(headerInterceptor);

        Retrofit.Builder builder = BaseRetrofitBuilder.create(okHttpClient);
        builder.baseUrl(AUTOFILL_BASE_URL);
        Retrofit retrofit = builder.build();

        return retrofit.create(AutofillApi.Service.class);
    }

    public interface Service {
        @GET("js/deeplinks.json")
        Single<List<AutofillData>> loadDeeplinks();
    }
}
