/*
 * Serves two bindings from one class, selected by classId. With id 0 (the NetworkModule
 * constructor), get() turns the shortener URL from the build info into a Retrofit ShortUrlService
 * plus a separate client and wraps both in DefaultUrlShortener. When no URL is configured it falls
 * back to StubUrlShortener. With id 1 (the three-provider constructor), the provider fields supply
 * a CreateSearchUseCase and a StartSearchUseCase, and module holds the provider of the
 * ResultsSearchesRegister. Nothing is cached, so each get() call builds new objects.
 */
package ru.cyvatix.di

import cyvatix.flights.search.engine.usecase.interaction.CreateSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.StartSearchUseCase
import cyvatix.flights.search.results.global.domain.ResultsSearchesRegister
import cyvatix.flights.search.results.global.domain.StartResultsSearchUseCase

import com.ixdelia.core.shortener.DefaultUrlShortener
import com.ixdelia.core.shortener.StubUrlShortener
import com.ixdelia.core.shortener.data.ShortUrlService
import com.ixdelia.utils.AppBuildInfo

import dagger.internal.Factory

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideUrlShortenerFactory : Factory<Any> {
    @JvmField val classId: Int
    @JvmField val appBuildInfoProvider: Provider<*>
    @JvmField val clientProvider: Provider<*>
    /**
     * Holds a NetworkModule for id 0 and a Provider for id 1, where get() casts it back and calls
     * it.
     */
    @JvmField val module: Any

    constructor(
        appBuildInfoProvider: Provider<*>,
        clientProvider: Provider<*>,
        module: Provider<*>
    ) {
        classId = 1
        this.appBuildInfoProvider = appBuildInfoProvider
        this.clientProvider = clientProvider
        this.module = module
    }

    override fun get(): Any {
        return when (classId) {
            0 -> {
                val appBuildInfo = appBuildInfoProvider.get() as AppBuildInfo
                val client = clientProvider.get() as OkHttpClient
                val shortenerServiceUrl = appBuildInfo.shortenerServiceUrl
                // Retrofit rejects a null base URL, so the null case has to be settled before the
                // builder is touched.
                if (shortenerServiceUrl != null) {
                    // Retrofit's baseUrl throws IllegalArgumentException for a string it cannot
                    // parse or whose path does not end in '/'. A malformed configured URL
                    // therefore fails inside get().
                    val service = Retrofit.Builder()
                        .baseUrl(shortenerServiceUrl)
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(ShortUrlService::class.java)
                    // Built from a fresh builder rather than from the injected client, so it
                    // carries none of that client's interceptors or settings. Reads and writes
                    // time out after 300 ms, and 3xx responses are returned as they are instead of
                    // being followed.
                    val noRedirectClient = OkHttpClient.Builder()
                        .readTimeout(300L, TimeUnit.MILLISECONDS)
                        .writeTimeout(300L, TimeUnit.MILLISECONDS)
                        .followRedirects(false)
                        .build()
                    DefaultUrlShortener(service, noRedirectClient)
                } else {
                    StubUrlShortener()
                }
            }
            else -> {
                val createSearchUseCase = appBuildInfoProvider.get() as CreateSearchUseCase
                val startSearchUseCase = clientProvider.get() as StartSearchUseCase
                val resultsSearchesRegister = (module as Provider<*>).get() as ResultsSearchesRegister
                StartResultsSearchUseCase(createSearchUseCase, startSearchUseCase, resultsSearchesRegister)
            }
        }
    }

    constructor(
        module: NetworkModule,
        appBuildInfoProvider: Provider<*>,
        clientProvider: Provider<*>
    ) {
        classId = 0
        this.module = module
        this.appBuildInfoProvider = appBuildInfoProvider
        this.clientProvider = clientProvider
    }
}
