/*
 * Creates the OkHttpClient.Builder that the API factories extend, with 10 s connect and 90 s read
 * timeouts and the HTTP cache. Debug builds also get a logging interceptor and the module's
 * monitoring interceptor if it has one.
 */
package com.calbelor.api.di

import com.ixdelia.utils.BuildInfo

import dagger.internal.Factory

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

public class NetworkModule_ProvideOkHttpClientBuilderFactory(
  public val module: NetworkModule,
  public val buildInfoProvider: Provider<BuildInfo>,
  public val cacheProvider: Provider<Cache>,
  public val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
) : Factory<OkHttpClient.Builder> {
  override fun get(): OkHttpClient.Builder {
    val buildInfo = buildInfoProvider.get()
    val cache = cacheProvider.get()
    val httpLoggingInterceptor = httpLoggingInterceptorProvider.get()
    val builder = OkHttpClient.Builder()
    val unit = TimeUnit.SECONDS
    builder.connectTimeout(10L, unit)
    builder.readTimeout(90L, unit)
    builder.cache(cache)
    // Release builds get neither interceptor. Monitoring is added at network level, so it sees
    // only requests that go to the network.
    if (buildInfo.debug) {
      builder.addInterceptor(httpLoggingInterceptor)
      val monitoringInterceptor: Interceptor? = module.monitoringInterceptor
      if (monitoringInterceptor != null) {
        builder.addNetworkInterceptor(monitoringInterceptor)
      }
    }
    // Each call returns a new builder, so interceptors a caller adds affect only the client it
    // builds.
    return builder
  }
}
