package ru.cyvatix.di

import cyvatix.common.places.service.api.PlacesApi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The places (cities, airports) service, on a client of its own made from a new default builder.
 */
class NetworkModule_ProvidePlacesServiceFactory(
  @JvmField val module: NetworkModule,
  @JvmField val builderProvider: Provider<*>
) : Factory<Any> {

  override fun get(): Any = PlacesApi.getPlacesService(builderProvider.get() as OkHttpClient.Builder)
}
