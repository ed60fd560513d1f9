package ru.cyvatix.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.pricemap.PriceMapApi

/**
 * The price map service, on a client of its own (with the longer price map timeouts) made from a
 * new default builder.
 */
class NetworkModule_ProvidePriceMapServiceFactory(
  @JvmField val module: NetworkModule,
  @JvmField val builderProvider: Provider<*>
) : Factory<Any> {

  override fun get(): Any = PriceMapApi.getService(builderProvider.get() as OkHttpClient.Builder)
}
