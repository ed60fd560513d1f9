/*
 * Supplies a MobileIntelligenceApi service built over the injected OkHttpClient; the client is
 * fetched from its provider on every get call.
 */
package ru.cyvatix.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceApi

class NetworkModule_ProvideMobileIntelligenceServiceFactory(
  @JvmField val module: NetworkModule,
  @JvmField val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<Any> {
  override fun get(): Any {
    val client = okHttpClientProvider.get()
    val service: MobileIntelligenceApi.Service = MobileIntelligenceApi.getService(client)
    return service
  }
}
