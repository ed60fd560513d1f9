/*
 * Builds one of eighteen different objects for Dagger's injection graph, choosing which by an
 * integer classId fixed at construction. The constructor stores five javax.inject.Provider
 * instances in order. Each get() call asks all five for a value, casts each result to the matching
 * argument type of the chosen constructor, and returns a new instance. The same five slots feed
 * every case, so whoever creates the factory must pass providers whose results fit the constructor
 * picked by classId. The field names fit only the SearchRouter case.
 */
package com.calbelor.ui.screen.search;

import android.app.Application;
import android.content.SharedPreferences;

import cyvatix.common.flagr.settings.domain.usecase.ClearFlags;
import cyvatix.common.flagr.settings.domain.usecase.GetSortedFlagrFlags;
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag;
import cyvatix.common.flagr.settings.domain.usecase.UpdateFlag;
import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsRouter;
import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsViewModel;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.common.priceutils.PassengerPriceCalculator;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.booking.api.BuyApi;
import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggagePresenter;
import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageRouter;
import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageStatistics;
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase;
import cyvatix.flights.search.engine.configuration.internal.domain.ShowSearchFinishedNotificationScopeObserver;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase;
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase;
import cyvatix.flights.search.results.banner.domain.usecase.internal.CreateAdMobBannerUseCase;
import cyvatix.flights.search.ticket.adapter.v2.TicketSearchInfoDataSourceV2Impl;
import cyvatix.flights.search.ticket.params.TicketInitialParams;
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase;
import cyvatix.profile.findticket.domain.usecase.RemoveEventLogUseCase;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;
import cyvatix.profile.findticket.ui.FindTicketRouter;
import cyvatix.profile.findticket.ui.isallchecked.IsAllCheckedViewModel;
import cyvatix.profile.flightsbookinginfo.domain.usecase.GetLastBookingInfoUseCase;
import cyvatix.shared.launch.BuildLaunchIntentUseCase;
import cyvatix.shared.notifications.NotificationUtils;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.api.CalbelorApi;
import com.calbelor.core.filters.Filters;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.deeplink.DeeplinkResolverInteractor;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.filters.distance.DistanceFilterInteractor;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.sharing.SharingRepository;
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.ads.brandticket.BrandTicketReplaceParamsProvider;
import ru.cyvatix.ads.brandticket.BrandTicketUtmParamsProvider;
import ru.cyvatix.api.subscriptions.SubscriptionsService;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository;
import ru.cyvatix.db.CyvatixDbManager;
import ru.cyvatix.repositories.buy.BuyRepository;
import ru.cyvatix.repositories.countries.CountryRepository;
import ru.cyvatix.repositories.documents.DocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor;
import ru.cyvatix.screen.results.viewmodel.builders.TicketsPlaceholdersBuilder;
import ru.cyvatix.screen.results.viewmodel.providers.BadgePlaceholderViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.MetropolisViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.TicketPlaceholderViewModelProvider;
import ru.cyvatix.screen.subscriptionsall.domain.OutdatedSubscriptionsRepository;
import ru.cyvatix.screen.subscriptionsall.domain.modification.RemoveOutdatedModifier;
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionEventsMediator;
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListDirectionsEventsModifier;
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListFlexibleEventsModifier;
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListTicketEventsModifier;
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListUpdateEventsModifier;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.subscriptions.FlexibleSubscriptionsDao;
import ru.cyvatix.subscriptions.SubscriptionsDBHandler;

/**
 * Implements the raw Factory type, so get() hands back a plain Object. Type agreement rests
 * entirely on classId and the provider order matching; nothing here checks them together before
 * get() runs.
 */
public final class SearchRouter_Factory implements Factory {
    /**
     * Selects the constructor in get(): 0 SearchRouter, 1 FlagrSettingsViewModel, 2
     * AdditionalBaggagePresenter, 3 ShowSearchFinishedNotificationScopeObserver, 4
     * CreateAdMobBannerUseCase, 5 TicketSearchInfoDataSourceV2Impl, 6 IsAllCheckedViewModel, 7
     * DeeplinkResolverInteractor, 8 DistanceFilterInteractor, 9 HotelAnalytics, 10
     * SharingInteractor, 11 HotelInfoRepository, 12 BuyRepository, 13 CommonDocumentsInteractor,
     * 14 TicketsPlaceholdersBuilder, 15 MetropolisViewModelProvider, 16
     * OutdatedSubscriptionsRepository. Any other value, negative or above 16, falls through to
     * SubscriptionEventsMediator instead of raising an error.
     */
    public final int classId;
    /**
     * The five provider fields are positional slots named after SearchRouter's constructor
     * arguments. For every other classId they carry unrelated types. For example, with id 12 the
     * first slot must supply a BuyApi and the fourth an CyvatixDbManager.
     */
    public final Provider appRouterProvider;
    /**
     * Second slot, passed as the second constructor argument: DeviceInfo for id 0,
     * AppAnalyticsData for id 9, the Application for id 3 and SubscriptionsService for id 16.
     */
    public final Provider deviceInfoProvider;
    /**
     * Third slot: SearchFeatureExternalNavigator for id 0, UrlShortener for id 7, ProfileStorage
     * for id 13 and SubscriptionsListFlexibleEventsModifier for the fallback case.
     */
    public final Provider externalNavigatorProvider;
    /**
     * Fourth slot: SearchParams for id 0, RxSchedulers for ids 7 and 11. Ids 10 and 15 both expect
     * a PriceFormatter, but id 10 casts to the com.calbelor class and id 15 to the
     * cyvatix.common.priceutils class. Two classes share that simple name, so a provider built for
     * one fails the cast in the other.
     */
    public final Provider searchParamsProvider;
    /**
     * Fifth slot: StringProvider for id 0, SharedPreferences for id 13, SearchPreferences for id 7
     * and RemoveOutdatedModifier for the fallback case.
     */
    public final Provider stringsProvider;

    /**
     * The arguments are positional: provider becomes the first constructor argument of whichever
     * type classId selects, provider2 the second, and so on, with classId last. No validation
     * happens here, so a wrong pairing surfaces only when get() is called.
     */
    public SearchRouter_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int classId) {
        this.classId = classId;
        this.appRouterProvider = provider;
        this.deviceInfoProvider = provider2;
        this.externalNavigatorProvider = provider3;
        this.searchParamsProvider = provider4;
        this.stringsProvider = provider5;
    }

    /**
     * Every call runs a constructor, and the class keeps no cache. Two calls on the same factory
     * therefore return two distinct objects. The five providers are queried left to right, first
     * slot to fifth, because Java evaluates arguments in order. If one throws or its cast fails,
     * the remaining providers are not called and nothing is built.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // Read into a local once, so the whole chain of comparisons tests a single value.
        int id = this.classId;
        // Each "id != k ?" sends a match to the ":" branch paired with it, and the pairs close
        // from the innermost outward. That is why SearchRouter, written last, belongs to id 0, and
        // SubscriptionEventsMediator, written first, is the default. For id 12, the tests for 0
        // through 11 are true and continue inward. Then id != 12 is false, and the paired branch
        // builds BuyRepository from a BuyApi, BrandTicketUtmParamsProvider,
        // BrandTicketReplaceParamsProvider, CyvatixDbManager and DeviceDataProvider. Some types
        // take another type built by this same factory as an argument. HotelInfoRepository (id 11)
        // is the third argument of SharingInteractor (id 10), so an instance from one factory is
        // typically supplied through a provider of another.
        return id != 0 ? id != 1 ? id != 2 ? id != 3 ? id != 4 ? id != 5 ? id != 6 ? id != 7 ? id != 8 ? id != 9 ? id != 10 ? id != 11 ? id != 12 ? id != 13 ? id != 14 ? id != 15 ? id != 16 ? new SubscriptionEventsMediator((SubscriptionsListDirectionsEventsModifier) this.appRouterProvider.get(), (SubscriptionsListTicketEventsModifier) this.deviceInfoProvider.get(), (SubscriptionsListFlexibleEventsModifier) this.externalNavigatorProvider.get(), (SubscriptionsListUpdateEventsModifier) this.searchParamsProvider.get(), (RemoveOutdatedModifier) this.stringsProvider.get()) : new OutdatedSubscriptionsRepository((SubscriptionsDBHandler) this.appRouterProvider.get(), (SubscriptionsService) this.deviceInfoProvider.get(), (DeviceDataProvider) this.externalNavigatorProvider.get(), (FlexibleSubscriptionsDao) this.searchParamsProvider.get(), (RxSchedulers) this.stringsProvider.get()) : new MetropolisViewModelProvider((FiltersRepository) this.appRouterProvider.get(), (SearchDataRepository) this.deviceInfoProvider.get(), (CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase) this.externalNavigatorProvider.get(), (cyvatix.common.priceutils.PriceFormatter) this.searchParamsProvider.get(), (PassengerPriceCalculator) this.stringsProvider.get()) : new TicketsPlaceholdersBuilder((BadgePlaceholderViewModelProvider) this.appRouterProvider.get(), (TicketPlaceholderViewModelProvider) this.deviceInfoProvider.get(), (StringProvider) this.externalNavigatorProvider.get(), (ColorProvider) this.searchParamsProvider.get(), (SearchParamsRepository) this.stringsProvider.get()) : new CommonDocumentsInteractor((CountryRepository) this.appRouterProvider.get(), (DocumentsRepository) this.deviceInfoProvider.get(), (ProfileStorage) this.externalNavigatorProvider.get(), (ProfileDocumentsRepository) this.searchParamsProvider.get(), (SharedPreferences) this.stringsProvider.get()) : new BuyRepository((BuyApi) this.appRouterProvider.get(), (BrandTicketUtmParamsProvider) this.deviceInfoProvider.get(), (BrandTicketReplaceParamsProvider) this.externalNavigatorProvider.get(), (CyvatixDbManager) this.searchParamsProvider.get(), (DeviceDataProvider) this.stringsProvider.get()) : new HotelInfoRepository((HotelOffersRepository) this.appRouterProvider.get(), (SearchRepository) this.deviceInfoProvider.get(), (CalbelorApi) this.externalNavigatorProvider.get(), (RxSchedulers) this.searchParamsProvider.get(), (HlRemoteConfigRepository) this.stringsProvider.get()) : new SharingInteractor((HotelAnalyticsData) this.appRouterProvider.get(), (HotelOffersRepository) this.deviceInfoProvider.get(), (HotelInfoRepository) this.externalNavigatorProvider.get(), (PriceFormatter) this.searchParamsProvider.get(), (SharingRepository) this.stringsProvider.get()) : new HotelAnalytics((HotelAnalyticsData) this.appRouterProvider.get(), (AppAnalyticsData) this.deviceInfoProvider.get(), (SearchAnalyticsData) this.externalNavigatorProvider.get(), (SearchAnalytics) this.searchParamsProvider.get(), (StatisticsTracker) this.stringsProvider.get()) : new DistanceFilterInteractor((Filters) this.appRouterProvider.get(), (SearchRepository) this.deviceInfoProvider.get(), (StringProvider) this.externalNavigatorProvider.get(), (ProfilePreferences) this.searchParamsProvider.get(), (DistanceFormatter) this.stringsProvider.get()) : new DeeplinkResolverInteractor((CalbelorApi) this.appRouterProvider.get(), (BuildInfo) this.deviceInfoProvider.get(), (UrlShortener) this.externalNavigatorProvider.get(), (RxSchedulers) this.searchParamsProvider.get(), (SearchPreferences) this.stringsProvider.get()) : new IsAllCheckedViewModel((GetLastBookingInfoUseCase) this.appRouterProvider.get(), (FindTicketRouter) this.deviceInfoProvider.get(), (AddLoggingEventUseCase) this.externalNavigatorProvider.get(), (RemoveEventLogUseCase) this.searchParamsProvider.get(), (FindTicketStatisticsTracker) this.stringsProvider.get()) : new TicketSearchInfoDataSourceV2Impl((TicketInitialParams) this.appRouterProvider.get(), (GetSearchStartParamsUseCase) this.deviceInfoProvider.get(), (GetSearchStatusUseCase) this.externalNavigatorProvider.get(), (ObserveSearchStatusUseCase) this.searchParamsProvider.get(), (UserIdentificationPrefs) this.stringsProvider.get()) : new CreateAdMobBannerUseCase((AbTestRepository) this.appRouterProvider.get(), (AppBuildInfo) this.deviceInfoProvider.get(), (GetBannerConfigurationUseCase) this.externalNavigatorProvider.get(), (FeatureFlagsRepository) this.searchParamsProvider.get(), (AsRemoteConfigRepository) this.stringsProvider.get()) : new ShowSearchFinishedNotificationScopeObserver((ObserveSearchStatusUseCase) this.appRouterProvider.get(), (Application) this.deviceInfoProvider.get(), (AppPreferences) this.externalNavigatorProvider.get(), (NotificationUtils) this.searchParamsProvider.get(), (BuildLaunchIntentUseCase) this.stringsProvider.get()) : new AdditionalBaggagePresenter((AdditionalBaggageRouter) this.appRouterProvider.get(), (AdditionalBaggageStatistics) this.deviceInfoProvider.get(), (AssistedBookingInitParams) this.externalNavigatorProvider.get(), (AdditionalBaggageRepository) this.searchParamsProvider.get(), (AssistedBookingInitDataRepository) this.stringsProvider.get()) : new FlagrSettingsViewModel((GetSortedFlagrFlags) this.appRouterProvider.get(), (UpdateFlag) this.deviceInfoProvider.get(), (RemoveFlag) this.externalNavigatorProvider.get(), (ClearFlags) this.searchParamsProvider.get(), (FlagrSettingsRouter) this.stringsProvider.get()) : new SearchRouter((AppRouter) this.appRouterProvider.get(), (DeviceInfo) this.deviceInfoProvider.get(), (SearchFeatureExternalNavigator) this.externalNavigatorProvider.get(), (SearchParams) this.searchParamsProvider.get(), (StringProvider) this.stringsProvider.get());
    }
}
