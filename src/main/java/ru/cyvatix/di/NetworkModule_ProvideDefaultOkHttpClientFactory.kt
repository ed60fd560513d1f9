package ru.cyvatix.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The default client of the app, built from a new default builder.
 */
class NetworkModule_ProvideDefaultOkHttpClientFactory(
  @JvmField val module: NetworkModule,
  @JvmField val builderProvider: Provider<*>
) : Factory<Any> {

  override fun get(): Any = (builderProvider.get() as OkHttpClient.Builder).build()
}
