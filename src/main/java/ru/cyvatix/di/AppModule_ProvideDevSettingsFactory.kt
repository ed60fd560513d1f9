/*
 * A Dagger factory that, by classId, yields either a DevSettings built from the Application and
 * the build's debug flag, or a UrlShortener for the network layer. The AppModule constructor sets
 * id 0 and the NetworkModule constructor sets 1; any nonzero id takes the shortener branch. In
 * that branch the provider fields carry other values: appProvider supplies BuildInfo and
 * buildInfoProvider supplies the shared OkHttpClient.
 */
package ru.cyvatix.di

import android.app.Application

import com.calbelor.api.di.NetworkModule
import com.ixdelia.core.shortener.DefaultUrlShortener
import com.ixdelia.core.shortener.StubUrlShortener
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.core.shortener.data.ShortUrlService
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo

import dagger.internal.Factory

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.cyvatix.preferences.DevSettings

// classId selects which binding get() provides
@Suppress("UNCHECKED_CAST", "unused")
class AppModule_ProvideDevSettingsFactory private constructor(
    private val classId: Int,
    private val module: Any,
    private val appProvider: Provider<*>,
    private val buildInfoProvider: Provider<*>
) : Factory<Any> {
    /**
     * Argument order follows that reuse: appProvider must yield BuildInfo and buildInfoProvider an
     * OkHttpClient, despite their names.
     */
    constructor(module: NetworkModule, appProvider: Provider<*>, buildInfoProvider: Provider<*>) : this(1, module, appProvider, buildInfoProvider)
    constructor(module: AppModule, appProvider: Provider<Application>, buildInfoProvider: Provider<AppBuildInfo>) : this(0, module, appProvider, buildInfoProvider)

  override fun get(): Any = when (classId) {
        0 -> {
            module as AppModule
            val app = appProvider.get() as Application
            val buildInfo = buildInfoProvider.get() as AppBuildInfo
            DevSettings(app, buildInfo.debug)
        }
        else -> {
            val module = this.module as NetworkModule
            val buildConfig = appProvider.get() as BuildInfo
            val client = buildInfoProvider.get() as OkHttpClient
            // A shortener already set on the NetworkModule wins. Only when it is null is one built
            // here, and the result is not stored back, so each such get() builds a fresh one.
            val urlShortener: UrlShortener = module.urlShortener ?: run {
                val shortenerServiceUrl = buildConfig.shortenerServiceUrl
                if (shortenerServiceUrl != null) {
                    // The shared client carries the calls to the shortener service, with RxJava2
                    // call adapters and Gson parsing; Retrofit rejects the base URL string with
                    // IllegalArgumentException if it cannot parse it as an HTTP URL.
                    val service = Retrofit.Builder()
                        .baseUrl(shortenerServiceUrl)
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(ShortUrlService::class.java)
                    // Separate client with short timeouts that does not follow redirects
                    val shortenerClient = OkHttpClient.Builder()
                        .readTimeout(300L, TimeUnit.MILLISECONDS)
                        .writeTimeout(300L, TimeUnit.MILLISECONDS)
                        .followRedirects(false)
                        .build()
                    // The 300 ms read and write timeouts belong only to the second client, not to
                    // the Retrofit service built on the shared client.
                    DefaultUrlShortener(service, shortenerClient)
                } else {
                    // With no shortener service URL in BuildInfo, no Retrofit or extra client is
                    // built and a StubUrlShortener is returned.
                    StubUrlShortener()
                }
            }
            urlShortener
        }
    }
}
