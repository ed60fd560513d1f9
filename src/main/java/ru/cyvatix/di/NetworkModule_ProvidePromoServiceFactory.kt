/*
 * Five bindings share this factory type. The NetworkModule constructor fixes classId 0 and builds
 * the promo service from a client, while the other constructor takes a caller-chosen classId and
 * two providers. For non-zero values, get() passes the first provider's value as the first
 * constructor argument and module, read as a Provider, as the second. Each call builds a new
 * object from fresh provider values, and a provider of the wrong type fails only at get() with
 * ClassCastException.
 */
package ru.cyvatix.di

import com.calbelor.ui.screen.filters.amenities.room.RoomAmenitiesFilterContract
import com.calbelor.ui.screen.filters.amenities.room.RoomAmenitiesFilterPresenter
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.flights.search.filters.domain.presets.HasFilterPresetsUseCase
import cyvatix.flights.search.results.presentation.mapper.ClearFiltersAndSortViewStateMapper
import cyvatix.flights.search.sorttickets.SortType
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.explore.promo.PromoApi
import ru.cyvatix.screen.region.domain.repository.RegionRepository
import ru.cyvatix.screen.region.domain.usecase.GetAvailableRegionsUseCase
import ru.cyvatix.screen.region.domain.usecase.IsValidRegionUseCase

/**
 * classId selects what get() builds: 0 (NetworkModule constructor) the PromoService,
 * 1 CurrencyPriceConverter, 2 ClearFiltersAndSortViewStateMapper, 3 RoomAmenitiesFilterPresenter,
 * any other value GetAvailableRegionsUseCase. Only classId 0 stores a NetworkModule in module; the
 * others store their second provider there.
 */
class NetworkModule_ProvidePromoServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  /**
   * Branch 0 never casts the NetworkModule held in module. With any other classId, the cast to
   * Provider in get() would throw.
   */
  constructor(module: NetworkModule, okHttpClientProvider: Provider<*>) : this(0, module, okHttpClientProvider)

  /**
   * okHttpClientProvider supplies the first constructor argument of the built object here, despite
   * its name.
   */
  constructor(
    okHttpClientProvider: Provider<*>,
    module: Provider<*>,
    classId: Int
  ) : this(classId, module, okHttpClientProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> PromoApi.getService(okHttpClientProvider.get() as OkHttpClient)
      // Both providers are read on every call, first okHttpClientProvider and then module.
      1 -> CurrencyPriceConverter(
        okHttpClientProvider.get() as CurrenciesRepository,
        (module as Provider<*>).get() as CurrencyRatesRepository
      )
      // The first provider yields a SortType value rather than a service, and it is read anew on
      // each get().
      2 -> ClearFiltersAndSortViewStateMapper(
        okHttpClientProvider.get() as SortType,
        (module as Provider<*>).get() as HasFilterPresetsUseCase
      )
      3 -> RoomAmenitiesFilterPresenter(
        okHttpClientProvider.get() as RoomAmenitiesFilterContract.Interactor,
        (module as Provider<*>).get() as RxSchedulers
      )
      else -> GetAvailableRegionsUseCase(
        okHttpClientProvider.get() as IsValidRegionUseCase,
        (module as Provider<*>).get() as RegionRepository
      )
    }
  }
}
