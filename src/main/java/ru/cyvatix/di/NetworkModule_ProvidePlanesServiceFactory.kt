/*
 * Three bindings share this two-slot factory type. The constructor that is used fixes whether
 * module holds a NetworkModule or a Provider whose value becomes the second dependency. Each get()
 * builds a new object from fresh provider values, and a provider of the wrong type shows up as
 * ClassCastException only at get().
 */
package ru.cyvatix.di

import com.calbelor.ui.screen.filters.amenities.hotel.HotelAmenitiesFilterContract
import com.calbelor.ui.screen.filters.amenities.hotel.HotelAmenitiesFilterPresenter
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.results.banner.domain.usecase.FetchBannerUseCase
import cyvatix.flights.search.results.global.domain.ResultsSearchScopeObserver
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.planes.PlanesApi

/**
 * classId selects what get() builds: 0 (NetworkModule constructor) the PlanesService,
 * 1 ResultsSearchScopeObserver, any other value HotelAmenitiesFilterPresenter. Only classId 0
 * stores a NetworkModule in module; the others store their second provider there.
 */
class NetworkModule_ProvidePlanesServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  /**
   * Here okHttpClientProvider supplies the first constructor argument and module the second,
   * whatever their names say.
   */
  constructor(
    okHttpClientProvider: Provider<*>,
    module: Provider<*>,
    classId: Int
  ) : this(classId, module, okHttpClientProvider)

  override fun get(): Any {
    return when (classId) {
      // The service is built on the OkHttpClient exactly as the provider gives it, not on a
      // builder of its own.
      0 -> PlanesApi.getService(okHttpClientProvider.get() as OkHttpClient)
      // Both providers are read in argument order, and the module slot is cast back to a Provider
      // first.
      1 -> ResultsSearchScopeObserver(
        okHttpClientProvider.get() as ObserveSearchStatusUseCase,
        (module as Provider<*>).get() as FetchBannerUseCase
      )
      else -> HotelAmenitiesFilterPresenter(
        okHttpClientProvider.get() as HotelAmenitiesFilterContract.Interactor,
        (module as Provider<*>).get() as RxSchedulers
      )
    }
  }
}
