/*
 * Selects one of four bindings with classId. Id 0, set by the SearchModule constructor, picks the
 * default sort order from the app type. Ids 1 and 2 build NetworkErrorStatistics and
 * HotelNameFilterInteractor, and any other id builds IsPriceCalendarAvailableInteractor. In every
 * branch appBuildInfoProvider supplies the first dependency. For non-zero ids, module holds a
 * second Provider that supplies the next one.
 */
package ru.cyvatix.di

import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorStatistics
import cyvatix.flights.booking.assisted.error.networkerror.model.NetworkErrorModel
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import cyvatix.flights.search.sorttickets.SortType

import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.name.HotelNameFilterInteractor
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.domain.IsPriceCalendarAvailableInteractor

class SearchModule_ProvideDefaultSortingTypeFactory : Factory<Any> {
    @JvmField val classId: Int
    @JvmField val appBuildInfoProvider: Provider<*>
    /**
     * Holds a SearchModule when id 0 comes from the two-argument constructor, or a Provider when
     * the id comes from the three-argument constructor.
     */
    @JvmField val module: Any

    constructor(appBuildInfoProvider: Provider<*>, module: Provider<*>, classId: Int) {
        this.classId = classId
        this.appBuildInfoProvider = appBuildInfoProvider
        this.module = module
    }

    override fun get(): Any {
        return when (classId) {
            0 -> {
                val appBuildInfo = appBuildInfoProvider.get() as AppBuildInfo
                // Only AppType.SDK maps to SortType.ByPrice. Every other app type gets
                // SortType.ByBadge.
                if (appBuildInfo.appType == BuildInfo.AppType.SDK) SortType.ByPrice else SortType.ByBadge
            }
            1 -> {
                val statistics = appBuildInfoProvider.get() as AssistedBookingStatistics
                val networkErrorModel = (module as Provider<*>).get() as NetworkErrorModel
                NetworkErrorStatistics(statistics, networkErrorModel)
            }
            2 -> {
                val filters = appBuildInfoProvider.get() as Filters
                val searchRepository = (module as Provider<*>).get() as SearchRepository
                HotelNameFilterInteractor(filters, searchRepository)
            }
            else -> {
                val searchParamsRepository = appBuildInfoProvider.get() as SearchParamsRepository
                // AppBuildInfo comes from module here rather than from appBuildInfoProvider, which
                // in this branch yields the SearchParamsRepository.
                val appBuildInfo = (module as Provider<*>).get() as AppBuildInfo
                IsPriceCalendarAvailableInteractor(searchParamsRepository, appBuildInfo)
            }
        }
    }

    constructor(module: SearchModule, appBuildInfoProvider: Provider<*>) {
        classId = 0
        this.module = module
        this.appBuildInfoProvider = appBuildInfoProvider
    }
}
