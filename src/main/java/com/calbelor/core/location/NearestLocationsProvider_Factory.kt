/*
 * Builds one of ten object types from up to four injected providers, chosen by a numeric id fixed
 * at construction. Either constructor stores the id and the providers. get() then reads the
 * providers in argument order and casts each result to the parameter type of the chosen
 * constructor. No instance is cached here, so every get() call builds a new object from whatever
 * the providers return at that moment.
 */
package com.calbelor.core.location

import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker
import cyvatix.feature.citizenship.ui.CitizenshipRouter
import cyvatix.feature.citizenship.ui.CitizenshipViewModel
import cyvatix.flights.search.engine.configuration.internal.domain.FilterAndSortSearchScopeObserver
import cyvatix.flights.search.engine.configuration.internal.domain.ShowSearchFinishedNotificationScopeObserver
import cyvatix.flights.search.engine.configuration.internal.scope.SearchScopeOwnerImpl
import cyvatix.flights.search.engine.usecase.interaction.ObserveSearchCreatedUseCase
import cyvatix.flights.search.engine.usecase.interaction.ObserveSearchRecycledUseCase
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.ticket.adapter.v1.dataprovider.SubscriptionTicketDataProvider
import cyvatix.flights.search.ticket.adapter.v1.features.downgrade.GetOfferSelectionRuleUseCase
import cyvatix.profile.common.domain.FindTicketContactSupportHistoryRepository
import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository
import cyvatix.profile.findticket.domain.usecase.GetPreviousInstructionUseCase
import cyvatix.shared.citizenship.domain.usecase.GetAvailableCitizenshipsUseCase
import cyvatix.shared.citizenship.domain.usecase.SearchCitizenshipUseCase
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase
import com.calbelor.analytics.filters.FiltersAnalyticsData
import com.calbelor.api.CalbelorApi
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.FiltersInteractor
import com.calbelor.ui.screen.filters.restore.RestoreFiltersPresenter
import com.calbelor.ui.screen.searchform.root.RootSearchFormPresenter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.api.AppAccessRepository
import ru.cyvatix.api.OkhttpErrorInterceptor
import ru.cyvatix.di.NetworkModule
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.results.domain.SwapAirportFiltersInteractor
import ru.cyvatix.screen.searching.suggestions.subscriptions.SubscriptionSuggestionProviderDelegate
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

// One factory class shared by several bindings; classId selects which object get() builds.
@Suppress("UNCHECKED_CAST")
class NearestLocationsProvider_Factory : Factory<Any> {
    /**
     * Values 0 through 8 pick the matching branch in get(). Any other value, including the 9 set
     * by the NetworkModule constructor, falls into the else branch.
     */
    @JvmField val classId: Int
    /**
     * The declared type argument matches only the classId 0 case. For other ids this provider
     * returns some other type, such as a SearchRepository for classId 5, and get() casts it.
     */
    @JvmField val buildInfoProvider: Provider<BuildInfo>
    @JvmField val calbelorApiProvider: Provider<CalbelorApi>
    @JvmField val lastKnownLocationProvider: Provider<LastKnownLocationProvider>
    // A Provider for classIds 0..8, the NetworkModule for classId 9.
    @JvmField val rxSchedulersProvider: Any

    /**
     * General form used for classIds 0 to 8. The casts here are unchecked because generics are
     * erased, so a provider of the wrong type is not caught until get() casts what it returns.
     */
    constructor(
        buildInfoProvider: Provider<*>,
        calbelorApiProvider: Provider<*>,
        lastKnownLocationProvider: Provider<*>,
        rxSchedulersProvider: Provider<*>,
        classId: Int
    ) {
        this.classId = classId
        // Only the outer Provider is checked at run time, not the type of what it yields.
        this.buildInfoProvider = buildInfoProvider as Provider<BuildInfo>
        this.calbelorApiProvider = calbelorApiProvider as Provider<CalbelorApi>
        this.lastKnownLocationProvider = lastKnownLocationProvider as Provider<LastKnownLocationProvider>
        this.rxSchedulersProvider = rxSchedulersProvider
    }

    /**
     * Form that fixes classId to 9. The NetworkModule goes into the same field the general
     * constructor fills with a Provider.
     */
    constructor(
        rxSchedulersProvider: NetworkModule,
        buildInfoProvider: Provider<*>,
        calbelorApiProvider: Provider<*>,
        lastKnownLocationProvider: Provider<*>
    ) {
        this.classId = 9
        this.rxSchedulersProvider = rxSchedulersProvider
        this.buildInfoProvider = buildInfoProvider as Provider<BuildInfo>
        this.calbelorApiProvider = calbelorApiProvider as Provider<CalbelorApi>
        this.lastKnownLocationProvider = lastKnownLocationProvider as Provider<LastKnownLocationProvider>
    }

    /**
     * Reading through Provider<*> yields Any?, so no cast to the field's declared type argument is
     * applied. The only cast is the one get() makes to the real constructor parameter type.
     */
    private fun first(): Any? = (buildInfoProvider as Provider<*>).get()

    private fun second(): Any? = (calbelorApiProvider as Provider<*>).get()

    private fun third(): Any? = (lastKnownLocationProvider as Provider<*>).get()

    /**
     * Valid only when the field holds a Provider. The else branch never calls this, so the
     * NetworkModule stored for classId 9 is not cast here.
     */
    private fun fourth(): Any? = (rxSchedulersProvider as Provider<*>).get()

    /**
     * Kotlin evaluates the constructor arguments left to right, so the providers are queried in
     * the order first, second, third, fourth. If a provider returns a value of the wrong type, the
     * matching `as` throws ClassCastException before the object is built.
     */
    override fun get(): Any = when (classId) {
        // For example, classId 0 yields a NearestLocationsProvider built from the BuildInfo,
        // CalbelorApi, LastKnownLocationProvider and RxSchedulers the four providers return.
        0 -> NearestLocationsProvider(
            first() as BuildInfo,
            second() as CalbelorApi,
            third() as LastKnownLocationProvider,
            fourth() as RxSchedulers
        )
        1 -> CitizenshipViewModel(
            first() as GetAvailableCitizenshipsUseCase,
            second() as UpdateUserProfileCitizenshipUseCase,
            third() as SearchCitizenshipUseCase,
            fourth() as CitizenshipRouter
        )
        2 -> SearchScopeOwnerImpl(
            first() as ObserveSearchCreatedUseCase,
            second() as ObserveSearchRecycledUseCase,
            third() as FilterAndSortSearchScopeObserver,
            fourth() as ShowSearchFinishedNotificationScopeObserver
        )
        // Here the fourth provider must supply a plain String rather than a service object.
        3 -> SubscriptionTicketDataProvider(
            first() as SubscriptionsDBHandler,
            second() as BlockingPlacesRepository,
            third() as GetOfferSelectionRuleUseCase,
            fourth() as String
        )
        4 -> GetPreviousInstructionUseCase(
            first() as ProfileStorage,
            second() as FinalInstructionRepository,
            third() as LocalDateRepository,
            fourth() as FindTicketContactSupportHistoryRepository
        )
        // Each id reuses the same four slots with different meanings. For classId 5, the slot
        // named for BuildInfo carries the SearchRepository.
        5 -> RestoreFiltersPresenter(
            first() as SearchRepository,
            second() as FiltersAnalyticsData,
            third() as FiltersInteractor,
            fourth() as RxSchedulers
        )
        6 -> RootSearchFormPresenter(
            first() as AppRouter,
            second() as PerformanceTracker,
            third() as SearchPreferences,
            fourth() as SearchRepository
        )
        7 -> SwapAirportFiltersInteractor(
            first() as FiltersRepository,
            second() as SwapMetropolisFiltersUseCase,
            third() as SearchParamsRepository,
            fourth() as SearchResultsRepository
        )
        // After this branch, the else case builds OkhttpErrorInterceptor from only the first three
        // providers. It covers classId 9 as well as any id outside 0 to 8 passed to the general
        // constructor.
        8 -> SubscriptionSuggestionProviderDelegate(
            first() as HistoryRepository,
            second() as SearchParamsRepository,
            third() as DirectionSubscriptionsRepository,
            fourth() as SubscriptionAvailabilityInteractor
        )
        else -> OkhttpErrorInterceptor(
            first() as AsAppStatistics,
            second() as DeviceDataProvider,
            third() as AppAccessRepository
        )
    }
}
