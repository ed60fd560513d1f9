/*
 * Produces one of four objects on every get() call according to classId, pairing the object from
 * localeRepositoryProvider with a second source. For id 0, set by the constructor taking a
 * StatisticsModule, the LocaleRepository feeds a StatisticsMapper. For every other id, set through
 * the three-argument constructor, the first provider's object and the result of the Provider
 * stored in module become the two constructor arguments of the chosen class.
 */
package ru.cyvatix.di

import cyvatix.common.locale.LocaleRepository
import cyvatix.flights.booking.assisted.error.unavailable.TicketUnavailableErrorStatistics
import cyvatix.flights.booking.assisted.error.unavailable.model.TicketUnavailableErrorModel
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.reviewscount.ReviewsCountFilterInteractor

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.results.tips.delegates.HotelsSearchSuggestionProvider

class StatisticsModule_ProvideStatisticsMapperFactory : Factory<Any> {
    override fun get(): Any {
        when (classId) {
            0 -> {
                val instance = module as StatisticsModule
                val repository = localeRepositoryProvider.get() as LocaleRepository
                // Throws NullPointerException if the module is null. Apart from this non-null
                // check, the module is not used in this branch.
                Objects.requireNonNull(instance)
                return StatisticsMapper(repository)
            }
            1 -> {
                return TicketUnavailableErrorStatistics(
                    localeRepositoryProvider.get() as AssistedBookingStatistics,
                    (module as Provider<TicketUnavailableErrorModel>).get()
                )
            }
            2 -> {
                return ReviewsCountFilterInteractor(
                    localeRepositoryProvider.get() as Filters,
                    (module as Provider<SearchRepository>).get()
                )
            }
            else -> {
                // This is the fallback for every id except 0, 1 and 2, so classId 3 or 9 gives a
                // HotelsSearchSuggestionProvider built from a SearchParamsRepository and a
                // BlockingPlacesRepository.
                return HotelsSearchSuggestionProvider(
                    localeRepositoryProvider.get() as SearchParamsRepository,
                    (module as Provider<BlockingPlacesRepository>).get()
                )
            }
        }
    }

    constructor(module: StatisticsModule, localeRepositoryProvider: Provider<*>) {
        classId = 0
        this.module = module
        this.localeRepositoryProvider = localeRepositoryProvider
    }

    constructor(localeRepositoryProvider: Provider<*>, module: Provider<*>, classId: Int) {
        this.classId = classId
        this.localeRepositoryProvider = localeRepositoryProvider
        this.module = module
    }

    /** Selects which of the merged bindings [get] provides. */
    @JvmField
    val classId: Int
    @JvmField
    val localeRepositoryProvider: Provider<*>
    /**
     * Holds a StatisticsModule when classId is 0 and a Provider otherwise. get() casts it to
     * match, so a mismatch throws ClassCastException.
     */
    @JvmField
    val module: Any
}
