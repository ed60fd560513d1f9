/*
 * Supplies a MobileInfoApi service built over the injected OkHttpClient, requesting the client
 * from its provider on each get call.
 */
package ru.cyvatix.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.mobileinfo.MobileInfoApi

class NetworkModule_ProvideMobileInfoServiceFactory(
  @JvmField val module: NetworkModule,
  @JvmField val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<Any> {
  override fun get(): Any {
    val client = okHttpClientProvider.get()
    val service: MobileInfoApi.Service = MobileInfoApi.getService(client)
    return service
  }
}
