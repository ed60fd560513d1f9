/*
 * Builds one of six unrelated objects on demand, picking the type by an integer id fixed when the
 * factory is created. Both constructors store two dependency sources. get() reads classId, takes
 * the first dependency from appPreferencesProvider and the second from
 * searchParamsStorageProvider, and casts each to what the chosen constructor expects. It returns a
 * new instance on every call. The second constructor fixes the id at 5, which reaches the else
 * branch; that branch takes its second argument from the current default uncaught-exception
 * handler, not from the stored field.
 */
package ru.cyvatix.hotels

import android.content.SharedPreferences

import cyvatix.common.navigation.AppRouter
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.booking.assisted.insurance.InsurancesRouter
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.ObserveFilterSuggestionVisibilityUseCase
import cyvatix.flights.search.travelrestrictions.restrictedroute.RestrictedRouteInitialParams
import cyvatix.flights.search.travelrestrictions.restrictedroute.RestrictedRouteViewModel

import com.calbelor.ui.screen.filters.userlanguage.UserLanguageFilterContract.Interactor
import com.calbelor.ui.screen.filters.userlanguage.UserLanguageFilterPresenter
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.di.AppModule
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsDirectionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListDirectionsEventsModifier
import ru.cyvatix.utils.AppCrashHandler

// Shared factory: classId selects which type get() builds.
class HotelsPreferencesObserver_Factory : Factory<Any> {
    /**
     * Ids 0 through 4 each pick their own branch in get(). Any other value, including the 5 set by
     * the second constructor, falls to the else branch.
     */
    val classId: Int
    val appPreferencesProvider: Provider<*>
    /**
     * Typed Any because the first constructor stores a Provider here and the second stores an
     * AppModule. Branches 0-4 cast it to Provider, so those ids only work for instances built with
     * the first constructor.
     */
    val searchParamsStorageProvider: Any

    /**
     * The caller must pair classId with providers whose get() results match the casts in that
     * branch. A mismatch surfaces only when get() runs, as a ClassCastException.
     */
    constructor(appPreferencesProvider: Provider<*>, searchParamsStorageProvider: Provider<*>, classId: Int) {
        this.classId = classId
        this.appPreferencesProvider = appPreferencesProvider
        this.searchParamsStorageProvider = searchParamsStorageProvider
    }

    /**
     * The parameter names do not match the fields they fill. get() never reads the stored
     * AppModule for id 5; it only uses appPreferencesProvider, which must yield SharedPreferences.
     */
    constructor(searchParamsStorageProvider: AppModule, appPreferencesProvider: Provider<*>) {
        this.classId = 5
        this.searchParamsStorageProvider = searchParamsStorageProvider
        this.appPreferencesProvider = appPreferencesProvider
    }

    /**
     * Nothing is cached. Each call asks the providers again and constructs a fresh object, so how
     * long any instance lives is decided by the providers.
     */
    override fun get(): Any {
        when (classId) {
            0 -> {
                val preferences = appPreferencesProvider.get() as AppPreferences
                val storage = (searchParamsStorageProvider as Provider<*>).get() as SearchParamsStorage
                return HotelsPreferencesObserver(preferences, storage)
            }
            1 -> {
                val router = appPreferencesProvider.get() as AppRouter
                val stringProvider = (searchParamsStorageProvider as Provider<*>).get() as StringProvider
                return InsurancesRouter(router, stringProvider)
            }
            2 -> {
                val params = appPreferencesProvider.get() as RestrictedRouteInitialParams
                val useCase = (searchParamsStorageProvider as Provider<*>).get() as ObserveFilterSuggestionVisibilityUseCase
                return RestrictedRouteViewModel(params, useCase)
            }
            3 -> {
                val interactor = appPreferencesProvider.get() as Interactor
                val schedulers = (searchParamsStorageProvider as Provider<*>).get() as RxSchedulers
                return UserLanguageFilterPresenter(interactor, schedulers)
            }
            4 -> {
                val directionsRepository = appPreferencesProvider.get() as AllSubscriptionsDirectionsRepository
                val commonRepository = (searchParamsStorageProvider as Provider<*>).get() as AllSubscriptionsCommonRepository
                return SubscriptionsListDirectionsEventsModifier(directionsRepository, commonRepository)
            }
            else -> {
                val preferences = appPreferencesProvider.get() as SharedPreferences
                // This is read when get() runs, not at construction, so AppCrashHandler receives
                // whichever default handler is installed at that moment.
                val defaultHandler: Thread.UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                return AppCrashHandler(preferences, defaultHandler)
            }
        }
    }
}
