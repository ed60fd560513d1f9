/*
 * Builds the AccountApi from a shared OkHttpClient.Builder. It adds the API interceptor at network
 * level and the JWT header interceptor at application level, then wraps the built client in a
 * Retrofit whose base URL comes from developer preferences.
 */
package com.calbelor.api.di

import com.calbelor.api.AccountApi
import com.calbelor.api.interceptor.CalbelorApiInterceptor
import com.calbelor.api.interceptor.JwtHeaderInterceptor
import com.calbelor.core.developer.preferences.DeveloperPreferences

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory

public class NetworkModule_ProvideAccountApiFactory(
  public val module: NetworkModule,
  public val developerPreferencesProvider: Provider<DeveloperPreferences>,
  public val clientBuilderProvider: Provider<OkHttpClient.Builder>,
  public val callAdapterFactoryProvider: Provider<CallAdapter.Factory>,
  public val apiInterceptorProvider: Provider<CalbelorApiInterceptor>,
  public val jwtHeaderInterceptorProvider: Provider<JwtHeaderInterceptor>,
) : Factory<AccountApi> {
  override fun get(): AccountApi {
    val developerPreferences = developerPreferencesProvider.get()
    val clientBuilder = clientBuilderProvider.get()
    val callAdapterFactory = callAdapterFactoryProvider.get()
    val apiInterceptor = apiInterceptorProvider.get()
    val jwtHeaderInterceptor = jwtHeaderInterceptorProvider.get()
    // OkHttp runs network interceptors only for requests that reach the network, after cache and
    // redirects. Application interceptors such as the JWT one run once per call.
    clientBuilder.addNetworkInterceptor(apiInterceptor)
    clientBuilder.addInterceptor(jwtHeaderInterceptor)
    val client = clientBuilder.build()
    val retrofitBuilder = Retrofit.Builder()
    retrofitBuilder.baseUrl(developerPreferences.apiUrl.get())
    retrofitBuilder.client(client)
    retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
    // Protobuf is registered before Gson. Retrofit tries converters in order, so types the proto
    // converter accepts never reach Gson.
    retrofitBuilder.addConverterFactory(ProtoConverterFactory.create())
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
    val retrofit = retrofitBuilder.build()
    return AccountApi(retrofit)
  }
}
