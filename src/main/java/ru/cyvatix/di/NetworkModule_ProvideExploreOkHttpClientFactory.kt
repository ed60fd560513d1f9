/*
 * Builds the explore client from the explore builder, whose first interceptor points requests at
 * the explore host set in the developer settings.
 */
package ru.cyvatix.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The client of the explore services.
 */
class NetworkModule_ProvideExploreOkHttpClientFactory(
  @JvmField val module: NetworkModule,
  @JvmField val builderProvider: Provider<*>
) : Factory<Any> {

  override fun get(): Any = (builderProvider.get() as OkHttpClient.Builder).build()
}
