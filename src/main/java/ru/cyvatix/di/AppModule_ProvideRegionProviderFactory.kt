/*
 * Builds one of three dependencies, selected by constructor: a RegionProvider for the application,
 * a Retrofit instance on the given OkHttpClient, or an HTTP logging interceptor configured from
 * BuildInfo. Each constructor fixes classId, and get() casts the single provider to the type that
 * id expects. A mismatched provider therefore fails only when get() is called.
 */
package ru.cyvatix.di

import android.app.Application
import android.util.Log
import cyvatix.profile.findticket.di.FindTicketFeatureModule
import com.calbelor.api.di.NetworkModule
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ixdelia.utils.BuildInfo
import dagger.internal.Factory
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.cyvatix.core.locale.RegionProvider

public class AppModule_ProvideRegionProviderFactory : Factory<Any> {
  /**
   * 0 for AppModule, 1 for FindTicketFeatureModule and 2 for NetworkModule. Any other value falls
   * into the logging interceptor branch.
   */
  public val classId: Int
  public val module: Any
  public val appProvider: Provider<*>

  public constructor(module: FindTicketFeatureModule, appProvider: Provider<*>) {
    classId = 1
    this.module = module
    this.appProvider = appProvider
  }

  public override fun `get`(): Any {
    when (classId) {
      0 -> {
        val application = appProvider.get() as Application
        return RegionProvider(application)
      }
      1 -> {
        val client = appProvider.get() as OkHttpClient
        // Same client, call adapter and JSON converter setup as classId 1 of
        // AppModule_ProvideMrButlerFactory; only the base URL differs.
        val builder = Retrofit.Builder()
        builder.client(client)
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        val json = Json { ignoreUnknownKeys = true }
        builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        builder.baseUrl("https://api.usedesk.ru/")
        return builder.build()
      }
      else -> {
        val info = appProvider.get() as BuildInfo
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
          override fun log(message: String) {
            // Every log line goes to Logcat under the tag OkHttp at debug priority.
            Log.d("OkHttp", message)
          }
        })
        // Headers are only logged in debug builds
        interceptor.level = if (info.debug) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.NONE
        // NONE logs nothing at all. HEADERS logs request and response lines with their headers but
        // no bodies.
        return interceptor
      }
    }
  }

  public constructor(module: NetworkModule, appProvider: Provider<*>) {
    classId = 2
    this.module = module
    this.appProvider = appProvider
  }

  public constructor(module: AppModule, appProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.appProvider = appProvider
  }
}
