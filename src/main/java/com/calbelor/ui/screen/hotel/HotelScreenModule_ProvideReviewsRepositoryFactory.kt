/*
 * Supplies hotel-screen repositories through Dagger's Factory interface and builds a new instance
 * on every get call from its providers' values. The classId chosen at construction decides which
 * repository is built and how the four untyped providers are read. Providers must therefore be
 * passed in the order that the chosen branch casts them.
 */
package com.calbelor.ui.screen.hotel

import com.calbelor.api.CalbelorApi
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import javax.inject.Provider

// Serves two factories: classId 0 builds the reviews repository, any other value the offers repository
class HotelScreenModule_ProvideReviewsRepositoryFactory(
    private val module: HotelScreenModule,
    private val initialDataProvider: Provider<HotelScreenInitialData>,
    private val calbelorApiProvider: Provider<*>,
    private val deviceInfoProvider: Provider<*>,
    private val searchRepositoryProvider: Provider<*>,
    private val valueProvider: Provider<*>,
    private val classId: Int
) : Factory<Any> {

    /**
     * Any nonzero classId, such as 1 or -1, takes the offers branch. A provider whose value has a
     * different type fails its cast with ClassCastException.
     */
    override fun get(): Any {
        return when (classId) {
            0 -> {
                // Only this provider is typed, so its value needs no cast.
                val initialData = initialDataProvider.get()
                val calbelorApi = calbelorApiProvider.get() as CalbelorApi
                val deviceInfo = deviceInfoProvider.get() as DeviceInfo
                val searchRepository = searchRepositoryProvider.get() as SearchRepository
                val valueProvider = valueProvider.get() as ValueProvider
                HotelReviewsRepository(initialData, calbelorApi, deviceInfo, searchRepository, valueProvider)
            }
            else -> {
                // Here providers are read by position, not name: calbelorApiProvider gives
                // FavoritesRepository, deviceInfoProvider FiltersRepository,
                // searchRepositoryProvider RxSchedulers, valueProvider SearchRepository.
                val initialData = initialDataProvider.get()
                val favoritesRepository = calbelorApiProvider.get() as FavoritesRepository
                val filtersRepository = deviceInfoProvider.get() as FiltersRepository
                val rxSchedulers = searchRepositoryProvider.get() as RxSchedulers
                val searchRepository = valueProvider.get() as SearchRepository
                // The constructor takes rxSchedulers first, unlike the order in which the
                // providers are read.
                HotelOffersRepository(
                    rxSchedulers,
                    initialData,
                    favoritesRepository,
                    filtersRepository,
                    searchRepository
                )
            }
        }
    }
}
