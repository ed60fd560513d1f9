package ru.cyvatix.api.explore.personalization

import cyvatix.common.network.BaseRetrofitBuilder
import okhttp3.OkHttpClient

/**
 * The service that orders the explore screens' content by the user's interests. The app holds it
 * in its component; it has no calls of its own yet.
 */
interface PersonalizationService {

    companion object {
        const val BASE_URL = "https://explore.flights.example/personalization/v1/"

        @JvmStatic
        fun getService(okHttpClient: OkHttpClient): PersonalizationService =
            BaseRetrofitBuilder.create(okHttpClient)
                .baseUrl(BASE_URL)
                .build()
                .create(PersonalizationService::class.java)
    }
}
