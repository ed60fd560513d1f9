/*
 * Builds one of two objects from a single shared set of 41 injected providers, chosen by the
 * integer mode fixed at construction. The constructor only stores each provider and resolves
 * nothing. When get() runs, it reads every provider once, left to right, and passes the values
 * straight into a new SearchManager or a new ResultsPresenter. Each provider field is typed for
 * the SearchManager role. The ResultsPresenter role reads the same fields in the same positional
 * order but expects other types from them, so the mode and the supplied providers must match the
 * same role.
 */
package ru.cyvatix.search;

import android.content.SharedPreferences;

import cyvatix.common.currencies.CurrencyRatesRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.performance.PerformanceTracker;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.ads.mediabanner.MediaBannerRepository;
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.domain.InitFiltersUseCase;
import cyvatix.flights.search.filters.domain.UpdateFiltersUseCase;
import cyvatix.flights.search.filters.domain.presets.AddFilterPresetUseCase;
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase;
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerStatisticsInteractor;
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase;

import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

import ru.cyvatix.BusProvider;
import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory;
import ru.cyvatix.ads.brandticket.BrandTicketRepository;
import ru.cyvatix.api.AppsflyerHeaderInterceptor;
import ru.cyvatix.api.AsDns;
import ru.cyvatix.api.HostsConfig;
import ru.cyvatix.api.JwtHeaderInterceptor;
import ru.cyvatix.api.authorization.UnauthorizedInterceptor;
import ru.cyvatix.core.CyvatixSDKInterface;
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.repositories.buy.BuyRepository;
import ru.cyvatix.repositories.history.HistoryRepository;
import ru.cyvatix.repositories.results.badges.BadgesRepository;
import ru.cyvatix.repositories.scripts.GateScriptsRepository;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.SearchMetricsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl;
import ru.cyvatix.repositories.searching.params.SearchParamsStorage;
import ru.cyvatix.repositories.statistics.StatsPrefsRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository;
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor;
import ru.cyvatix.screen.results.ResultsInteractor;
import ru.cyvatix.screen.results.ResultsRouter;
import ru.cyvatix.screen.results.SubscriptionManageDelegate;
import ru.cyvatix.screen.results.domain.DirectFlightsDataInteractor;
import ru.cyvatix.screen.results.domain.EnableDirectFlightsFilterInteractor;
import ru.cyvatix.screen.results.domain.EnableSightseeingFilterInteractor;
import ru.cyvatix.screen.results.domain.GetSelectedTicketInteractor;
import ru.cyvatix.screen.results.domain.GetTicketInteractor;
import ru.cyvatix.screen.results.domain.HasSelectedTicketInteractor;
import ru.cyvatix.screen.results.domain.IsAnyFilterEnabledInteractor;
import ru.cyvatix.screen.results.domain.IsDeviceOnlineInteractor;
import ru.cyvatix.screen.results.domain.IsDirectFilterEnabledInteractor;
import ru.cyvatix.screen.results.domain.IsPriceCalendarAvailableInteractor;
import ru.cyvatix.screen.results.domain.IsSearchDataAvailableInteractor;
import ru.cyvatix.screen.results.domain.ResetFiltersInteractor;
import ru.cyvatix.screen.results.domain.ResetSortTypeInteractor;
import ru.cyvatix.screen.results.domain.SearchStartInteractor;
import ru.cyvatix.screen.results.domain.SwapAirportFiltersInteractor;
import ru.cyvatix.screen.results.presenter.ResultsPresenter;
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics;
import ru.cyvatix.screen.results.stats.ResultsStatisticsInteractor;
import ru.cyvatix.screen.results.tips.delegates.CheaperRoutesSuggestionProvider;
import ru.cyvatix.screen.searching.SearchingStringBuilder;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor;
import ru.cyvatix.search.badges.BadgesInteractor;
import ru.cyvatix.search.badges.TicketBadgeMarker;
import ru.cyvatix.search.searchsource.SearchSourceStore;
import ru.cyvatix.search.stats.FirstTicketsStatisticsInteractor;
import ru.cyvatix.search.stats.SearchStatisticsInteractor;

/**
 * Implements Dagger's Factory without a type argument, so get() is declared to return Object and
 * hands back either a SearchManager or a ResultsPresenter behind that one signature.
 */
public final class SearchManager_Factory implements Factory {
    // 0 builds a SearchManager; any other value reuses the same providers to build a ResultsPresenter
    public final int classId;
    /**
     * These fields are declared in a different order from the constructor's parameters, and the
     * wiring follows the constructor, so match a provider by name, not by its place in this list.
     * In the presenter mode this one yields DevSettings, the 22nd argument.
     */
    public final Provider<StatsPrefsRepository> statsPrefsRepositoryProvider;
    /**
     * The SharedPreferences type applies only in mode 0. In the presenter mode this slot supplies
     * HasSelectedTicketInteractor, the second argument.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * In the presenter mode this yields GetLastStartedSearchSignUseCase, the 40th argument.
     */
    public final Provider<FirstTicketsStatisticsInteractor> firstTicketsStatisticsInteractorProvider;
    public final Provider<AppBuildInfo> appBuildInfoProvider;
    public final Provider<AppsflyerHeaderInterceptor> appsflyerHeaderInterceptorProvider;
    public final Provider<AddFilterPresetUseCase> addFilterPresetUseCaseProvider;
    public final Provider<SearchSourceStore> searchSourceStoreProvider;
    public final Provider<AppRouter> appRouterProvider;
    public final Provider<BadgesRepository> badgesRepositoryProvider;
    public final Provider<SubscriptionsUpdateRepository> subscriptionsUpdateRepositoryProvider;
    /**
     * In the presenter mode this yields SearchingStringBuilder. The BusProvider the presenter
     * needs comes from addFilterPresetUseCaseProvider instead, so the two must not be confused
     * when rewiring.
     */
    public final Provider<BusProvider> eventBusProvider;
    public final Provider<HistoryRepository> historyRepositoryProvider;
    public final Provider<HostsConfig> hostsConfigProvider;
    public final Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider;
    public final Provider<PerformanceTracker> performanceTrackerProvider;
    public final Provider<GetOfferSelectionRuleUseCase> getOfferSelectionRuleProvider;
    /**
     * In the presenter mode this yields ResultsInteractor. That role's SearchDataRepository is
     * read from historyRepositoryProvider.
     */
    public final Provider<SearchDataRepository> searchDataRepositoryProvider;
    public final Provider<TicketBadgeMarker> ticketBadgeMarkerProvider;
    public final Provider<SearchMetricsRepository> searchMetricsRepositoryProvider;
    public final Provider<InitFiltersUseCase> initFiltersUseCaseProvider;
    public final Provider<UpdateFiltersUseCase> updateFiltersUseCaseProvider;
    /**
     * In the presenter mode this yields FeatureFlagsRepository, the 23rd argument.
     */
    public final Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider;
    public final Provider<ClearFilterPresetsUseCase> clearFilterPresetsUseCaseProvider;
    public final Provider<SearchStatisticsInteractor> statsInteractorProvider;
    /**
     * In the presenter mode this yields PerformanceTracker. performanceTrackerProvider is not used
     * for it there, because that slot yields DirectFlightsDataInteractor.
     */
    public final Provider<SearchStartHandler> searchStartHandlerProvider;
    public final Provider<JwtHeaderInterceptor> jwtHeaderInterceptorProvider;
    /**
     * In the presenter mode this yields IsSearchDataAvailableInteractor. That role's DevSettings
     * comes from statsPrefsRepositoryProvider.
     */
    public final Provider<DevSettings> devSettingsProvider;
    /**
     * This is the first constructor parameter in both roles. For the presenter it yields the
     * ResultsRouter.
     */
    public final Provider<CyvatixSDKInterface> cyvatixSDKProvider;
    /**
     * In mode 0 this is a single Interceptor, separate from the two interceptor lists. In the
     * presenter mode it yields BuyRepository.
     */
    public final Provider<Interceptor> okHttpErrorInterceptorProvider;
    public final Provider<AsDns> dnsProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<SearchResultsHandler> searchResultsHandlerProvider;
    /**
     * This and commonInterceptorsProvider share the type List<Interceptor> and differ only by
     * position: common is the 20th argument and network the 21st. Swapping them at a call site
     * would not be caught by the types. In the presenter mode this one yields
     * GateScriptsRepository.
     */
    public final Provider<List<Interceptor>> commonNetworkInterceptorsProvider;
    public final Provider<SearchInfo> searchInfoProvider;
    public final Provider<AbTestRepository> abTestRepositoryProvider;
    public final Provider<BadgesInteractor> badgesInteractorProvider;
    /**
     * In the presenter mode this yields SubscriptionManageDelegate.
     */
    public final Provider<List<Interceptor>> commonInterceptorsProvider;
    /**
     * In the presenter mode this yields ResetFiltersInteractor. That role's SearchParamsRepository
     * comes from jwtHeaderInterceptorProvider.
     */
    public final Provider<SearchParamsRepository> searchParamsRepositoryProvider;
    public final Provider<SearchParamsStorage> searchParamsStorageProvider;
    public final Provider<FiltersRepository> filtersRepositoryProvider;
    /**
     * This is the 41st and last provider argument, just before classId. In the presenter mode it
     * yields ObserveConnectivityStatusUseCase.
     */
    public final Provider<SearchParamsRepositoryV1Impl> searchParamsRepositoryV1ImplProvider;

    /**
     * The parameters are raw Provider, so storing them into the typed fields is an unchecked
     * conversion. No type is checked here and a provider of any type is accepted; a mismatch shows
     * up only when get() reads that provider. classId is the last parameter, after all 41
     * providers.
     */
    public SearchManager_Factory(Provider cyvatixSDKProvider, Provider sharedPreferencesProvider, Provider devSettingsProvider, Provider searchDataRepositoryProvider, Provider searchMetricsRepositoryProvider, Provider filtersRepositoryProvider, Provider initFiltersUseCaseProvider, Provider updateFiltersUseCaseProvider, Provider addFilterPresetUseCaseProvider, Provider clearFilterPresetsUseCaseProvider, Provider searchParamsStorageProvider, Provider subscriptionsUpdateRepositoryProvider, Provider searchStartHandlerProvider, Provider historyRepositoryProvider, Provider jwtHeaderInterceptorProvider, Provider unauthorizedInterceptorProvider, Provider appsflyerHeaderInterceptorProvider, Provider dnsProvider, Provider okHttpErrorInterceptorProvider, Provider commonInterceptorsProvider, Provider commonNetworkInterceptorsProvider, Provider statsPrefsRepositoryProvider, Provider currencyRatesRepositoryProvider, Provider eventBusProvider, Provider searchInfoProvider, Provider searchParamsRepositoryProvider, Provider statsInteractorProvider, Provider searchResultsHandlerProvider, Provider appRouterProvider, Provider ticketBadgeMarkerProvider, Provider badgesInteractorProvider, Provider badgesRepositoryProvider, Provider appBuildInfoProvider, Provider hostsConfigProvider, Provider performanceTrackerProvider, Provider rxSchedulersProvider, Provider searchSourceStoreProvider, Provider abTestRepositoryProvider, Provider getOfferSelectionRuleProvider, Provider firstTicketsStatisticsInteractorProvider, Provider searchParamsRepositoryV1ImplProvider, int classId) {
        // Nothing is fetched from any provider during construction, so creating the factory builds
        // no dependency; all resolution waits until get().
        this.classId = classId;
        // The assignments follow the parameter order, which is also the order in which get()
        // passes values on to either constructor.
        this.cyvatixSDKProvider = cyvatixSDKProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.devSettingsProvider = devSettingsProvider;
        this.searchDataRepositoryProvider = searchDataRepositoryProvider;
        this.searchMetricsRepositoryProvider = searchMetricsRepositoryProvider;
        this.filtersRepositoryProvider = filtersRepositoryProvider;
        this.initFiltersUseCaseProvider = initFiltersUseCaseProvider;
        this.updateFiltersUseCaseProvider = updateFiltersUseCaseProvider;
        this.addFilterPresetUseCaseProvider = addFilterPresetUseCaseProvider;
        this.clearFilterPresetsUseCaseProvider = clearFilterPresetsUseCaseProvider;
        this.searchParamsStorageProvider = searchParamsStorageProvider;
        this.subscriptionsUpdateRepositoryProvider = subscriptionsUpdateRepositoryProvider;
        this.searchStartHandlerProvider = searchStartHandlerProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.jwtHeaderInterceptorProvider = jwtHeaderInterceptorProvider;
        this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
        this.appsflyerHeaderInterceptorProvider = appsflyerHeaderInterceptorProvider;
        this.dnsProvider = dnsProvider;
        this.okHttpErrorInterceptorProvider = okHttpErrorInterceptorProvider;
        this.commonInterceptorsProvider = commonInterceptorsProvider;
        this.commonNetworkInterceptorsProvider = commonNetworkInterceptorsProvider;
        this.statsPrefsRepositoryProvider = statsPrefsRepositoryProvider;
        this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.searchInfoProvider = searchInfoProvider;
        this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
        this.statsInteractorProvider = statsInteractorProvider;
        this.searchResultsHandlerProvider = searchResultsHandlerProvider;
        this.appRouterProvider = appRouterProvider;
        this.ticketBadgeMarkerProvider = ticketBadgeMarkerProvider;
        this.badgesInteractorProvider = badgesInteractorProvider;
        this.badgesRepositoryProvider = badgesRepositoryProvider;
        this.appBuildInfoProvider = appBuildInfoProvider;
        this.hostsConfigProvider = hostsConfigProvider;
        this.performanceTrackerProvider = performanceTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.searchSourceStoreProvider = searchSourceStoreProvider;
        this.abTestRepositoryProvider = abTestRepositoryProvider;
        this.getOfferSelectionRuleProvider = getOfferSelectionRuleProvider;
        this.firstTicketsStatisticsInteractorProvider = firstTicketsStatisticsInteractorProvider;
        this.searchParamsRepositoryV1ImplProvider = searchParamsRepositoryV1ImplProvider;
    }

    /**
     * Each call constructs a fresh object with new and calls get() on all 41 providers again.
     * Whether those calls return shared or new dependencies depends on the providers themselves.
     */
    @Override
    public Object get() {
        // classId is final, so a given factory instance takes the same branch on every call.
        switch (classId) {
            // Mode 0 reads each field through its generic type, so every value is cast to the
            // matching SearchManager parameter type. A provider that holds a presenter-role object
            // would throw ClassCastException at that argument.
            case 0:
                // Arguments are evaluated left to right, from cyvatixSDKProvider to
                // searchParamsRepositoryV1ImplProvider. If one provider throws, the providers
                // after it are never read and no SearchManager is created.
                return new SearchManager(cyvatixSDKProvider.get(), sharedPreferencesProvider.get(), devSettingsProvider.get(), searchDataRepositoryProvider.get(), searchMetricsRepositoryProvider.get(), filtersRepositoryProvider.get(), initFiltersUseCaseProvider.get(), updateFiltersUseCaseProvider.get(), addFilterPresetUseCaseProvider.get(), clearFilterPresetsUseCaseProvider.get(), searchParamsStorageProvider.get(), subscriptionsUpdateRepositoryProvider.get(), searchStartHandlerProvider.get(), historyRepositoryProvider.get(), jwtHeaderInterceptorProvider.get(), unauthorizedInterceptorProvider.get(), appsflyerHeaderInterceptorProvider.get(), dnsProvider.get(), okHttpErrorInterceptorProvider.get(), commonInterceptorsProvider.get(), commonNetworkInterceptorsProvider.get(), statsPrefsRepositoryProvider.get(), currencyRatesRepositoryProvider.get(), eventBusProvider.get(), searchInfoProvider.get(), searchParamsRepositoryProvider.get(), statsInteractorProvider.get(), searchResultsHandlerProvider.get(), appRouterProvider.get(), ticketBadgeMarkerProvider.get(), badgesInteractorProvider.get(), badgesRepositoryProvider.get(), appBuildInfoProvider.get(), hostsConfigProvider.get(), performanceTrackerProvider.get(), rxSchedulersProvider.get(), searchSourceStoreProvider.get(), abTestRepositoryProvider.get(), getOfferSelectionRuleProvider.get(), firstTicketsStatisticsInteractorProvider.get(), searchParamsRepositoryV1ImplProvider.get());
            // Every nonzero classId lands here, negative ones included, so classId 1 and classId
            // -3 both produce a ResultsPresenter. Each explicit cast below must match what the
            // slot's provider actually returns. For example, the cyvatixSDKProvider slot must
            // return a ResultsRouter, or the first argument throws ClassCastException before any
            // later provider is read.
            default:
                // Providers hold other types in this mode, so they are read through the raw type
                return new ResultsPresenter(
                        (ResultsRouter) ((Provider) cyvatixSDKProvider).get(),
                        (HasSelectedTicketInteractor) ((Provider) sharedPreferencesProvider).get(),
                        (IsSearchDataAvailableInteractor) ((Provider) devSettingsProvider).get(),
                        (ResultsInteractor) ((Provider) searchDataRepositoryProvider).get(),
                        (BrandTicketBuyInfoFactory) ((Provider) searchMetricsRepositoryProvider).get(),
                        (BrandTicketRepository) ((Provider) filtersRepositoryProvider).get(),
                        (AppBuildInfo) ((Provider) initFiltersUseCaseProvider).get(),
                        (CheaperRoutesSuggestionProvider) ((Provider) updateFiltersUseCaseProvider).get(),
                        (BusProvider) ((Provider) addFilterPresetUseCaseProvider).get(),
                        (FiltersStatisticsInteractor) ((Provider) clearFilterPresetsUseCaseProvider).get(),
                        (EmergencyInformerStatisticsInteractor) ((Provider) searchParamsStorageProvider).get(),
                        (MediaBannerRepository) ((Provider) subscriptionsUpdateRepositoryProvider).get(),
                        (PerformanceTracker) ((Provider) searchStartHandlerProvider).get(),
                        (SearchDataRepository) ((Provider) historyRepositoryProvider).get(),
                        (SearchParamsRepository) ((Provider) jwtHeaderInterceptorProvider).get(),
                        (StatisticsTracker) ((Provider) unauthorizedInterceptorProvider).get(),
                        (ResultsDirectTicketsStatistics) ((Provider) appsflyerHeaderInterceptorProvider).get(),
                        (ResultsStatisticsInteractor) ((Provider) dnsProvider).get(),
                        (BuyRepository) ((Provider) okHttpErrorInterceptorProvider).get(),
                        (SubscriptionManageDelegate) ((Provider) commonInterceptorsProvider).get(),
                        (GateScriptsRepository) ((Provider) commonNetworkInterceptorsProvider).get(),
                        (DevSettings) ((Provider) statsPrefsRepositoryProvider).get(),
                        (FeatureFlagsRepository) ((Provider) currencyRatesRepositoryProvider).get(),
                        (SearchingStringBuilder) ((Provider) eventBusProvider).get(),
                        (IsDirectFilterEnabledInteractor) ((Provider) searchInfoProvider).get(),
                        (ResetFiltersInteractor) ((Provider) searchParamsRepositoryProvider).get(),
                        (ResetSortTypeInteractor) ((Provider) statsInteractorProvider).get(),
                        (IsPriceCalendarAvailableInteractor) ((Provider) searchResultsHandlerProvider).get(),
                        (SwapAirportFiltersInteractor) ((Provider) appRouterProvider).get(),
                        (SearchStartInteractor) ((Provider) ticketBadgeMarkerProvider).get(),
                        (EnableDirectFlightsFilterInteractor) ((Provider) badgesInteractorProvider).get(),
                        (EnableSightseeingFilterInteractor) ((Provider) badgesRepositoryProvider).get(),
                        (IsAnyFilterEnabledInteractor) ((Provider) appBuildInfoProvider).get(),
                        (IsDeviceOnlineInteractor) ((Provider) hostsConfigProvider).get(),
                        (DirectFlightsDataInteractor) ((Provider) performanceTrackerProvider).get(),
                        (GetTicketInteractor) ((Provider) rxSchedulersProvider).get(),
                        (GetSelectedTicketInteractor) ((Provider) searchSourceStoreProvider).get(),
                        (TicketInfoStatesInteractor) ((Provider) abTestRepositoryProvider).get(),
                        (GetHotelCitySearchParametersUseCase) ((Provider) getOfferSelectionRuleProvider).get(),
                        (GetLastStartedSearchSignUseCase) ((Provider) firstTicketsStatisticsInteractorProvider).get(),
                        (ObserveConnectivityStatusUseCase) ((Provider) searchParamsRepositoryV1ImplProvider).get());
        }
    }

}
