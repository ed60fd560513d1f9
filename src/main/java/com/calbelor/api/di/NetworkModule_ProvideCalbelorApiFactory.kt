/*
 * Builds the main CalbelorApi the same way as the account API, but with the A/B forcing
 * interceptor in place of the JWT one and, in debug builds only, a MockHostInterceptor. The
 * resulting Retrofit is passed to CalbelorApi with the app type and with the host string and token
 * taken from their providers.
 */
package com.calbelor.api.di

import com.calbelor.api.CalbelorApi
import com.calbelor.api.interceptor.ForceABInterceptor
import com.calbelor.api.interceptor.CalbelorApiInterceptor
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.ixdelia.utils.BuildInfo

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory

import ru.cyvatix.networkmock.MockHostInterceptor

public class NetworkModule_ProvideCalbelorApiFactory(
  public val module: NetworkModule,
  public val buildInfoProvider: Provider<BuildInfo>,
  public val clientBuilderProvider: Provider<OkHttpClient.Builder>,
  public val callAdapterFactoryProvider: Provider<CallAdapter.Factory>,
  public val developerPreferencesProvider: Provider<DeveloperPreferences>,
  public val apiInterceptorProvider: Provider<CalbelorApiInterceptor>,
  public val forceABInterceptorProvider: Provider<ForceABInterceptor>,
  public val tokenProvider: Provider<String>,
  public val hostProvider: Provider<String>,
) : Factory<CalbelorApi> {
  override fun get(): CalbelorApi {
    val buildInfo = buildInfoProvider.get()
    val clientBuilder = clientBuilderProvider.get()
    val callAdapterFactory = callAdapterFactoryProvider.get()
    val developerPreferences = developerPreferencesProvider.get()
    val apiInterceptor = apiInterceptorProvider.get()
    val forceABInterceptor = forceABInterceptorProvider.get()
    val token = tokenProvider.get()
    val host = hostProvider.get()
    clientBuilder.addNetworkInterceptor(apiInterceptor)
    clientBuilder.addInterceptor(forceABInterceptor)
    // Release builds never get MockHostInterceptor. In debug it is added after the A/B
    // interceptor, so it runs after that interceptor in the application chain.
    if (buildInfo.debug) {
      clientBuilder.addInterceptor(MockHostInterceptor())
    }
    val client = clientBuilder.build()
    val retrofitBuilder = Retrofit.Builder()
    retrofitBuilder.baseUrl(developerPreferences.apiUrl.get())
    retrofitBuilder.client(client)
    retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
    retrofitBuilder.addConverterFactory(ProtoConverterFactory.create())
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
    val retrofit = retrofitBuilder.build()
    // checkNotNull throws IllegalStateException when buildInfo.appType is null, so a null app type
    // makes providing CalbelorApi fail here.
    return CalbelorApi(retrofit, checkNotNull(buildInfo.appType), host, token)
  }
}
