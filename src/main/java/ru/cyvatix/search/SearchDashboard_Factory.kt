/*
 * Builds one of fourteen object types on demand for a Dagger object graph, picking the type with
 * an integer classId that is fixed when the factory is made. Each instance holds up to ten
 * providers in fixed slots. The field names match the SearchDashboard arguments, but in the other
 * branches the same slots carry unrelated types. get() reads every slot its branch needs, casts
 * each result to the argument type the target constructor expects in that position, and returns a
 * new object on every call. The classId and the slot contents must agree, because a wrong pairing
 * fails only when get() runs. SearchDashboard, SearchManager and SearchStartHandler have no
 * import, so they resolve in ru.cyvatix.search.
 */
package ru.cyvatix.search

import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.booking.paymentsuccess.api.OpenHotelSearchEventRepository
import cyvatix.flights.booking.paymentsuccess.impl.domain.SendPaymentSuccessOpenedEventUseCase
import cyvatix.flights.booking.paymentsuccess.impl.navigation.PaymentSuccessRouter
import cyvatix.flights.booking.paymentsuccess.impl.presentation.PaymentSuccessPresenter
import cyvatix.flights.booking.paymentsuccess.impl.view.PaymentSuccessInitialParams
import cyvatix.flights.search.engine.configuration.internal.domain.FilterAndSortSearchResultUseCase
import cyvatix.flights.search.engine.usecase.filtered.ObserveFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.filtered.PostErrorFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.filtered.SetFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.interaction.CancelAllSearchesUseCase
import cyvatix.flights.search.engine.usecase.interaction.CancelSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase
import cyvatix.flights.search.engine.usecase.interaction.RecycleAllSearchesUseCase
import cyvatix.flights.search.engine.usecase.interaction.RecycleSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.SetLastStartedSearchSignUseCase
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.flights.search.engine.usecase.result.ObserveSearchResultUseCase
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.InitFiltersUseCase
import cyvatix.flights.search.filters.domain.ResetFiltersAndPresetsUseCase
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.filters.domain.UpdateFiltersUseCase
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerInteractor
import cyvatix.flights.search.results.global.domain.StartResultsSearchUseCase
import cyvatix.flights.search.results.presentation.ResultsRouter
import cyvatix.flights.search.results.presentation.ResultsViewModel
import cyvatix.flights.search.results.presentation.ResultsViewStateBuilder
import cyvatix.flights.search.results.ui.ResultsV2InitialParams
import cyvatix.flights.search.sorttickets.SortTicketsUseCase
import cyvatix.flights.search.sorttickets.domain.ObserveSortingTypeUseCase
import cyvatix.flights.search.sorttickets.domain.ResetSortingTypeUseCase
import cyvatix.library.connectivity.IsInternetAvailableUseCase
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.auth.api.SocialNetworkInteractor
import cyvatix.profile.auth.impl.LoginPresenter
import cyvatix.profile.auth.impl.LoginRouter
import cyvatix.profile.auth.impl.di.LoginModule
import cyvatix.profile.auth.impl.interactor.IsTitleTintAvailableUseCase
import cyvatix.profile.domain.GetCountOfFAQUseCase
import cyvatix.profile.domain.GetQuickFaqCategoriesUseCase
import cyvatix.profile.domain.IsFindTicketAlgorithmAvailableUseCase
import cyvatix.profile.domain.IsFindTicketAppealBeingProcessedUseCase
import cyvatix.profile.home.support.SupportRouter
import cyvatix.profile.home.support.SupportViewModel
import cyvatix.profile.old.screen.faq.FaqInteractor
import cyvatix.profile.old.support.ProfileSupportContactsInteractor
import cyvatix.profile.support.statistics.SupportStatistics

import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersPreferences
import com.calbelor.core.filters.impl.FiltersRepositoryImpl
import com.calbelor.core.filters.usecase.CheckShouldDowngradeHotelsUseCase
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor
import com.calbelor.ui.screen.hotel.di.HotelComponent
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.map.UserLocationInteractor
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.screen.search.map.ResultsMapPresenter
import com.calbelor.ui.screen.search.map.ResultsMapRouter
import com.calbelor.ui.screen.search.map.interactor.ResultsClusterer
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor
import com.calbelor.ui.screen.searchform.nested.SearchFormPresenter
import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.BusProvider
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.network.NetworkErrorStringComposer
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository
import ru.cyvatix.repositories.pricecalendar.PriceChartLoader
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

// One class serves several factories; classId selects which object get() builds.
class SearchDashboard_Factory : Factory<Any> {
    /**
     * Builds the login variant. classId is fixed at 13, which no branch from 0 to 12 matches, so
     * get() always takes the else path and builds a LoginPresenter. The module goes into the tenth
     * slot instead of a provider, and the nine providers fill the other slots in the order
     * LoginPresenter takes its first nine arguments.
     */
    constructor(
        loginModule: LoginModule,
        searchManagerProvider: Provider<*>,
        cancelAllSearchesUseCaseProvider: Provider<*>,
        startResultsSearchProvider: Provider<*>,
        cancelSearchProvider: Provider<*>,
        observeSearchStatusProvider: Provider<*>,
        getSearchStatusProvider: Provider<*>,
        recycleSearchProvider: Provider<*>,
        recycleAllSearchesUseCaseProvider: Provider<*>,
        getLastStartedSearchSignProvider: Provider<*>
    ) {
        // Pins this instance to the else branch; reaching the other branches needs the second
        // constructor.
        this.classId = 13
        // The module is stored in the Any-typed slot, which is why that field is not declared as
        // Provider; the else branch casts it back to LoginModule.
        this.setLastStartedSearchSignProvider = loginModule
        this.searchManagerProvider = searchManagerProvider
        this.cancelAllSearchesUseCaseProvider = cancelAllSearchesUseCaseProvider
        this.startResultsSearchProvider = startResultsSearchProvider
        this.cancelSearchProvider = cancelSearchProvider
        this.observeSearchStatusProvider = observeSearchStatusProvider
        this.getSearchStatusProvider = getSearchStatusProvider
        this.recycleSearchProvider = recycleSearchProvider
        this.recycleAllSearchesUseCaseProvider = recycleAllSearchesUseCaseProvider
        this.getLastStartedSearchSignProvider = getLastStartedSearchSignProvider
    }

    /**
     * Builds any non-login variant: classId 0 to 12 selects the target type, and the ten providers
     * must be passed in that type's argument order. For example, classId 1 needs a first provider
     * that yields PaymentSuccessInitialParams, and classId 11 needs one that yields
     * AppPreferences. A classId outside 0..12 sends get() to the else branch, which casts the
     * tenth slot to LoginModule and throws ClassCastException unless that provider object also
     * implements LoginModule.
     */
    constructor(
        searchManagerProvider: Provider<*>,
        cancelAllSearchesUseCaseProvider: Provider<*>,
        startResultsSearchProvider: Provider<*>,
        cancelSearchProvider: Provider<*>,
        observeSearchStatusProvider: Provider<*>,
        getSearchStatusProvider: Provider<*>,
        recycleSearchProvider: Provider<*>,
        recycleAllSearchesUseCaseProvider: Provider<*>,
        getLastStartedSearchSignProvider: Provider<*>,
        setLastStartedSearchSignProvider: Provider<*>,
        classId: Int
    ) {
        // Assigned first, but nothing is checked here; a mismatch between classId and providers is
        // only found when get() casts a provided value.
        this.classId = classId
        this.searchManagerProvider = searchManagerProvider
        this.cancelAllSearchesUseCaseProvider = cancelAllSearchesUseCaseProvider
        this.startResultsSearchProvider = startResultsSearchProvider
        this.cancelSearchProvider = cancelSearchProvider
        this.observeSearchStatusProvider = observeSearchStatusProvider
        this.getSearchStatusProvider = getSearchStatusProvider
        this.recycleSearchProvider = recycleSearchProvider
        this.recycleAllSearchesUseCaseProvider = recycleAllSearchesUseCaseProvider
        this.getLastStartedSearchSignProvider = getLastStartedSearchSignProvider
        // Here the tenth slot holds a real Provider, so branches 0 to 12 can cast it back with as
        // Provider<*> before calling get().
        this.setLastStartedSearchSignProvider = setLastStartedSearchSignProvider
    }

    /**
     * Selects the branch in get(). It is a public JvmField and is never changed after
     * construction, so one instance always builds the same type.
     */
    @JvmField val classId: Int
    /**
     * Typed Any because it holds either a LoginModule (first constructor) or a Provider (second
     * constructor). Branches 0 to 12 cast it to Provider<*>, and the else branch casts it to
     * LoginModule.
     */
    @JvmField val setLastStartedSearchSignProvider: Any
    /**
     * This slot and the eight below keep their names from the SearchDashboard arguments only. In
     * other branches the names say nothing about the contents: in branch 5 this slot supplies
     * DeveloperPreferences, and in branch 12 it supplies AppBuildInfo.
     */
    @JvmField val searchManagerProvider: Provider<*>
    @JvmField val cancelAllSearchesUseCaseProvider: Provider<*>
    @JvmField val startResultsSearchProvider: Provider<*>
    @JvmField val cancelSearchProvider: Provider<*>
    @JvmField val observeSearchStatusProvider: Provider<*>
    @JvmField val getSearchStatusProvider: Provider<*>
    @JvmField val recycleSearchProvider: Provider<*>
    @JvmField val recycleAllSearchesUseCaseProvider: Provider<*>
    /**
     * Ninth slot, and the last one LoginPresenter reads; in the login variant the tenth slot is
     * not a provider.
     */
    @JvmField val getLastStartedSearchSignProvider: Provider<*>

    /**
     * Called by Dagger whenever an instance is needed. Each call calls get() on every provider its
     * branch uses, from the first slot to the last, and passes a freshly constructed target
     * object. Whether the providers themselves return shared or new values depends on how they
     * were bound.
     */
    override fun get(): Any {
        // Chooses the target type by classId. Every cast is a checked Kotlin as on a non-generic
        // type, so a provider yielding the wrong type throws ClassCastException here rather than
        // building a half-set-up object.
        return when (classId) {
            // Branch 0 is the only one where every slot matches its field name: the first nine
            // slots give SearchManager and eight search interaction or status use cases, and the
            // tenth gives SetLastStartedSearchSignUseCase after its Provider cast.
            0 -> SearchDashboard(
                searchManagerProvider.get() as SearchManager,
                cancelAllSearchesUseCaseProvider.get() as CancelAllSearchesUseCase,
                startResultsSearchProvider.get() as StartResultsSearchUseCase,
                cancelSearchProvider.get() as CancelSearchUseCase,
                observeSearchStatusProvider.get() as ObserveSearchStatusUseCase,
                getSearchStatusProvider.get() as GetSearchStatusUseCase,
                recycleSearchProvider.get() as RecycleSearchUseCase,
                recycleAllSearchesUseCaseProvider.get() as RecycleAllSearchesUseCase,
                getLastStartedSearchSignProvider.get() as GetLastStartedSearchSignUseCase,
                (setLastStartedSearchSignProvider as Provider<*>).get() as SetLastStartedSearchSignUseCase
            )
            // The first slot supplies the screen's PaymentSuccessInitialParams, so the provider
            // bound there must produce the params of the current payment-success screen. The other
            // slots give repositories, hotel-search helpers, the router and the opened-event use
            // case in constructor order.
            1 -> PaymentSuccessPresenter(
                searchManagerProvider.get() as PaymentSuccessInitialParams,
                cancelAllSearchesUseCaseProvider.get() as SearchParamsRepository,
                startResultsSearchProvider.get() as PlacesRepository,
                cancelSearchProvider.get() as FeatureFlagsRepository,
                observeSearchStatusProvider.get() as ProfileStorage,
                getSearchStatusProvider.get() as GetHotelCitySearchParametersUseCase,
                recycleSearchProvider.get() as HotelsSearchInteractor,
                recycleAllSearchesUseCaseProvider.get() as OpenHotelSearchEventRepository,
                getLastStartedSearchSignProvider.get() as PaymentSuccessRouter,
                (setLastStartedSearchSignProvider as Provider<*>).get() as SendPaymentSuccessOpenedEventUseCase
            )
            // Wires the result pipeline: result observation (first slot), sorting (second), the
            // set and post-error use cases for the filtered result (third and fourth), then
            // params, copying, filters and sorting-type observation. The slot order must follow
            // FilterAndSortSearchResultUseCase's parameter order exactly.
            2 -> FilterAndSortSearchResultUseCase(
                searchManagerProvider.get() as ObserveSearchResultUseCase,
                cancelAllSearchesUseCaseProvider.get() as SortTicketsUseCase,
                startResultsSearchProvider.get() as SetFilteredSearchResultUseCase,
                cancelSearchProvider.get() as PostErrorFilteredSearchResultUseCase,
                observeSearchStatusProvider.get() as GetSearchParamsUseCase,
                getSearchStatusProvider.get() as CopySearchResultUseCase,
                recycleSearchProvider.get() as FiltersRepository,
                recycleAllSearchesUseCaseProvider.get() as UpdateFiltersUseCase,
                getLastStartedSearchSignProvider.get() as InitFiltersUseCase,
                (setLastStartedSearchSignProvider as Provider<*>).get() as ObserveSortingTypeUseCase
            )
            // The same type can sit in a different slot per branch. ObserveSearchStatusUseCase
            // comes from the third slot (startResultsSearchProvider) here, but from the fifth slot
            // (observeSearchStatusProvider) in branch 0. Moving it between slots means changing
            // both the binding and this cast.
            3 -> ResultsViewModel(
                searchManagerProvider.get() as ResultsV2InitialParams,
                cancelAllSearchesUseCaseProvider.get() as ObserveFilteredSearchResultUseCase,
                startResultsSearchProvider.get() as ObserveSearchStatusUseCase,
                cancelSearchProvider.get() as ResultsRouter,
                observeSearchStatusProvider.get() as ResultsViewStateBuilder,
                getSearchStatusProvider.get() as SwapMetropolisFiltersUseCase,
                recycleSearchProvider.get() as ResetFiltersAndPresetsUseCase,
                recycleAllSearchesUseCaseProvider.get() as ResetSortingTypeUseCase,
                getLastStartedSearchSignProvider.get() as ObserveConnectivityStatusUseCase,
                (setLastStartedSearchSignProvider as Provider<*>).get() as IsInternetAvailableUseCase
            )
            // Support screen: profile, contacts and FAQ interactors come first, then the routers,
            // statistics and four FAQ or find-ticket use cases. All ten slots are read.
            4 -> SupportViewModel(
                searchManagerProvider.get() as ProfileInteractor,
                cancelAllSearchesUseCaseProvider.get() as ProfileSupportContactsInteractor,
                startResultsSearchProvider.get() as FaqInteractor,
                cancelSearchProvider.get() as SupportRouter,
                observeSearchStatusProvider.get() as SupportStatistics,
                getSearchStatusProvider.get() as AuthRouter,
                recycleSearchProvider.get() as IsFindTicketAppealBeingProcessedUseCase,
                recycleAllSearchesUseCaseProvider.get() as IsFindTicketAlgorithmAvailableUseCase,
                getLastStartedSearchSignProvider.get() as GetQuickFaqCategoriesUseCase,
                (setLastStartedSearchSignProvider as Provider<*>).get() as GetCountOfFAQUseCase
            )
            // Builds the filters repository implementation from preferences, favorites, remote
            // config, schedulers, the search repository, feature flags and the hotels downgrade
            // check. The fifth and sixth slots are both cast to HlRemoteConfigRepository, so both
            // must yield an object of that type.
            5 -> FiltersRepositoryImpl(
                searchManagerProvider.get() as DeveloperPreferences,
                cancelAllSearchesUseCaseProvider.get() as FavoritesRepository,
                startResultsSearchProvider.get() as FiltersPreferences,
                cancelSearchProvider.get() as ProfilePreferences,
                observeSearchStatusProvider.get() as HlRemoteConfigRepository,
                getSearchStatusProvider.get() as HlRemoteConfigRepository,
                recycleSearchProvider.get() as RxSchedulers,
                recycleAllSearchesUseCaseProvider.get() as SearchRepository,
                getLastStartedSearchSignProvider.get() as FeatureFlagsRepository,
                (setLastStartedSearchSignProvider as Provider<*>).get() as CheckShouldDowngradeHotelsUseCase
            )
            // Builds the hotel screen router. The sixth slot supplies a HotelComponent and the
            // tenth a StringProvider; both are read once per get() call and handed to the new
            // router.
            6 -> HotelScreenRouter(
                searchManagerProvider.get() as HotelAnalytics,
                cancelAllSearchesUseCaseProvider.get() as HotelAnalyticsData,
                startResultsSearchProvider.get() as AppRouter,
                cancelSearchProvider.get() as HotelFeatureExternalNavigator,
                observeSearchStatusProvider.get() as HotelExternalRouter,
                getSearchStatusProvider.get() as HotelComponent,
                recycleSearchProvider.get() as HotelOffersRepository,
                recycleAllSearchesUseCaseProvider.get() as ProfilePreferences,
                getLastStartedSearchSignProvider.get() as RxSchedulers,
                (setLastStartedSearchSignProvider as Provider<*>).get() as StringProvider
            )
            // FiltersRepository is written with its full package because the cyvatix filters
            // FiltersRepository is imported under the same simple name.
            7 -> HotelAnalyticsInteractor(
                searchManagerProvider.get() as HotelScreenInitialData,
                cancelAllSearchesUseCaseProvider.get() as HotelAnalyticsData,
                startResultsSearchProvider.get() as FavoritesRepository,
                cancelSearchProvider.get() as com.calbelor.core.filters.FiltersRepository,
                observeSearchStatusProvider.get() as HotelInfoRepository,
                getSearchStatusProvider.get() as HotelOffersRepository,
                recycleSearchProvider.get() as HlRemoteConfigRepository,
                recycleAllSearchesUseCaseProvider.get() as RxSchedulers,
                getLastStartedSearchSignProvider.get() as SearchAnalyticsData,
                (setLastStartedSearchSignProvider as Provider<*>).get() as SearchRepository
            )
            // SearchParams comes from the eighth slot (recycleAllSearchesUseCaseProvider) and is
            // read at each get() call, so each presenter gets whatever params that provider yields
            // at that moment. The first slot supplies a ResultsMapInteractor, which branch 9 of
            // this same class builds.
            8 -> ResultsMapPresenter(
                searchManagerProvider.get() as ResultsMapInteractor,
                cancelAllSearchesUseCaseProvider.get() as BuildInfo,
                startResultsSearchProvider.get() as RxSchedulers,
                cancelSearchProvider.get() as SearchPreferences,
                observeSearchStatusProvider.get() as AppRouter,
                getSearchStatusProvider.get() as SearchRouter,
                recycleSearchProvider.get() as ResultsMapRouter,
                recycleAllSearchesUseCaseProvider.get() as SearchParams,
                getLastStartedSearchSignProvider.get() as DeviceInfo,
                (setLastStartedSearchSignProvider as Provider<*>).get() as UserLocationInteractor
            )
            // The full package name again separates the hotel FiltersRepository from the imported
            // cyvatix one. The third slot supplies SearchParams as in branch 8.
            9 -> ResultsMapInteractor(
                searchManagerProvider.get() as SearchRepository,
                cancelAllSearchesUseCaseProvider.get() as com.calbelor.core.filters.FiltersRepository,
                startResultsSearchProvider.get() as SearchParams,
                cancelSearchProvider.get() as StringProvider,
                observeSearchStatusProvider.get() as ResultsClusterer,
                getSearchStatusProvider.get() as ProfilePreferences,
                recycleSearchProvider.get() as FavoritesRepository,
                recycleAllSearchesUseCaseProvider.get() as PriceFormatter,
                getLastStartedSearchSignProvider.get() as CurrencySignFormatter,
                (setLastStartedSearchSignProvider as Provider<*>).get() as PoiZoneSelectorInteractor
            )
            // MrButler arrives through the fifth slot. It comes from com.ixdelia.permissions,
            // like the other injected types.
            10 -> SearchFormPresenter(
                searchManagerProvider.get() as BuildInfo,
                cancelAllSearchesUseCaseProvider.get() as SearchFormDataInteractor,
                startResultsSearchProvider.get() as DestinationHistoryStorage,
                cancelSearchProvider.get() as LastKnownLocationProvider,
                observeSearchStatusProvider.get() as MrButler,
                getSearchStatusProvider.get() as ProfilePreferences,
                recycleSearchProvider.get() as SearchFormRouter,
                recycleAllSearchesUseCaseProvider.get() as SearchPreferences,
                getLastStartedSearchSignProvider.get() as SearchRepository,
                (setLastStartedSearchSignProvider as Provider<*>).get() as AppAnalyticsInteractor
            )
            // Builds the ticket subscriptions repository. It takes the event bus from the second
            // slot, then the device data, search data, database handler, service, statistics and
            // task repository in constructor order.
            11 -> TicketSubscriptionsRepository(
                searchManagerProvider.get() as AppPreferences,
                cancelAllSearchesUseCaseProvider.get() as BusProvider,
                startResultsSearchProvider.get() as FeatureFlagsRepository,
                cancelSearchProvider.get() as CommonSubscriptionsRepository,
                observeSearchStatusProvider.get() as DeviceDataProvider,
                getSearchStatusProvider.get() as SearchDataRepository,
                recycleSearchProvider.get() as SubscriptionsDBHandler,
                recycleAllSearchesUseCaseProvider.get() as SubscriptionsService,
                getLastStartedSearchSignProvider.get() as SubscriptionsStatistics,
                (setLastStartedSearchSignProvider as Provider<*>).get() as SubscriptionTasksRepository
            )
            // Builds the search start handler from build info, the emergency informer, ad and
            // banner repositories, the alternative-flight repositories, intelligence and
            // price-chart loaders, search params and blocking places. The casts must follow the
            // constructor's parameter order one to one.
            12 -> SearchStartHandler(
                searchManagerProvider.get() as AppBuildInfo,
                cancelAllSearchesUseCaseProvider.get() as EmergencyInformerInteractor,
                startResultsSearchProvider.get() as BrandTicketRepository,
                cancelSearchProvider.get() as MediaBannerRepository,
                observeSearchStatusProvider.get() as AlternativeFlightRepository,
                getSearchStatusProvider.get() as AlternativeDirectFlightsRepository,
                recycleSearchProvider.get() as MobileIntelligenceRepository,
                recycleAllSearchesUseCaseProvider.get() as PriceChartLoader,
                getLastStartedSearchSignProvider.get() as SearchParamsRepository,
                (setLastStartedSearchSignProvider as Provider<*>).get() as BlockingPlacesRepository
            )
            else -> {
                // The login factory holds its module where the others hold the tenth provider.
                val loginModule = setLastStartedSearchSignProvider as LoginModule
                // Throws NullPointerException if the stored module is null, before any provider in
                // this branch is asked for a value.
                Objects.requireNonNull(loginModule)
                // Only nine arguments are passed, taken in order from the first nine slots. The
                // first slot must yield a String, and that value is read once per call to get().
                LoginPresenter(
                    searchManagerProvider.get() as String,
                    cancelAllSearchesUseCaseProvider.get() as LoginRouter,
                    startResultsSearchProvider.get() as LoginInteractor,
                    cancelSearchProvider.get() as SocialNetworkInteractor,
                    observeSearchStatusProvider.get() as LoginStatsInteractor,
                    getSearchStatusProvider.get() as NetworkErrorStringComposer,
                    recycleSearchProvider.get() as IsTitleTintAvailableUseCase,
                    recycleAllSearchesUseCaseProvider.get() as ProfileInteractor,
                    getLastStartedSearchSignProvider.get() as FeatureFlagsRepository
                )
            }
        }
    }
}
