/*
 * Starts a Retrofit builder over the given OkHttp client with RxJava2 call adapters and Gson
 * conversion; callers still set a base URL and call build(), as PlacesApi does.
 */
package cyvatix.common.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofitBuilder {

    public static Retrofit.Builder create(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }
}
