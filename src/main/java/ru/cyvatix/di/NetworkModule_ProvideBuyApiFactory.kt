package ru.cyvatix.di

import com.ixdelia.utils.rx.RxSchedulers
import com.squareup.moshi.Moshi
import cyvatix.common.devsettings.host.interceptors.SearchHostInterceptor
import cyvatix.flights.booking.api.BuyApi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.cyvatix.api.HostsConfig

/**
 * The clicks API of the flight search engine (where to buy a ticket), on the engine's host. The
 * developer settings may point it at another search host; calls run on the io scheduler.
 */
class NetworkModule_ProvideBuyApiFactory(
  @JvmField val module: NetworkModule,
  @JvmField val moshiProvider: Provider<*>,
  @JvmField val hostsConfigProvider: Provider<*>,
  @JvmField val rxSchedulersProvider: Provider<*>,
  @JvmField val searchHostInterceptorProvider: Provider<*>,
  @JvmField val okHttpClientBuilderProvider: Provider<*>
) : Factory<Any> {

  override fun get(): Any {
    val hostsConfig = hostsConfigProvider.get() as HostsConfig
    val rxSchedulers = rxSchedulersProvider.get() as RxSchedulers
    val client = (okHttpClientBuilderProvider.get() as OkHttpClient.Builder)
      .addInterceptor(searchHostInterceptorProvider.get() as SearchHostInterceptor)
      .build()
    return Retrofit.Builder()
      .client(client)
      .baseUrl(hostsConfig.flightEngineHost.let { if (it.startsWith("http")) it else "https://$it" }.trimEnd('/') + "/v1/")
      .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulers.io()))
      .addConverterFactory(MoshiConverterFactory.create(moshiProvider.get() as Moshi))
      .build()
      .create(BuyApi::class.java)
  }
}
