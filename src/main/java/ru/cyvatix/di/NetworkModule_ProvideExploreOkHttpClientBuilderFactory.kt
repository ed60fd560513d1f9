package ru.cyvatix.di

import cyvatix.common.devsettings.host.interceptors.HostInterceptor
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.preferences.DevSettings

/**
 * The builder of the explore services' client: the default one, sending its requests to the
 * explore host chosen in the developer settings when one is set.
 */
class NetworkModule_ProvideExploreOkHttpClientBuilderFactory(
  @JvmField val module: NetworkModule,
  @JvmField val builderProvider: Provider<*>,
  @JvmField val devSettingsProvider: Provider<*>
) : Factory<Any> {

  override fun get(): Any {
    val builder = builderProvider.get() as OkHttpClient.Builder
    val devSettings = devSettingsProvider.get() as DevSettings
    // Added first, so every later interceptor sees the request with its final host.
    builder.interceptors().add(0, HostInterceptor(devSettings.customExploreHost))
    return builder
  }
}
