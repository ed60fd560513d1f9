/*
 * Builds one of twelve different objects through a single Dagger Factory, and an integer id picked
 * at construction decides in get() which constructor runs. The constructor stores eight Provider
 * slots the same way whatever the id. get() later pulls one value from each slot in order, casts
 * each value to the parameter type the chosen constructor expects, and returns a fresh instance.
 * Two static methods fix the id at 10 and 11 and offer typed Provider parameters, while other ids
 * are passed straight to the public constructor. The slot field names fit only id 0, so for every
 * other id the same slot carries an unrelated type.
 */
package ru.cyvatix.search.stats;

import cyvatix.common.currencies.CurrenciesRepository;
import cyvatix.common.priceutils.CurrencyPriceConverter;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.feature.citizenship.domain.usecase.ShouldShowCitizenshipInfoUseCase;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository;
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.repository.InsurancesRepository;
import cyvatix.flights.booking.assisted.services.ServicesPresenter;
import cyvatix.flights.booking.assisted.services.ServicesRouter;
import cyvatix.flights.booking.assisted.services.statistics.ServicesStatistics;
import cyvatix.flights.search.engine.config.SearchConfig;
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase;
import cyvatix.flights.search.filters.domain.GetFiltersOrNullUseCase;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlinesMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportsMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGatesMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketMapper;
import cyvatix.flights.search.results.banner.domain.usecase.GetBannerUseCase;
import cyvatix.flights.search.results.presentation.ResultsViewStateBuilder;
import cyvatix.flights.search.results.presentation.mapper.ResultsViewStateMapper;
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase;
import cyvatix.flights.search.ticket.adapter.v2.data.LegacyTicketDataProvider;
import cyvatix.flights.search.ticket.params.TicketInitialParams;
import cyvatix.flights.search.transferhints.detector.AirportChangingHintDetector;
import cyvatix.flights.search.transferhints.detector.LongTransferHintDetector;
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector;
import cyvatix.flights.search.transferhints.detector.RecheckBaggageHintDetector;
import cyvatix.flights.search.transferhints.detector.ShortTransferHintDetector;
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector;
import cyvatix.flights.search.transferhints.detector.TravelRestrictionsTransferHintDetector;
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector;
import cyvatix.flights.search.transferhints.usecase.GetTransferHintsUseCase;
import cyvatix.profile.auth.api.AuthRouter;
import cyvatix.profile.domain.IsCitizenshipAvailableUseCase;
import cyvatix.profile.home.settings.SettingsRouter;
import cyvatix.profile.home.settings.SettingsViewModel;
import cyvatix.profile.old.screen.settings.SettingsInteractor;
import cyvatix.profile.old.screen.settings.SettingsStatsInteractor;

import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor;
import com.calbelor.ui.screen.hotel.browser.BrowserData;
import com.calbelor.ui.screen.hotel.browser.BrowserInteractor;
import com.calbelor.ui.screen.hotel.browser.BrowserRepository;
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarInteractor;
import com.calbelor.ui.screen.hotel.offers.OffersComponent;
import com.calbelor.ui.screen.hotel.offers.OffersConfirmInitialData;
import com.calbelor.ui.screen.hotel.offers.OffersInteractor;
import com.calbelor.ui.screen.hotel.offers.OffersPresenter;
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.search.list.interactor.ResultsProcessor;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.distance.UnitSystemFormatter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.analytics.StatisticsMapper;
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository;
import ru.cyvatix.hotels.HotelsSearchInteractor;
import ru.cyvatix.repositories.baggage.BaggageInfoRepository;
import ru.cyvatix.repositories.documents.DocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.SearchMetricsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor;
import ru.cyvatix.screen.profile.interactor.ProfileInteractor;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatistics;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor;
import ru.cyvatix.screen.results.ResultsInteractor;
import ru.cyvatix.screen.results.ResultsRouter;
import ru.cyvatix.screen.results.SubscriptionManageDelegate;
import ru.cyvatix.screen.results.SubscriptionManageInteractor;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.statistics.AsAppStatistics;
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData;
import ru.cyvatix.statistics.data.ResultsStatsPersistentData;

/**
 * Implements the raw Factory interface, so get() returns Object and callers must cast the result
 * to the type their id selects. Because the Provider fields are raw too, a provider holding the
 * wrong type for an id is not caught when the factory is wired. It shows up only as a
 * ClassCastException at the first get().
 */
public final class SearchStatistics_Factory implements Factory {
    // Selects which type this shared factory builds in get()
    public final int classId;
    /**
     * First slot, passed as the first constructor argument in every get() branch. Besides
     * DeviceDataProvider for id 0, it carries for example AdditionalBaggageRepository for id 1,
     * TicketInitialParams for id 3, BuildInfo for id 9 and ResultsInteractor for any id without
     * its own case.
     */
    public final Provider deviceDataProvider;
    /**
     * Second slot. It holds StatisticsMapper for id 0, GetSearchResultUseCase for id 2,
     * RxSchedulers for id 6, OffersInteractor for id 8 and BaggageInfoRepository for id 10.
     */
    public final Provider statisticsMapperProvider;
    /**
     * Third slot. It holds StatisticsTracker for id 0, SearchRepository for id 6, HotelAnalytics
     * for id 8, SearchParams for id 9 and AuthRouter for the default branch.
     */
    public final Provider statisticsTrackerProvider;
    /**
     * Fourth slot. It holds SearchMetricsRepository for id 0, BookingParamsRepository for id 1,
     * HotelAnalytics for ids 6 and 7, and ProfileStorage for the default branch.
     */
    public final Provider searchMetricsRepositoryProvider;
    /**
     * Fifth slot. It holds AbTestRepository for id 0, SearchConfig for id 3, UnitSystemFormatter
     * for id 5 and ProfilePreferences for id 9.
     */
    public final Provider abTestRepositoryProvider;
    /**
     * Sixth slot. For id 0 it is a second AbTestRepository, the same type as the fifth slot, so
     * swapping the two providers would compile and run while silently exchanging the repositories.
     * For other ids it holds, for example, ServicesRouter for id 1, RxSchedulers for id 8 and
     * AsRemoteConfigRepository for the default branch.
     */
    public final Provider flagrAbTestRepositoryProvider;
    /**
     * Seventh slot. It holds CurrenciesRepository for id 0, LongTransferHintDetector for id 4,
     * StringProvider for id 7 and DocumentsRepository for id 10.
     */
    public final Provider currenciesRepositoryProvider;
    /**
     * Eighth slot. It holds CurrencyPriceConverter for id 0, GetBannerUseCase for id 2,
     * StringProvider for ids 1, 8 and 9, RxSchedulers for ids 7 and 10, and
     * SubscriptionAvailabilityInteractor for the default branch.
     */
    public final Provider currencyPriceConverterProvider;

    /**
     * Takes the eight slots by position and the id last. Nothing is checked or read here, so a
     * null provider or a mismatched type surfaces only when get() runs. Every branch of the switch
     * below, including default, writes the same eight fields in the same order, so the stored
     * providers never depend on the id; only get() does.
     */
    public SearchStatistics_Factory(Provider provider,
            Provider provider2,
            Provider provider3,
            Provider provider4,
            Provider provider5,
            Provider provider6,
            Provider provider7,
            Provider provider8, int i) {
        // Any int is accepted. get() maps 0 through 10 to their own types and every other value,
        // including 11 and negative numbers, to SubscriptionManageDelegate.
        this.classId = i;
        // Id 0 has no case of its own and takes the default branch. Each branch ends in return
        // after assigning all eight final fields, so every final field is definitely assigned
        // exactly once on each path, as Java requires.
        switch (i) {
            case 1:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 2:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 3:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 4:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 5:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 6:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 7:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 8:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 9:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 10:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            case 11:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
            // Reached by id 0, the id for SearchStatistics, and by any value below 1 or above 11.
            default:
                this.deviceDataProvider = provider;
                this.statisticsMapperProvider = provider2;
                this.statisticsTrackerProvider = provider3;
                this.searchMetricsRepositoryProvider = provider4;
                this.abTestRepositoryProvider = provider5;
                this.flagrAbTestRepositoryProvider = provider6;
                this.currenciesRepositoryProvider = provider7;
                this.currencyPriceConverterProvider = provider8;
                return;
        }
    }

    /**
     * Fixes id 10, so get() builds a BrowserStatisticsInteractor. The typed parameters give
     * compile-time checks that the raw constructor lacks. Their order must match the casts in case
     * 10 of get(), where the first provider is read as AsAppStatistics and the last as
     * RxSchedulers.
     */
    public static SearchStatistics_Factory createBrowserStatisticsInteractorFactory(
            Provider<AsAppStatistics> provider,
            Provider<BaggageInfoRepository> provider2,
            Provider<BrowserStatistics> provider3,
            Provider<BuyStatisticsPersistentData> provider4,
            Provider<ResultsStatsPersistentData> provider5,
            Provider<ProfileStorage> provider6,
            Provider<DocumentsRepository> provider7,
            Provider<RxSchedulers> provider8) {
        // Passes the providers in parameter order. Reordering them here would still compile, since
        // the fields are raw, and would fail only with a ClassCastException inside get().
        return new SearchStatistics_Factory(provider, provider2, provider3, provider4, provider5,
                provider6, provider7, provider8, 10);
    }

    /**
     * Fixes id 11, which has no case in get() and so reaches its default branch. That branch
     * builds a SubscriptionManageDelegate from ResultsInteractor in the first slot through
     * SubscriptionAvailabilityInteractor in the eighth.
     */
    public static SearchStatistics_Factory createSubscriptionManageDelegateFactory(
            Provider<ResultsInteractor> provider,
            Provider<ResultsRouter> provider2,
            Provider<AuthRouter> provider3,
            Provider<ProfileStorage> provider4,
            Provider<SearchParamsRepository> provider5,
            Provider<AsRemoteConfigRepository> provider6,
            Provider<SubscriptionManageInteractor> provider7,
            Provider<SubscriptionAvailabilityInteractor> provider8) {
        // Any id outside 0 to 10 would build the same type; 11 is the value this method uses.
        return new SearchStatistics_Factory(provider, provider2, provider3, provider4, provider5,
                provider6, provider7, provider8, 11);
    }

    /**
     * Each call reads every one of the eight providers once and constructs a new object. Whether
     * the arguments themselves are shared across calls depends on the providers. Java evaluates
     * arguments left to right, so the providers are queried in slot order from first to eighth,
     * which matters if one provider's get() relies on another having run.
     */
    @Override
    public Object get() {
        // The switch uses the id stored at construction. That field is final, so one factory
        // instance always yields the same type.
        switch (classId) {
            // Id 0: the slot names match SearchStatistics' parameters.
            case 0:
                // A mismatch between a slot's actual type and its cast throws ClassCastException
                // here, after the earlier providers in the same argument list have already been
                // queried.
                return new SearchStatistics((DeviceDataProvider) deviceDataProvider.get(), (StatisticsMapper) statisticsMapperProvider.get(),
                        (StatisticsTracker) statisticsTrackerProvider.get(), (SearchMetricsRepository) searchMetricsRepositoryProvider.get(),
                        (AbTestRepository) abTestRepositoryProvider.get(), (AbTestRepository) flagrAbTestRepositoryProvider.get(),
                        (CurrenciesRepository) currenciesRepositoryProvider.get(), (CurrencyPriceConverter) currencyPriceConverterProvider.get());
            // Id 1 builds a ServicesPresenter from five repositories or routers, a statistics
            // object and a StringProvider. The slots named for currencies carry ServicesStatistics
            // and StringProvider in this branch.
            case 1:
                return new ServicesPresenter((AdditionalBaggageRepository) deviceDataProvider.get(),
                        (AdditionalServicesRepository) statisticsMapperProvider.get(),
                        (AssistedBookingInitDataRepository) statisticsTrackerProvider.get(),
                        (BookingParamsRepository) searchMetricsRepositoryProvider.get(),
                        (InsurancesRepository) abTestRepositoryProvider.get(),
                        (ServicesRouter) flagrAbTestRepositoryProvider.get(),
                        (ServicesStatistics) currenciesRepositoryProvider.get(),
                        (StringProvider) currencyPriceConverterProvider.get());
            // Id 2 builds a ResultsViewStateBuilder. Slot position is the only link between a
            // provider and a parameter, so the cast order here must follow the constructor's
            // parameter order exactly.
            case 2:
                return new ResultsViewStateBuilder((ResultsViewStateMapper) deviceDataProvider.get(),
                        (GetSearchResultUseCase) statisticsMapperProvider.get(),
                        (GetFilteredSearchResultUseCase) statisticsTrackerProvider.get(),
                        (GetSearchStatusUseCase) searchMetricsRepositoryProvider.get(),
                        (GetSearchParamsUseCase) abTestRepositoryProvider.get(),
                        (GetFiltersOrNullUseCase) flagrAbTestRepositoryProvider.get(),
                        (GetSortingTypeUseCase) currenciesRepositoryProvider.get(),
                        (GetBannerUseCase) currencyPriceConverterProvider.get());
            // Id 3 takes GetFilteredSearchResultUseCase from the second slot, while id 2 takes it
            // from the third. The same type can therefore sit at different positions in different
            // ids, and providers cannot be assumed to line up across ids.
            case 3:
                return new LegacyTicketDataProvider((TicketInitialParams) deviceDataProvider.get(),
                        (GetFilteredSearchResultUseCase) statisticsMapperProvider.get(),
                        (LegacyTicketMapper) statisticsTrackerProvider.get(),
                        (GetSearchStartParamsUseCase) searchMetricsRepositoryProvider.get(),
                        (SearchConfig) abTestRepositoryProvider.get(),
                        (LegacyAirportsMapper) flagrAbTestRepositoryProvider.get(),
                        (LegacyAirlinesMapper) currenciesRepositoryProvider.get(),
                        (LegacyGatesMapper) currencyPriceConverterProvider.get());
            // Id 4 passes eight hint detectors, one per slot and each a distinct type. A misplaced
            // detector therefore fails at its cast instead of passing silently. The detectors
            // follow the constructor's own order, with LongTransferHintDetector coming seventh.
            case 4:
                return new GetTransferHintsUseCase((AirportChangingHintDetector) deviceDataProvider.get(),
                        (OvernightTransferHintDetector) statisticsMapperProvider.get(),
                        (RecheckBaggageHintDetector) statisticsTrackerProvider.get(),
                        (ShortTransferHintDetector) searchMetricsRepositoryProvider.get(),
                        (SightseeingTransferHintDetector) abTestRepositoryProvider.get(),
                        (VisaRequiredHintDetector) flagrAbTestRepositoryProvider.get(),
                        (LongTransferHintDetector) currenciesRepositoryProvider.get(),
                        (TravelRestrictionsTransferHintDetector) currencyPriceConverterProvider.get());
            // Id 5 builds a SettingsViewModel. Its last two slots are the citizenship use cases,
            // IsCitizenshipAvailableUseCase and then ShouldShowCitizenshipInfoUseCase.
            case 5:
                return new SettingsViewModel((SettingsRouter) deviceDataProvider.get(),
                        (ProfileInteractor) statisticsMapperProvider.get(),
                        (SettingsInteractor) statisticsTrackerProvider.get(),
                        (SettingsStatsInteractor) searchMetricsRepositoryProvider.get(),
                        (UnitSystemFormatter) abTestRepositoryProvider.get(),
                        (HotelsSearchInteractor) flagrAbTestRepositoryProvider.get(),
                        (IsCitizenshipAvailableUseCase) currenciesRepositoryProvider.get(),
                        (ShouldShowCitizenshipInfoUseCase) currencyPriceConverterProvider.get());
            // Id 6 builds a BrowserInteractor, with RxSchedulers in the second slot and
            // BrowserData last. HotelAnalytics and HotelAnalyticsData sit in slots four and five
            // here, while id 8 reads them from slots three and four.
            case 6:
                return new BrowserInteractor((BrowserRepository) deviceDataProvider.get(),
                        (RxSchedulers) statisticsMapperProvider.get(),
                        (SearchRepository) statisticsTrackerProvider.get(),
                        (HotelAnalytics) searchMetricsRepositoryProvider.get(),
                        (HotelAnalyticsData) abTestRepositoryProvider.get(),
                        (HotelAnalyticsInteractor) flagrAbTestRepositoryProvider.get(),
                        (AppBarInteractor) currenciesRepositoryProvider.get(),
                        (BrowserData) currencyPriceConverterProvider.get());
            // Id 7 builds an OffersPresenter, ending with StringProvider in slot seven and
            // RxSchedulers in slot eight. This is the reverse of id 8, which takes RxSchedulers
            // sixth and StringProvider last.
            case 7:
                return new OffersPresenter((OffersComponent) deviceDataProvider.get(),
                        (OffersConfirmInitialData) statisticsMapperProvider.get(),
                        (HotelScreenRouter) statisticsTrackerProvider.get(),
                        (HotelAnalytics) searchMetricsRepositoryProvider.get(),
                        (HotelAnalyticsInteractor) abTestRepositoryProvider.get(),
                        (OffersInteractor) flagrAbTestRepositoryProvider.get(),
                        (StringProvider) currenciesRepositoryProvider.get(),
                        (RxSchedulers) currencyPriceConverterProvider.get());
            // Id 8 builds an OffersFilterInteractor. It shares OffersInteractor with id 7 but
            // reads it from the second slot, where id 7 uses the sixth.
            case 8:
                return new OffersFilterInteractor((FiltersRepository) deviceDataProvider.get(),
                        (OffersInteractor) statisticsMapperProvider.get(),
                        (HotelAnalytics) statisticsTrackerProvider.get(),
                        (HotelAnalyticsData) searchMetricsRepositoryProvider.get(),
                        (HotelOffersRepository) abTestRepositoryProvider.get(),
                        (RxSchedulers) flagrAbTestRepositoryProvider.get(),
                        (HotelScreenInitialData) currenciesRepositoryProvider.get(),
                        (StringProvider) currencyPriceConverterProvider.get());
            // Id 9 builds a ResultsProcessor. SearchParams in the third slot is a model object,
            // and each new ResultsProcessor is built around whatever that provider returns at the
            // moment of the call.
            case 9:
                return new ResultsProcessor((BuildInfo) deviceDataProvider.get(),
                        (DeviceInfo) statisticsMapperProvider.get(),
                        (SearchParams) statisticsTrackerProvider.get(),
                        (FavoritesRepository) searchMetricsRepositoryProvider.get(),
                        (ProfilePreferences) abTestRepositoryProvider.get(),
                        (SearchRepository) flagrAbTestRepositoryProvider.get(),
                        (FiltersRepository) currenciesRepositoryProvider.get(),
                        (StringProvider) currencyPriceConverterProvider.get());
            // Id 10 is the id set by createBrowserStatisticsInteractorFactory, and the casts here
            // follow that method's parameter types one for one.
            case 10:
                return new BrowserStatisticsInteractor((AsAppStatistics) deviceDataProvider.get(),
                        (BaggageInfoRepository) statisticsMapperProvider.get(),
                        (BrowserStatistics) statisticsTrackerProvider.get(),
                        (BuyStatisticsPersistentData) searchMetricsRepositoryProvider.get(),
                        (ResultsStatsPersistentData) abTestRepositoryProvider.get(),
                        (ProfileStorage) flagrAbTestRepositoryProvider.get(),
                        (DocumentsRepository) currenciesRepositoryProvider.get(),
                        (RxSchedulers) currencyPriceConverterProvider.get());
            // Reached for id 11, which is set by createSubscriptionManageDelegateFactory, and for
            // any other id without a case. The casts follow that method's parameter types in
            // order. Another id outside 0 to 10, built with different providers, would fail at the
            // first cast that does not match.
            default:
                return new SubscriptionManageDelegate((ResultsInteractor) deviceDataProvider.get(),
                        (ResultsRouter) statisticsMapperProvider.get(),
                        (AuthRouter) statisticsTrackerProvider.get(),
                        (ProfileStorage) searchMetricsRepositoryProvider.get(),
                        (SearchParamsRepository) abTestRepositoryProvider.get(),
                        (AsRemoteConfigRepository) flagrAbTestRepositoryProvider.get(),
                        (SubscriptionManageInteractor) currenciesRepositoryProvider.get(),
                        (SubscriptionAvailabilityInteractor) currencyPriceConverterProvider.get());
        }
    }
}
