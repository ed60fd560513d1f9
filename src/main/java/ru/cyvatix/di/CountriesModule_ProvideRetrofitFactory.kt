/*
 * Acts as a Dagger factory whose get() yields, by classId, a configured Retrofit, a remote-config
 * repository, or device info. The constructor picks the id. The single provider field is cast to
 * whatever input that branch needs, so a provider of the wrong type fails only when get() runs.
 */
package ru.cyvatix.di

import android.app.Application

import cyvatix.common.remoteconfig.RemoteConfig

import com.calbelor.app.di.AppModule
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.utils.di.CoreUtilsModule
import com.ixdelia.utils.DeviceInfo

import dagger.internal.Factory

import io.reactivex.schedulers.Schedulers

import javax.inject.Provider

import kotlinx.serialization.json.Json
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class CountriesModule_ProvideRetrofitFactory : Factory<Any> {
  // Selects which binding this factory provides.
  @JvmField val classId: Int
  @JvmField val module: Any
  /**
   * Holds an OkHttpClient provider for id 0, a RemoteConfig provider for 1, and an Application
   * provider for 2.
   */
  @JvmField val okHttpClientProvider: Provider<*>

  constructor(module: AppModule, okHttpClientProvider: Provider<*>) {
    classId = 1
    this.module = module
    this.okHttpClientProvider = okHttpClientProvider
  }

  constructor(module: CoreUtilsModule, okHttpClientProvider: Provider<*>) {
    classId = 2
    this.module = module
    this.okHttpClientProvider = okHttpClientProvider
  }

  constructor(module: CountriesModule, okHttpClientProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.okHttpClientProvider = okHttpClientProvider
  }

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val client = okHttpClientProvider.get() as OkHttpClient
        val builder = Retrofit.Builder()
        builder.client(client)
        // Rx calls made through this Retrofit subscribe on the io scheduler by default.
        val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        builder.addCallAdapterFactory(callAdapterFactory)
        val converterFactory: Converter.Factory =
          Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        builder.addConverterFactory(converterFactory)
        // Retrofit requires a base URL that ends in a slash, and relative endpoint paths resolve
        // under /api/.
        builder.baseUrl("https://countries.example/api/")
        builder.build()
      }
      1 -> {
        val config = okHttpClientProvider.get() as RemoteConfig
        HlRemoteConfigRepository(config)
      }
      else -> {
        val application = okHttpClientProvider.get() as Application
        DeviceInfo(application)
      }
    }
  }
}
