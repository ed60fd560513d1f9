/*
 * Builds the Retrofit PlacesService for the places host: the caller's OkHttp builder first goes
 * through TLSSocketFactory.addTlsProtocolSupport, then is built into the client that is bound to
 * the fixed base URL.
 */
package cyvatix.common.places.service.api;

import cyvatix.common.network.BaseRetrofitBuilder;
import cyvatix.common.network.TLSSocketFactory;

import okhttp3.OkHttpClient;

public class PlacesApi {

    private static final String PLACES_RU_BASE_URL = "https://places.travel.example/";

    public static PlacesService getPlacesService(OkHttpClient.Builder okHttpClientBuilder) {
        TLSSocketFactory.addTlsProtocolSupport(okHttpClientBuilder);

        return BaseRetrofitBuilder.create(okHttpClientBuilder.build())
                .baseUrl(PLACES_RU_BASE_URL)
                .build()
                .create(PlacesService.class);
    }
}
