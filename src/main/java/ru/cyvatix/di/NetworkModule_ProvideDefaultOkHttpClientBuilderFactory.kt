package ru.cyvatix.di

import com.ixdelia.utils.AppBuildInfo
import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.cyvatix.api.AppsflyerHeaderInterceptor
import ru.cyvatix.api.AsDns

/**
 * The builder every client of the app starts from. Each get() makes a new builder, so the clients
 * made from it (default, explore, auth, places) can add their own interceptors.
 */
class NetworkModule_ProvideDefaultOkHttpClientBuilderFactory(
  @JvmField val module: NetworkModule,
  @JvmField val buildInfoProvider: Provider<*>,
  @JvmField val clientDeviceInfoHeaderInterceptorProvider: Provider<*>,
  @JvmField val appsflyerHeaderInterceptorProvider: Provider<*>,
  @JvmField val okHttpErrorInterceptorProvider: Provider<*>,
  @JvmField val mockiInterceptorProvider: Provider<*>,
  @JvmField val commonInterceptorsProvider: Provider<*>,
  @JvmField val commonNetworkInterceptorsProvider: Provider<*>,
  @JvmField val asDnsProvider: Provider<*>
) : Factory<Any> {

  override fun get(): Any {
    val buildInfo = buildInfoProvider.get() as AppBuildInfo
    val timeoutSeconds = if (buildInfo.debug) DEBUG_TIMEOUT_SECONDS else TIMEOUT_SECONDS
    val builder = OkHttpClient.Builder()
      .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
      .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
      .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
      .dns(asDnsProvider.get() as AsDns)
      .addInterceptor(clientDeviceInfoHeaderInterceptorProvider.get() as Interceptor)
      .addInterceptor(appsflyerHeaderInterceptorProvider.get() as AppsflyerHeaderInterceptor)
      .addInterceptor(okHttpErrorInterceptorProvider.get() as Interceptor)
      // Answers requests from canned responses when the developer settings ask for it; passes
      // them on otherwise.
      .addInterceptor(mockiInterceptorProvider.get() as Interceptor)
    @Suppress("UNCHECKED_CAST")
    (commonInterceptorsProvider.get() as List<Interceptor>).forEach { builder.addInterceptor(it) }
    @Suppress("UNCHECKED_CAST")
    (commonNetworkInterceptorsProvider.get() as List<Interceptor>).forEach { builder.addNetworkInterceptor(it) }
    // Logging interceptors go last, so they log the requests as the others left them.
    builder.interceptors().sortBy { it is HttpLoggingInterceptor }
    return builder
  }

  private companion object {
    const val TIMEOUT_SECONDS = 30L
    // Debug builds wait longer, for requests slowed down by a debugger or a proxy.
    const val DEBUG_TIMEOUT_SECONDS = 60L
  }
}
