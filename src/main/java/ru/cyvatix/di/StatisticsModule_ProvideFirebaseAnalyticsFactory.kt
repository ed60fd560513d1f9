/*
 * Builds one of five objects on each get() call, chosen by classId. The two-argument constructor
 * fixes classId at 0 and keeps the StatisticsModule in module, while the three-argument
 * constructor takes any id and keeps a second Provider in module. In case 0 the Application from
 * appProvider yields FirebaseAnalytics. In every other case the object from appProvider becomes
 * the first constructor argument and the object from module's Provider the second. Nothing is
 * cached, so each get() call reads the providers again.
 */
package ru.cyvatix.di

import android.app.Application

import cyvatix.flights.booking.assisted.error.pricesoutdated.PricesOutdatedStatistics
import cyvatix.flights.booking.assisted.error.pricesoutdated.model.PricesOutdatedModel
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import cyvatix.flights.search.filters.domain.ResetFiltersAndPresetsUseCase

import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.ui.screen.filters.name.picker.HotelNamePickerContract.Interactor
import com.calbelor.ui.screen.filters.name.picker.HotelNamePickerPresenter
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.ads.brandticket.BrandTicketUtmParamsProvider
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.domain.ResetFiltersInteractor

class StatisticsModule_ProvideFirebaseAnalyticsFactory : Factory<Any> {
    override fun get(): Any {
        // Ids other than 0 to 3 all reach the else branch, so classId 7 builds a
        // ResetFiltersInteractor. The casts throw ClassCastException if a provider yields an
        // object of another type.
        when (classId) {
            0 -> {
                val instance = module as StatisticsModule
                val app = appProvider.get() as Application
                Objects.requireNonNull(instance)
                // getInstance returns the library's shared instance for the app rather than
                // building a new object, unlike the other branches.
                return FirebaseAnalytics.getInstance(app)
            }
            1 -> {
                // Arguments are evaluated left to right, so appProvider is read before module's
                // provider in this branch and the later ones.
                return PricesOutdatedStatistics(
                    appProvider.get() as AssistedBookingStatistics,
                    (module as Provider<PricesOutdatedModel>).get()
                )
            }
            2 -> {
                return HotelNamePickerPresenter(
                    appProvider.get() as RxSchedulers,
                    (module as Provider<Interactor>).get()
                )
            }
            3 -> {
                return BrandTicketUtmParamsProvider(
                    appProvider.get() as BrandTicketRepository,
                    (module as Provider<SearchParamsRepository>).get()
                )
            }
            else -> {
                return ResetFiltersInteractor(
                    appProvider.get() as SearchResultsRepository,
                    (module as Provider<ResetFiltersAndPresetsUseCase>).get()
                )
            }
        }
    }

    constructor(module: StatisticsModule, appProvider: Provider<*>) {
        classId = 0
        this.module = module
        this.appProvider = appProvider
    }

    constructor(appProvider: Provider<*>, module: Provider<*>, classId: Int) {
        this.classId = classId
        this.appProvider = appProvider
        this.module = module
    }

    /** Selects which of the merged bindings [get] provides. */
    @JvmField
    val classId: Int
    @JvmField
    val appProvider: Provider<*>
    @JvmField
    val module: Any
}
