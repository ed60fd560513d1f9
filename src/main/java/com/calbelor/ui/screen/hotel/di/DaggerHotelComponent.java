/*
 * Builds the object graph for the hotel screen from four inputs: a HotelScreenModule, a
 * HotelFeatureDependencies object that supplies app-wide services, the screen's initial data, and
 * an external router. The constructor runs initialize once. It wraps each dependency accessor in a
 * small null-checking Provider adapter and chains factories into providers. Many of those
 * providers are wrapped in DoubleCheck, so they build at most one instance per component. The
 * accessor methods hand out the cached presenter, router, offers repository and sharing delegate.
 * Builders and inner classes create child components for booking confirmation, browser, gallery,
 * map, offers, reviews and the sharing sheet, and these reuse the parent's provider fields.
 */
package com.calbelor.ui.screen.hotel.di;

import android.app.Application;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.profile.ProfileDeepLinkRouter_Factory;
import cyvatix.profile.home.ProfileHomeViewModel_Factory;

import com.google.android.gms.internal.ads.zzbks;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.analytics.search.SearchAnalyticsPreferences_Factory;
import com.calbelor.analytics.search.SearchAnalytics_Factory;
import com.calbelor.api.CalbelorApi;
import com.calbelor.app.di.AppModule_ProvideAppLaunchTrackerFactory;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelExternalRouter;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.deeplink.DeeplinkResolverRouter_Factory;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.HotelScreenModule;
import com.calbelor.ui.screen.hotel.HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory;
import com.calbelor.ui.screen.hotel.HotelScreenModule_ProvideReviewsRepositoryFactory;
import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor;
import com.calbelor.ui.screen.hotel.browser.BrowserComponent;
import com.calbelor.ui.screen.hotel.browser.BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory;
import com.calbelor.ui.screen.hotel.browser.BrowserData;
import com.calbelor.ui.screen.hotel.browser.BrowserInteractor;
import com.calbelor.ui.screen.hotel.browser.BrowserPresenter;
import com.calbelor.ui.screen.hotel.browser.BrowserRepository;
import com.calbelor.ui.screen.hotel.browser.BrowserRepository_Factory;
import com.calbelor.ui.screen.hotel.browser.BrowserRouter;
import com.calbelor.ui.screen.hotel.browser.help.BrowserHelpComponent;
import com.calbelor.ui.screen.hotel.browser.help.BrowserHelpPresenter;
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserComponent;
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserPresenter;
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarInteractor;
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmComponent;
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmInteractor;
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmPresenter;
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator;
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent;
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent_GalleryDataModule_ProvideInitialDataFactory;
import com.calbelor.ui.screen.hotel.gallery.GalleryInitialData;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter_Factory;
import com.calbelor.ui.screen.hotel.main.HotelScreenPresenter;
import com.calbelor.ui.screen.hotel.main.HotelScreenPresenter_Factory;
import com.calbelor.ui.screen.hotel.main.auth.SwitchFavoriteStateAuthProcessor;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenPhaseInteractor;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenPhaseInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarInteractor;
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferInteractor;
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoInteractor;
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor;
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsInteractor;
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsInteractor;
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsInteractor;
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate;
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor;
import com.calbelor.ui.screen.hotel.map.HotelMapComponent;
import com.calbelor.ui.screen.hotel.map.HotelMapComponent_InitialDataModule_InitialDataFactory;
import com.calbelor.ui.screen.hotel.map.HotelMapInteractor;
import com.calbelor.ui.screen.hotel.map.HotelMapInteractor_Factory;
import com.calbelor.ui.screen.hotel.map.HotelMapPresenter;
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresComponent;
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresInteractor;
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresPresenter;
import com.calbelor.ui.screen.hotel.offers.OffersComponent;
import com.calbelor.ui.screen.hotel.offers.OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory;
import com.calbelor.ui.screen.hotel.offers.OffersConfirmInitialData;
import com.calbelor.ui.screen.hotel.offers.OffersInteractor;
import com.calbelor.ui.screen.hotel.offers.OffersPresenter;
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterComponent;
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterInteractor;
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterPresenter;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository;
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository;
import com.calbelor.ui.screen.hotel.repo.HotelSuggestionsRepository;
import com.calbelor.ui.screen.hotel.reviews.ReviewsComponent;
import com.calbelor.ui.screen.hotel.reviews.ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory;
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData;
import com.calbelor.ui.screen.hotel.reviews.ReviewsPresenter;
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsComponent;
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsInteractor;
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsPresenter;
import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorComponent;
import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorPresenter;
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsComponent;
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsPresenter;
import com.calbelor.ui.screen.hotel.sharing.SharingIntents;
import com.calbelor.ui.screen.hotel.sharing.SharingRepository;
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetComponent;
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory;
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetPresenter;
import com.calbelor.ui.screen.map.UserLocationInteractor;
import com.calbelor.ui.screen.map.UserLocationInteractor_Factory;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.calbelor.ui.screen.search.SearchRouter_Factory;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.db.model.FiltersDatabaseModel_Factory;
import ru.cyvatix.di.AppModule_ProvideColorProviderFactory;
import ru.cyvatix.di.AppModule_ProvideContentResolverFactory;
import ru.cyvatix.di.AppModule_ProvideEmailComposerFactory;
import ru.cyvatix.di.AppModule_ProvideFeatureFlagsRepositoryFactory;
import ru.cyvatix.di.AppModule_ProvideRxSchedulersFactory;
import ru.cyvatix.screen.region.domain.usecase.GetCurrentRegionUseCase_Factory;
import ru.cyvatix.screen.results.ResultsRouter_Factory;
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsInteractor_Factory;
import ru.cyvatix.search.SearchDashboard_Factory;
import ru.cyvatix.search.SearchResultsHandler_Factory;
import ru.cyvatix.search.badges.BadgesInteractor_Factory;
import ru.cyvatix.search.stats.SearchStatisticsInteractor_Factory;
import ru.cyvatix.search.stats.SearchStatistics_Factory;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

/**
 * Every provider field is written once, in initialize, and read afterwards by the accessor methods
 * and by the inner child-component classes. The fields hold providers, not instances. Within this
 * class, no dependency instance is requested until some get() call is made.
 */
public final class DaggerHotelComponent implements HotelComponent {
  /**
   * Assigned without DoubleCheck, so this component does not cache a HotelAnalytics for it and
   * each get() goes straight to the factory. It is passed to the router, the favorite interactor,
   * the screen presenter and several child components.
   */
  public Provider<HotelAnalytics> hotelAnalyticsProvider;

  public Provider<HotelFeatureExternalNavigator> externalNavigatorProvider;

  /**
   * Wraps the constructor's initial data argument through InstanceFactory, so get() always returns
   * that same object.
   */
  public Provider<HotelScreenInitialData> initialDataProvider;

  public Provider<FavoritesRepository> favoritesRepositoryProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Cached offers repository shared by many interactors, by hotelOffersRepository() and by the
   * child components. Despite the field name, it is built with the same factory class as
   * provideReviewsRepositoryProvider, but with a different argument list.
   */
  public Provider<HotelOffersRepository> provideHotelOffersRepositoryProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<StringProvider> stringProvider;

  /**
   * One router per hotel component. Every child component's router() method returns this same
   * cached instance.
   */
  public Provider<HotelScreenRouter> hotelScreenRouterProvider;

  public Provider<Application> applicationProvider;

  public Provider<AppAnalytics> appAnalyticsProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<CalbelorApi> calbelorApiProvider;

  public Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Cached hotel info repository. Many segment interactors and the gallery, map and booking
   * children read it, so they all see the same instance.
   */
  public Provider<HotelInfoRepository> hotelInfoRepositoryProvider;

  public Provider<HotelExternalRouter> externalRouterProvider;

  public Provider<CurrencySignFormatter> currencySignFormatterProvider;

  public Provider<DeveloperPreferences> developerPreferencesProvider;

  public Provider<PriceFormatter> priceFormatterProvider;

  public Provider<SharingInteractor> sharingInteractorProvider;

  public Provider<HotelAnalyticsInteractor> hotelAnalyticsInteractorProvider;

  public Provider<BestOfferInteractor> bestOfferInteractorProvider;

  public Provider<FavoriteInteractor> favoriteInteractorProvider;

  public Provider<HotelAmenitiesInteractor> hotelAmenitiesInteractorProvider;

  public Provider<HotelAppBarInteractor> hotelAppBarInteractorProvider;

  public Provider<HotelBannerInteractor> hotelBannerInteractorProvider;

  public Provider<HotelCardInteractor> hotelCardInteractorProvider;

  public Provider<HotelSuggestionsRepository> hotelSuggestionsRepositoryProvider;

  public Provider<SuggestionsInteractor> suggestionsInteractorProvider;

  public Provider<HotelInfoInteractor> hotelInfoInteractorProvider;

  public Provider<HotelLocationInteractor> hotelLocationInteractorProvider;

  public Provider<HotelRatingsRepository> hotelRatingsRepositoryProvider;

  /**
   * Cached reviews repository. It is separate from the offers repository even though both come
   * from the same factory class, and it is shared with the reviews child components.
   */
  public Provider<HotelReviewsRepository> provideReviewsRepositoryProvider;

  public Provider<RoomAmenitiesInteractor> roomAmenitiesInteractorProvider;

  public Provider<SharingRepository> sharingRepositoryProvider;

  public Provider<HotelScreenInteractor> hotelScreenInteractorProvider;

  public Provider<HotelScreenPhaseInteractor> hotelScreenPhaseInteractorProvider;

  public Provider<RatingsInteractor> ratingsInteractorProvider;

  public Provider<ReviewsInteractor> reviewsInteractorProvider;

  /**
   * Cached screen presenter. hotelPresenter() returns the same instance for the whole life of this
   * component.
   */
  public Provider<HotelScreenPresenter> hotelScreenPresenterProvider;

  public Provider<SharingDelegate> sharingDelegateProvider;

  public Provider<OffersInteractor> offersInteractorProvider;

  public Provider<OffersFilterInteractor> offersFilterInteractorProvider;

  public Provider<AbTestRepository> flagrAbTestRepositoryProvider;

  public Provider<DistanceFormatter> distanceFormatterProvider;

  public Provider<LastKnownLocationProvider> lastKnownLocationProvider;

  public Provider<NearestLocationsProvider> nearestLocationsProvider;

  public Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  /**
   * Kept so that methods can call dependency accessors directly, bypassing the adapter providers.
   * hotelScreenAnalytics() and the child components' presenter() methods do this.
   */
  public final HotelFeatureDependencies hotelFeatureDependencies;

  /**
   * A provider of this component itself, so factories that need the component can receive it. It
   * must be assigned before the router provider that consumes it.
   */
  public Provider<HotelComponent> hotelComponentProvider;

  public Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public Provider<SearchAnalyticsData> searchAnalyticsDataProvider;

  public Provider<SearchAnalytics> searchAnalyticsProvider;

  public Provider<StatisticsTracker> statisticsTrackerProvider;

  public Provider<HotelAnalyticsData> provideHotelScreenAnalyticsDataProvider;

  public Provider<SearchProgressBarInteractor> searchProgressBarInteractorProvider;

  public Provider<AuthProcessor> authProcessorProvider;

  public Provider<SwitchFavoriteStateAuthProcessor> switchFavoriteStateAuthProcessorProvider;

  /**
   * A string supplied by the dependencies. It is read again on every get() and only feeds the
   * sharing repository.
   */
  public Provider<String> tokenProvider;

  public Provider<UrlShortener> urlShortenerProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<ColorProvider> colorProvider;

  public Provider<MrButler> mrButlerProvider;

  public Provider<ValueProvider> valueProvider;

  public Provider<LocationProvider> locationProvider;

  /**
   * Returned by initialData() without going through initialDataProvider. Both refer to the same
   * constructor argument.
   */
  public final HotelScreenInitialData initialData;

  /**
   * The form with the builder's access marker as the last argument; callers pass null.
   */
  public DaggerHotelComponent(
      HotelScreenModule hotelScreenModuleParam,
      HotelFeatureDependencies hotelFeatureDependenciesParam,
      HotelScreenInitialData initialDataParam,
      HotelExternalRouter externalRouterParam,
      Void accessMarker) {
    // Delegates to the four-argument constructor. The marker argument is ignored.
    this(hotelScreenModuleParam, hotelFeatureDependenciesParam, initialDataParam, externalRouterParam);
  }

  public DaggerHotelComponent(
      HotelScreenModule hotelScreenModuleParam,
      HotelFeatureDependencies hotelFeatureDependenciesParam,
      HotelScreenInitialData initialDataParam,
      HotelExternalRouter externalRouterParam) {
    // Both final fields are set before initialize runs. initialize reads only its parameters, so
    // these fields serve later calls such as initialData(), hotelScreenAnalytics() and the child
    // components' direct dependency reads.
    this.initialData = initialDataParam;
    this.hotelFeatureDependencies = hotelFeatureDependenciesParam;
    initialize(
        hotelScreenModuleParam,
        hotelFeatureDependenciesParam,
        initialDataParam,
        externalRouterParam);

  }

  /**
   * Builds every provider of the component in one pass. Each factory captures the provider objects
   * it is given at construction, so a field must be assigned before any later statement that
   * passes it on. If a field were passed while still null, the factory would hold null and fail on
   * first get(). The raw Provider casts assign factory results to typed fields without a
   * compile-time check, so a mismatched pairing would only surface as a ClassCastException where
   * the value is used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final HotelScreenModule hotelScreenModuleParam,
      final HotelFeatureDependencies hotelFeatureDependenciesParam,
      final HotelScreenInitialData initialDataParam,
      final HotelExternalRouter externalRouterParam) {
    // Wrapped in DoubleCheck: the first get() asks the module factory once, and every later get()
    // returns that object. For example, the presenter, the router and three reviews presenters all
    // receive one analytics data instance per hotel component.
    this.provideHotelScreenAnalyticsDataProvider =
        DoubleCheck.provider(
            new HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory(hotelScreenModuleParam));
    // This and the next adapters do not cache. Each get() calls the matching
    // HotelFeatureDependencies method again and throws NullPointerException if that method returns
    // null.
    this.appAnalyticsDataProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalyticsData(
            hotelFeatureDependenciesParam);
    this.searchAnalyticsDataProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalyticsData(
            hotelFeatureDependenciesParam);
    this.searchAnalyticsProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalytics(
            hotelFeatureDependenciesParam);
    this.statisticsTrackerProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_statisticsTracker(
            hotelFeatureDependenciesParam);
    // Combines the cached analytics data with four dependency-backed providers. The raw cast lets
    // the factory's result be stored as Provider<HotelAnalytics>. The call is not wrapped in
    // DoubleCheck, so repeated get() calls are not cached here.
    this.hotelAnalyticsProvider =
        (Provider) new SearchRouter_Factory(
            provideHotelScreenAnalyticsDataProvider,
            appAnalyticsDataProvider,
            searchAnalyticsDataProvider,
            searchAnalyticsProvider,
            statisticsTrackerProvider,
            9);
    // The app router and external navigator adapters must exist before the router provider below,
    // which takes both.
    this.appRouterProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appRouter(
            hotelFeatureDependenciesParam);
    this.externalNavigatorProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_externalNavigator(
            hotelFeatureDependenciesParam);
    // InstanceFactory.create rejects null, so a null external router makes construction fail here
    // with NullPointerException. After that, get() returns the same object every time.
    this.externalRouterProvider = InstanceFactory.create(externalRouterParam);
    // Wraps this partly initialized component. That is acceptable because the router factory only
    // stores the provider, and get() is called after construction finishes.
    this.hotelComponentProvider = InstanceFactory.create(this);
    // Same null rule as the external router: a null initial data argument fails here, even though
    // the initialData field was already assigned by the constructor.
    this.initialDataProvider = InstanceFactory.create(initialDataParam);
    this.favoritesRepositoryProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_favoritesRepository(
            hotelFeatureDependenciesParam);
    this.filtersRepositoryProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_filtersRepository(
            hotelFeatureDependenciesParam);
    this.rxSchedulersProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_rxSchedulers(
            hotelFeatureDependenciesParam);
    this.searchRepositoryProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchRepository(
            hotelFeatureDependenciesParam);
    // Needs the module, initial data, favorites, filters, schedulers and search repository
    // providers, all assigned above. Being cached, the first get() from any consumer creates the
    // repository, and every later get() from the presenter, interactors or children returns it.
    this.provideHotelOffersRepositoryProvider =
        DoubleCheck.provider(
            (Provider) new HotelScreenModule_ProvideReviewsRepositoryFactory(
                hotelScreenModuleParam,
                initialDataProvider,
                favoritesRepositoryProvider,
                filtersRepositoryProvider,
                rxSchedulersProvider,
                searchRepositoryProvider,
                1));
    this.profilePreferencesProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_profilePreferences(
            hotelFeatureDependenciesParam);
    this.stringProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_stringProvider(
            hotelFeatureDependenciesParam);
    // The router takes ten providers, including hotelAnalyticsProvider, the external router and
    // navigator, the offers repository and the component itself, so each must already be assigned.
    // Because of DoubleCheck, hotelScreenRouter(), the child components' router() methods and the
    // presenters that take a router all receive one instance.
    this.hotelScreenRouterProvider =
        DoubleCheck.provider(
            (Provider) new SearchDashboard_Factory(
                hotelAnalyticsProvider,
                provideHotelScreenAnalyticsDataProvider,
                appRouterProvider,
                externalNavigatorProvider,
                externalRouterProvider,
                hotelComponentProvider,
                provideHotelOffersRepositoryProvider,
                profilePreferencesProvider,
                rxSchedulersProvider,
                stringProvider,
                6));
    // The application, app analytics, build info and device info adapters below are consumed by
    // the screen presenter, the card and best-offer interactors, and several child components.
    this.applicationProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_application(
            hotelFeatureDependenciesParam);
    this.appAnalyticsProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalytics(
            hotelFeatureDependenciesParam);
    this.buildInfoProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_buildInfo(
            hotelFeatureDependenciesParam);
    this.deviceInfoProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_deviceInfo(
            hotelFeatureDependenciesParam);
    this.calbelorApiProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_calbelorApi(
            hotelFeatureDependenciesParam);
    this.remoteConfigRepositoryProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_remoteConfigRepository(
            hotelFeatureDependenciesParam);
    // Built on top of the cached offers repository, the search repository, the API, schedulers and
    // remote config. It must come after the offers repository and before the many interactors that
    // take it.
    this.hotelInfoRepositoryProvider =
        DoubleCheck.provider(
            new SearchRouter_Factory(
                provideHotelOffersRepositoryProvider,
                searchRepositoryProvider,
                calbelorApiProvider,
                rxSchedulersProvider,
                remoteConfigRepositoryProvider,
                11));
    // Cached analytics interactor. It reads the hotel info repository, so it follows that
    // provider. The screen presenter, browser interactor and offers presenter all share it.
    this.hotelAnalyticsInteractorProvider =
        DoubleCheck.provider(
            (Provider) new SearchDashboard_Factory(
                initialDataProvider,
                provideHotelScreenAnalyticsDataProvider,
                favoritesRepositoryProvider,
                filtersRepositoryProvider,
                hotelInfoRepositoryProvider,
                provideHotelOffersRepositoryProvider,
                remoteConfigRepositoryProvider,
                rxSchedulersProvider,
                searchAnalyticsDataProvider,
                searchRepositoryProvider,
                7));
    this.currencySignFormatterProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_currencySignFormatter(
            hotelFeatureDependenciesParam);
    this.developerPreferencesProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_developerPreferences(
            hotelFeatureDependenciesParam);
    this.priceFormatterProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_priceFormatter(
            hotelFeatureDependenciesParam);
    // Uncached adapter. Its only consumer is the best-offer interactor below.
    this.searchProgressBarInteractorProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchProgressBarInteractor(
            hotelFeatureDependenciesParam);
    this.featureFlagsRepositoryProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_featureFlagsRepository(
            hotelFeatureDependenciesParam);
    // The feature flag and A/B test adapters are placed here because the best-offer interactor
    // just below needs them. The screen presenter reads them later.
    this.flagrAbTestRepositoryProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_flagrAbTestRepository(
            hotelFeatureDependenciesParam);
    // Cached best-offer interactor drawing on fifteen providers, from initial data through the A/B
    // test repository. Every one of them must be assigned above this statement.
    this.bestOfferInteractorProvider =
        DoubleCheck.provider(
            new AllSubscriptionsInteractor_Factory(
                initialDataProvider,
                currencySignFormatterProvider,
                developerPreferencesProvider,
                deviceInfoProvider,
                filtersRepositoryProvider,
                hotelInfoRepositoryProvider,
                provideHotelOffersRepositoryProvider,
                priceFormatterProvider,
                profilePreferencesProvider,
                rxSchedulersProvider,
                searchProgressBarInteractorProvider,
                searchRepositoryProvider,
                stringProvider,
                featureFlagsRepositoryProvider,
                flagrAbTestRepositoryProvider,
                1));
    // Not cached. Its only consumer is the cached screen interactor, so in practice it is
    // requested once, when that interactor is first built.
    this.favoriteInteractorProvider =
        (Provider) new DeeplinkResolverRouter_Factory(
            initialDataProvider,
            favoritesRepositoryProvider,
            hotelAnalyticsProvider,
            provideHotelOffersRepositoryProvider,
            hotelInfoRepositoryProvider,
            rxSchedulersProvider,
            7);
    // Cached amenities interactor whose only input is the hotel info repository.
    this.hotelAmenitiesInteractorProvider =
        DoubleCheck.provider(
            new SearchAnalyticsPreferences_Factory(
                hotelInfoRepositoryProvider,
                2));
    // Cached app bar interactor built from initial data, favorites, the offers repository and
    // schedulers.
    this.hotelAppBarInteractorProvider =
        DoubleCheck.provider(
            (Provider) new BadgesInteractor_Factory(
                initialDataProvider,
                favoritesRepositoryProvider,
                provideHotelOffersRepositoryProvider,
                rxSchedulersProvider,
                4));
    // Cached banner interactor that combines the hotel info repository with remote config.
    this.hotelBannerInteractorProvider =
        DoubleCheck.provider(
            (Provider) new AppModule_ProvideContentResolverFactory(
                hotelInfoRepositoryProvider,
                remoteConfigRepositoryProvider,
                2));
    // Not cached, and read only by the screen interactor, like the favorite interactor above.
    this.hotelCardInteractorProvider =
        (Provider) new DeeplinkResolverRouter_Factory(
            initialDataProvider,
            deviceInfoProvider,
            filtersRepositoryProvider,
            provideHotelOffersRepositoryProvider,
            profilePreferencesProvider,
            hotelInfoRepositoryProvider,
            8);
    // The color adapter is assigned here because its only consumer is the info interactor that
    // follows.
    this.colorProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_colorProvider(
            hotelFeatureDependenciesParam);
    // Cached info interactor using colors, the currency sign formatter, both hotel repositories,
    // profile preferences and strings.
    this.hotelInfoInteractorProvider =
        DoubleCheck.provider(
            new DeeplinkResolverRouter_Factory(
                colorProvider,
                currencySignFormatterProvider,
                provideHotelOffersRepositoryProvider,
                hotelInfoRepositoryProvider,
                profilePreferencesProvider,
                stringProvider,
                9));
    // The distance formatter and both location adapters are assigned just before the location
    // interactor, which is the first to need them. The map child component also reads the distance
    // formatter.
    this.distanceFormatterProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_distanceFormatter(
            hotelFeatureDependenciesParam);
    this.lastKnownLocationProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_lastKnownLocationProvider(
            hotelFeatureDependenciesParam);
    this.nearestLocationsProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_nearestLocationsProvider(
            hotelFeatureDependenciesParam);
    // Cached location interactor. BookingConfirmInteractor also calls get() on it, so booking
    // confirmation shares the screen's instance instead of building its own.
    this.hotelLocationInteractorProvider =
        DoubleCheck.provider(
            new SearchResultsHandler_Factory(
                distanceFormatterProvider,
                filtersRepositoryProvider,
                provideHotelOffersRepositoryProvider,
                hotelInfoRepositoryProvider,
                initialDataProvider,
                lastKnownLocationProvider,
                nearestLocationsProvider,
                profilePreferencesProvider,
                stringProvider,
                3));
    // Cached ratings repository derived from the hotel info repository. The reviews interactor and
    // every reviews child component read this same instance.
    this.hotelRatingsRepositoryProvider =
        DoubleCheck.provider(
            new AppModule_ProvideRxSchedulersFactory(
                hotelInfoRepositoryProvider,
                3));
    // The value adapter must precede the reviews repository, which takes it.
    this.valueProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_valueProvider(
            hotelFeatureDependenciesParam);
    // Uses the same factory class as the offers repository, but with the API, device info, search
    // repository and value provider instead. It is a separate DoubleCheck, so the two repositories
    // never share an instance.
    this.provideReviewsRepositoryProvider =
        DoubleCheck.provider(
            (Provider) new HotelScreenModule_ProvideReviewsRepositoryFactory(
                hotelScreenModuleParam,
                initialDataProvider,
                calbelorApiProvider,
                deviceInfoProvider,
                searchRepositoryProvider,
                valueProvider,
                0));
    // Cached phase interactor whose only input is the hotel info repository.
    this.hotelScreenPhaseInteractorProvider =
        DoubleCheck.provider(
            new HotelScreenPhaseInteractor_Factory(
                hotelInfoRepositoryProvider));
    // Cached ratings interactor, also fed only by the hotel info repository.
    this.ratingsInteractorProvider =
        DoubleCheck.provider(
            new FiltersDatabaseModel_Factory(
                hotelInfoRepositoryProvider,
                3));
    // Cached reviews interactor that combines the ratings repository and the reviews repository,
    // so both must be assigned first.
    this.reviewsInteractorProvider =
        DoubleCheck.provider(
            (Provider) new AppModule_ProvideEmailComposerFactory(
                hotelRatingsRepositoryProvider,
                provideReviewsRepositoryProvider,
                3));
    // Cached room amenities interactor built from the hotel info repository.
    this.roomAmenitiesInteractorProvider =
        DoubleCheck.provider(
            new AppModule_ProvideAppLaunchTrackerFactory(
                hotelInfoRepositoryProvider,
                4));
    // Cached suggestions repository built from initial data, the search repository, the offers
    // repository and the API.
    this.hotelSuggestionsRepositoryProvider =
        DoubleCheck.provider(
            (Provider) new ProfileHomeViewModel_Factory(
                initialDataProvider,
                searchRepositoryProvider,
                provideHotelOffersRepositoryProvider,
                calbelorApiProvider,
                5));
    // Not cached, and consumed only by the screen interactor. It must follow the suggestions
    // repository it takes.
    this.suggestionsInteractorProvider =
        (Provider) new DeeplinkResolverRouter_Factory(
            buildInfoProvider,
            favoritesRepositoryProvider,
            filtersRepositoryProvider,
            provideHotelOffersRepositoryProvider,
            profilePreferencesProvider,
            hotelSuggestionsRepositoryProvider,
            10);
    // Cached screen interactor that aggregates seventeen providers: all of the segment interactors
    // above plus both hotel repositories, the ratings and reviews repositories, and the phase
    // interactor. It has to come after all of them.
    this.hotelScreenInteractorProvider =
        DoubleCheck.provider(
            new HotelScreenInteractor_Factory(
                bestOfferInteractorProvider,
                favoriteInteractorProvider,
                hotelAmenitiesInteractorProvider,
                hotelAppBarInteractorProvider,
                hotelBannerInteractorProvider,
                hotelCardInteractorProvider,
                provideHotelOffersRepositoryProvider,
                hotelInfoInteractorProvider,
                hotelInfoRepositoryProvider,
                hotelLocationInteractorProvider,
                hotelRatingsRepositoryProvider,
                provideReviewsRepositoryProvider,
                hotelScreenPhaseInteractorProvider,
                ratingsInteractorProvider,
                reviewsInteractorProvider,
                roomAmenitiesInteractorProvider,
                suggestionsInteractorProvider));
    // Each get() reads the token again from the dependencies. A null token raises
    // NullPointerException when the sharing repository asks for it.
    this.tokenProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_token(
            hotelFeatureDependenciesParam);
    this.urlShortenerProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_urlShortener(
            hotelFeatureDependenciesParam);
    // Not cached. It combines the token, build info, URL shortener and schedulers, and its only
    // consumer is the cached sharing interactor below.
    this.sharingRepositoryProvider =
        (Provider) new SearchAnalytics_Factory(
            tokenProvider,
            buildInfoProvider,
            urlShortenerProvider,
            rxSchedulersProvider,
            5);
    // Cached sharing interactor. The screen presenter and every browser presenter built from this
    // component share it.
    this.sharingInteractorProvider =
        DoubleCheck.provider(
            new SearchRouter_Factory(
                provideHotelScreenAnalyticsDataProvider,
                provideHotelOffersRepositoryProvider,
                hotelInfoRepositoryProvider,
                priceFormatterProvider,
                sharingRepositoryProvider,
                10));
    this.authProcessorProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_authProcessor(
            hotelFeatureDependenciesParam);
    // Not cached. It pairs the auth processor with the cached screen interactor, so it must come
    // after both. Its only consumer is the screen presenter.
    this.switchFavoriteStateAuthProcessorProvider =
        (Provider) new AppModule_ProvideColorProviderFactory(
            authProcessorProvider,
            hotelScreenInteractorProvider,
            2);
    // Cached screen presenter taking twenty-two providers. hotelAnalyticsProvider appears in both
    // the first and the seventh position. When editing, count positions carefully, because several
    // arguments share a type.
    this.hotelScreenPresenterProvider =
        DoubleCheck.provider(
            new HotelScreenPresenter_Factory(
                hotelAnalyticsProvider,
                applicationProvider,
                appAnalyticsProvider,
                appAnalyticsDataProvider,
                buildInfoProvider,
                deviceInfoProvider,
                hotelAnalyticsProvider,
                provideHotelScreenAnalyticsDataProvider,
                hotelAnalyticsInteractorProvider,
                externalNavigatorProvider,
                provideHotelOffersRepositoryProvider,
                hotelScreenInteractorProvider,
                initialDataProvider,
                profilePreferencesProvider,
                hotelScreenRouterProvider,
                rxSchedulersProvider,
                searchRepositoryProvider,
                sharingInteractorProvider,
                stringProvider,
                switchFavoriteStateAuthProcessorProvider,
                featureFlagsRepositoryProvider,
                flagrAbTestRepositoryProvider));
    // Cached sharing delegate built from schedulers, build info, analytics and the router.
    // sharingDelegate() and the browser child's sharingDelegate() both return this instance.
    this.sharingDelegateProvider =
        DoubleCheck.provider(
            (Provider) new EmailIntentWrapper_Factory(rxSchedulersProvider,
                buildInfoProvider,
                hotelAnalyticsProvider,
                provideHotelScreenAnalyticsDataProvider,
                hotelScreenRouterProvider,
                9));
    // Cached at hotel level rather than inside the offers child. For example, if two offers
    // components are built, each gets its own OffersPresenter, but both see this one offers
    // interactor.
    this.offersInteractorProvider =
        DoubleCheck.provider(
            (Provider) new SearchStatisticsInteractor_Factory(
                developerPreferencesProvider,
                deviceInfoProvider,
                filtersRepositoryProvider,
                provideHotelScreenAnalyticsDataProvider,
                provideHotelOffersRepositoryProvider,
                hotelInfoRepositoryProvider,
                initialDataProvider,
                priceFormatterProvider,
                profilePreferencesProvider,
                rxSchedulersProvider,
                searchRepositoryProvider,
                stringProvider,
                2));
    // Cached filter interactor that wraps the offers interactor above, so it must follow it. Every
    // offers filter presenter of this hotel component receives this same instance.
    this.offersFilterInteractorProvider =
        DoubleCheck.provider(
            new SearchStatistics_Factory(
                filtersRepositoryProvider,
                offersInteractorProvider,
                hotelAnalyticsProvider,
                provideHotelScreenAnalyticsDataProvider,
                provideHotelOffersRepositoryProvider,
                rxSchedulersProvider,
                initialDataProvider,
                stringProvider,
                8));
    // These two adapters are assigned last. They are read only by the map child's user location
    // interactor, and that child can only be built after construction has finished.
    this.mrButlerProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_mrButler(
            hotelFeatureDependenciesParam);
    this.locationProvider =
        new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_locationProvider(
            hotelFeatureDependenciesParam);
  }

  @Override
  public BookingConfirmComponent.Builder bookingConfirmComponentBuilder() {
    // Each call returns a new builder bound to this component. Builders share no state with one
    // another.
    return new BookingConfirmComponentBuilder();
  }

  @Override
  public BrowserComponent.Builder browserComponentBuilder() {
    return new BrowserComponentBuilder();
  }

  @Override
  public GalleryComponent.Builder galleryComponentBuilder() {
    return new GalleryComponentBuilder();
  }

  @Override
  public HotelOffersRepository hotelOffersRepository() {
    // The first call, from here or from any consumer, creates the repository, and later calls
    // return the same object.
    return provideHotelOffersRepositoryProvider.get();
  }

  @Override
  public HotelScreenPresenter hotelPresenter() {
    // The cached presenter, so repeated calls return one instance.
    return hotelScreenPresenterProvider.get();
  }

  /**
   * Builds a new HotelAnalytics on every call without using hotelAnalyticsProvider. It reads the
   * four dependencies directly and throws NullPointerException if any of them returns null; only
   * the analytics data argument is the shared cached object. The browser help and external browser
   * presenters use this path.
   */
  public HotelAnalytics hotelScreenAnalytics() {
    return new HotelAnalytics(
                    provideHotelScreenAnalyticsDataProvider.get(),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.appAnalyticsData()),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.searchAnalyticsData()),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.searchAnalytics()),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.statisticsTracker()));
  }

  @Override
  public HotelScreenRouter hotelScreenRouter() {
    // Returns the cached router shared with every child component's router().
    return hotelScreenRouterProvider.get();
  }

  @Override
  public HotelScreenInitialData initialData() {
    // Returns the constructor argument as stored. It is not null-checked here, but a null value
    // would already have failed construction inside initialize.
    return initialData;
  }

  @Override
  public HotelMapComponent.Builder mapComponentBuilder() {
    // A new map builder per call. Each map component built from it gets its own map-level cached
    // providers.
    return new HotelMapComponentBuilder();
  }

  @Override
  public OffersComponent.Builder offersComponentBuilder() {
    // A new offers builder per call. Each component it builds owns its own presenter but shares
    // the hotel-level offers interactors.
    return new OffersComponentBuilder();
  }

  @Override
  public ReviewsComponent.Builder reviewsComponentBuilder() {
    // A new reviews builder per call. Its components share the hotel-level ratings and reviews
    // repositories.
    return new ReviewsComponentBuilder();
  }

  @Override
  public SharingBottomSheetComponent.Builder sharingBottomSheetComponentBuilder() {
    return new SharingBottomSheetComponentBuilder();
  }

  @Override
  public SharingDelegate sharingDelegate() {
    // The same cached delegate that the browser child component returns.
    return sharingDelegateProvider.get();
  }

  /**
   * The nested static adapters from here on all follow one pattern. Each holds the dependencies
   * object and, on every get(), calls one of its methods and passes the result through
   * checkNotNullFromComponent. Nothing is cached, and a null result becomes a NullPointerException
   * at the point of use rather than at construction.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_authProcessor
      implements Provider<AuthProcessor> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_authProcessor(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public AuthProcessor get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.authProcessor());
    }
  }

  /**
   * The sharing repository is the only consumer of this adapter.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_urlShortener
      implements Provider<UrlShortener> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_urlShortener(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public UrlShortener get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.urlShortener());
    }
  }

  /**
   * Typed Provider<String>. Its only reader is the sharing repository factory.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_token
      implements Provider<String> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_token(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.token());
    }
  }

  /**
   * Read by the reviews repository and by the detailed reviews interactor in the reviews child
   * component.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_valueProvider
      implements Provider<ValueProvider> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_valueProvider(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public ValueProvider get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.valueProvider());
    }
  }

  /**
   * Read only by the map child's user location interactor, together with the adapter that follows.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_locationProvider
      implements Provider<LocationProvider> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_locationProvider(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public LocationProvider get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.locationProvider());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_mrButler
      implements Provider<MrButler> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_mrButler(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public MrButler get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.mrButler());
    }
  }

  /**
   * Only the info interactor receives this adapter.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_colorProvider
      implements Provider<ColorProvider> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_colorProvider(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public ColorProvider get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.colorProvider());
    }
  }

  /**
   * Feeds the router and the browser child's presenter and router. The offers filter and review
   * gate presenters call appRouter() on the dependencies directly instead.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appRouter
      implements Provider<AppRouter> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appRouter(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.appRouter());
    }
  }

  /**
   * Goes, together with the feature flags adapter, to the best-offer interactor and the screen
   * presenter.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_flagrAbTestRepository
      implements Provider<AbTestRepository> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_flagrAbTestRepository(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public AbTestRepository get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.flagrAbTestRepository());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_featureFlagsRepository
      implements Provider<FeatureFlagsRepository> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_featureFlagsRepository(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public FeatureFlagsRepository get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.featureFlagsRepository());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchProgressBarInteractor
      implements Provider<SearchProgressBarInteractor> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchProgressBarInteractor(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public SearchProgressBarInteractor get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.searchProgressBarInteractor());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_nearestLocationsProvider
      implements Provider<NearestLocationsProvider> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_nearestLocationsProvider(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public NearestLocationsProvider get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.nearestLocationsProvider());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_lastKnownLocationProvider
      implements Provider<LastKnownLocationProvider> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_lastKnownLocationProvider(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public LastKnownLocationProvider get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.lastKnownLocationProvider());
    }
  }

  /**
   * Shared by the location interactor and by the map child's interactor and POI scores interactor.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_distanceFormatter
      implements Provider<DistanceFormatter> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_distanceFormatter(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public DistanceFormatter get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.distanceFormatter());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalyticsData
      implements Provider<SearchAnalyticsData> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalyticsData(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public SearchAnalyticsData get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.searchAnalyticsData());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalytics
      implements Provider<SearchAnalytics> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalytics(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public SearchAnalytics get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.searchAnalytics());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_statisticsTracker
      implements Provider<StatisticsTracker> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_statisticsTracker(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public StatisticsTracker get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.statisticsTracker());
    }
  }

  /**
   * Consumed by the router and the screen presenter.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_externalNavigator
      implements Provider<HotelFeatureExternalNavigator> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_externalNavigator(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public HotelFeatureExternalNavigator get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.externalNavigator());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_favoritesRepository
      implements Provider<FavoritesRepository> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_favoritesRepository(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public FavoritesRepository get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.favoritesRepository());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_filtersRepository
      implements Provider<FiltersRepository> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_filtersRepository(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.filtersRepository());
    }
  }

  /**
   * Many providers take this adapter, so every get() returns whatever rxSchedulers() yields at
   * that moment.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_rxSchedulers
      implements Provider<RxSchedulers> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_rxSchedulers(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.rxSchedulers());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchRepository
      implements Provider<SearchRepository> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchRepository(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public SearchRepository get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.searchRepository());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_profilePreferences
      implements Provider<ProfilePreferences> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_profilePreferences(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.profilePreferences());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_stringProvider
      implements Provider<StringProvider> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_stringProvider(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.stringProvider());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalytics
      implements Provider<AppAnalytics> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalytics(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public AppAnalytics get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.appAnalytics());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_application
      implements Provider<Application> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_application(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.application());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_buildInfo
      implements Provider<BuildInfo> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_buildInfo(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public BuildInfo get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.buildInfo());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_deviceInfo
      implements Provider<DeviceInfo> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_deviceInfo(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public DeviceInfo get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.deviceInfo());
    }
  }

  /**
   * Feeds the hotel info, reviews and suggestions repositories, the browser repository and the POI
   * zone selector.
   */
  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_calbelorApi
      implements Provider<CalbelorApi> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_calbelorApi(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public CalbelorApi get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.calbelorApi());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_remoteConfigRepository
      implements Provider<HlRemoteConfigRepository> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_remoteConfigRepository(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public HlRemoteConfigRepository get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.remoteConfigRepository());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_currencySignFormatter
      implements Provider<CurrencySignFormatter> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_currencySignFormatter(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public CurrencySignFormatter get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.currencySignFormatter());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_developerPreferences
      implements Provider<DeveloperPreferences> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_developerPreferences(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public DeveloperPreferences get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.developerPreferences());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_priceFormatter
      implements Provider<PriceFormatter> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_priceFormatter(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public PriceFormatter get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.priceFormatter());
    }
  }

  public static final class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalyticsData
      implements Provider<AppAnalyticsData> {
    public final HotelFeatureDependencies hotelFeatureDependencies;

    public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalyticsData(
        HotelFeatureDependencies hotelFeatureDependencies) {
      this.hotelFeatureDependencies = hotelFeatureDependencies;
    }

    @Override
    public AppAnalyticsData get() {
      return Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.appAnalyticsData());
    }
  }

  /**
   * The setter rejects null right away with NullPointerException. build() throws
   * IllegalStateException if the module was never set, and calling build() twice gives two
   * components over the same module.
   */
  public final class BookingConfirmComponentBuilder
      implements BookingConfirmComponent.Builder {
    public BookingConfirmComponent.BookingConfirmModule bookingConfirmModule;

    @Override
    public BookingConfirmComponentBuilder bookingConfirmModule(
        BookingConfirmComponent.BookingConfirmModule bookingConfirmModuleParam) {
      this.bookingConfirmModule = Preconditions.checkNotNull(bookingConfirmModuleParam);
      return this;
    }

    @Override
    public BookingConfirmComponentImpl build() {
      Preconditions.checkBuilderRequirement(bookingConfirmModule, BookingConfirmComponent.BookingConfirmModule.class);
      return new BookingConfirmComponentImpl(bookingConfirmModule);
    }
  }

  /**
   * Holds only its module and creates no providers, so each presenter() call constructs a new
   * interactor and a new presenter.
   */
  public final class BookingConfirmComponentImpl implements BookingConfirmComponent {
    public final BookingConfirmComponent.BookingConfirmModule bookingConfirmModule;

    public BookingConfirmComponentImpl(
        BookingConfirmComponent.BookingConfirmModule bookingConfirmModuleParam) {
      this.bookingConfirmModule = bookingConfirmModuleParam;

    }

    /**
     * Called once per presenter() call. The module's booking confirm data is null-checked with
     * checkNotNullFromProvides, and the dependencies are read directly. The location, info and
     * offers collaborators come from the hotel component's cached providers, so the interactor is
     * new but these are shared with the main screen.
     */
    private BookingConfirmInteractor bookingConfirmInteractor() {
      return new BookingConfirmInteractor(
                    Preconditions.checkNotNullFromProvides(bookingConfirmModule.bookingConfirmData),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.buildInfo()),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.developerPreferences()),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.deviceInfo()),
                    hotelInfoRepositoryProvider.get(),
                    hotelLocationInteractorProvider.get(),
                    provideHotelOffersRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.priceFormatter()),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.profilePreferences()),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.stringProvider()));
    }

    @Override
    public BookingConfirmPresenter presenter() {
      // Reads the module's booking confirm data again. That is the same field that
      // bookingConfirmInteractor() reads, so the presenter and its interactor receive the same
      // object.
      return new BookingConfirmPresenter(
                    Preconditions.checkNotNullFromProvides(bookingConfirmModule.bookingConfirmData),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.application()),
                    provideHotelOffersRepositoryProvider.get(),
                    bookingConfirmInteractor(),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.priceFormatter()),
                    hotelScreenRouterProvider.get(),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.rxSchedulers()),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.searchRepository()));
    }

    @Override
    public HotelScreenRouter router() {
      // The hotel component's cached router, not a router specific to booking.
      return hotelScreenRouterProvider.get();
    }
  }

  /**
   * Same contract as the other builders: a null module is rejected in the setter, and an unset
   * module is rejected in build().
   */
  public final class BrowserComponentBuilder implements BrowserComponent.Builder {
    public BrowserComponent.BrowserDataModule browserDataModule;

    @Override
    public BrowserComponentBuilder browserDataModule(
        BrowserComponent.BrowserDataModule browserDataModuleParam) {
      this.browserDataModule = Preconditions.checkNotNull(browserDataModuleParam);
      return this;
    }

    @Override
    public BrowserComponentImpl build() {
      Preconditions.checkBuilderRequirement(browserDataModule, BrowserComponent.BrowserDataModule.class);
      return new BrowserComponentImpl(browserDataModule);
    }
  }

  /**
   * Owns browser-level providers. Those wrapped in DoubleCheck live as long as this browser
   * component and are not shared with another browser component.
   */
  public final class BrowserComponentImpl implements BrowserComponent {
    public Provider<BrowserData> provideBrowserDataProvider;

    public Provider<BrowserRepository> browserRepositoryProvider;

    public Provider<AppBarInteractor> appBarInteractorProvider;

    public Provider<BrowserInteractor> browserInteractorProvider;

    public Provider<BrowserComponent> browserComponentProvider;

    public Provider<BrowserPresenter> browserPresenterProvider;

    public Provider<BrowserRouter> browserRouterProvider;

    /**
     * The module is not stored as a field. It is only captured by the browser data factory in
     * initialize.
     */
    public BrowserComponentImpl(BrowserComponent.BrowserDataModule browserDataModuleParam) {

      initialize(browserDataModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BrowserComponent.BrowserDataModule browserDataModuleParam) {
      // Assigned first because both the presenter and the router factories take this provider.
      this.browserComponentProvider = InstanceFactory.create(this);
      // Not cached at this level. Each get() asks the module factory again, and the repository,
      // app bar interactor, browser interactor, presenter and router all read it.
      this.provideBrowserDataProvider =
          new BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory(browserDataModuleParam);
      // Cached per browser component. The browser interactor and every external browser presenter
      // of this component share it.
      this.browserRepositoryProvider =
          DoubleCheck.provider(
              new BrowserRepository_Factory(
                  calbelorApiProvider,
                  initialDataProvider,
                  provideBrowserDataProvider,
                  searchRepositoryProvider,
                  0));
      // Not cached. Its only consumer is the cached browser interactor, so it is requested when
      // that interactor is first built.
      this.appBarInteractorProvider = (Provider) new GetCurrentRegionUseCase_Factory(provideBrowserDataProvider, 3);
      // Mixes browser-level providers with the hotel component's schedulers, search repository,
      // analytics and analytics interactor.
      this.browserInteractorProvider =
          DoubleCheck.provider(
              new SearchStatistics_Factory(
                  browserRepositoryProvider,
                  rxSchedulersProvider,
                  searchRepositoryProvider,
                  hotelAnalyticsProvider,
                  provideHotelScreenAnalyticsDataProvider,
                  hotelAnalyticsInteractorProvider,
                  appBarInteractorProvider,
                  provideBrowserDataProvider,
                  6));
      // Cached browser presenter. It takes the parent's cached router and sharing interactor, so
      // it shares them with the main screen.
      this.browserPresenterProvider =
          DoubleCheck.provider(
              (Provider) new ResultsRouter_Factory(
                  browserComponentProvider,
                  appRouterProvider,
                  buildInfoProvider,
                  provideBrowserDataProvider,
                  browserInteractorProvider,
                  hotelAnalyticsProvider,
                  provideHotelScreenAnalyticsDataProvider,
                  hotelScreenRouterProvider,
                  rxSchedulersProvider,
                  sharingInteractorProvider,
                  stringProvider,
                  1));
      // Cached per browser component. router(), the help presenter and the external browser
      // presenter all receive this instance.
      this.browserRouterProvider = DoubleCheck.provider((Provider) new ProfileDeepLinkRouter_Factory(browserComponentProvider, appRouterProvider, 2));
    }

    @Override
    public BrowserHelpComponent browserHelpComponent() {
      // Returns a new stateless child on each call. Only its presenter() does any work.
      return new BrowserHelpComponentImpl();
    }

    @Override
    public ExternalBrowserComponent externalBrowserComponent() {
      return new ExternalBrowserComponentImpl();
    }

    @Override
    public BrowserPresenter presenter() {
      // Returns the same cached presenter on each call for this browser component.
      return browserPresenterProvider.get();
    }

    @Override
    public BrowserRouter router() {
      return browserRouterProvider.get();
    }

    @Override
    public SharingDelegate sharingDelegate() {
      // Delegates to the hotel component's cached sharing delegate, not to a browser-specific one.
      return sharingDelegateProvider.get();
    }

    public final class BrowserHelpComponentImpl implements BrowserHelpComponent {
      @Override
      public BrowserHelpPresenter presenter() {
        // Builds a new presenter each call. hotelScreenAnalytics() creates a fresh HotelAnalytics,
        // while the browser router and the analytics data are cached instances. The feedback email
        // composer is read directly from the dependencies, with the same null check.
        return new BrowserHelpPresenter(
                      browserRouterProvider.get(),
                      hotelScreenAnalytics(),
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.buildInfo()),
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.stringProvider()),
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.feedbackEmailComposer()),
                      provideHotelScreenAnalyticsDataProvider.get());
      }
    }

    public final class ExternalBrowserComponentImpl implements ExternalBrowserComponent {
      @Override
      public ExternalBrowserPresenter presenter() {
        // Also builds a new presenter each call. It gets a fresh HotelAnalytics but the browser
        // component's cached repository and router.
        return new ExternalBrowserPresenter(
                      DaggerHotelComponent.this.hotelScreenAnalytics(),
                      browserRepositoryProvider.get(),
                      browserRouterProvider.get(),
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.rxSchedulers()));
      }
    }
  }

  /**
   * Stores the module after a null check. build() throws IllegalStateException if it was never
   * supplied.
   */
  public final class GalleryComponentBuilder implements GalleryComponent.Builder {
    public GalleryComponent.GalleryDataModule galleryDataModule;

    @Override
    public GalleryComponentBuilder galleryDataModule(
        GalleryComponent.GalleryDataModule galleryDataModuleParam) {
      this.galleryDataModule = Preconditions.checkNotNull(galleryDataModuleParam);
      return this;
    }

    @Override
    public GalleryComponentImpl build() {
      Preconditions.checkBuilderRequirement(galleryDataModule, GalleryComponent.GalleryDataModule.class);
      return new GalleryComponentImpl(galleryDataModule);
    }
  }

  public final class GalleryComponentImpl implements GalleryComponent {
    public Provider<GalleryInitialData> provideInitialDataProvider;

    public Provider<GalleryPresenter> galleryPresenterProvider;

    public GalleryComponentImpl(GalleryComponent.GalleryDataModule galleryDataModuleParam) {

      initialize(galleryDataModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GalleryComponent.GalleryDataModule galleryDataModuleParam) {
      this.provideInitialDataProvider =
          new GalleryComponent_GalleryDataModule_ProvideInitialDataFactory(galleryDataModuleParam);
      this.galleryPresenterProvider =
          DoubleCheck.provider(
              new GalleryPresenter_Factory(
                  provideInitialDataProvider,
                  stringProvider,
                  hotelInfoRepositoryProvider,
                  rxSchedulersProvider,
                  0));
    }

  }

  /**
   * Same null and unset-module rules as the other builders.
   */
  public final class HotelMapComponentBuilder implements HotelMapComponent.Builder {
    public HotelMapComponent.InitialDataModule initialDataModule;

    @Override
    public HotelMapComponentBuilder initialDataModule(
        HotelMapComponent.InitialDataModule initialDataModuleParam) {
      this.initialDataModule = Preconditions.checkNotNull(initialDataModuleParam);
      return this;
    }

    @Override
    public HotelMapComponentImpl build() {
      Preconditions.checkBuilderRequirement(initialDataModule, HotelMapComponent.InitialDataModule.class);
      // A new zzbks instance is created on every build() and passed to the map component as its
      // first argument. Inside the component it reaches only the POI zone selector factory.
      return new HotelMapComponentImpl(new zzbks(),initialDataModule);
    }
  }

  /**
   * Map-level providers wrapped in DoubleCheck live as long as this map component. Its POI scores
   * children share them.
   */
  public final class HotelMapComponentImpl implements HotelMapComponent {
    public Provider<PoiZoneSelectorInteractor> providePoiZoneSelectorInteractorProvider;

    public Provider<PoiScoresInteractor> poiScoresInteractorProvider;

    /**
     * This field shadows the hotel component's field of the same name. Inside this class the bare
     * name means the map's initial data, and the hotel's must be written
     * DaggerHotelComponent.this.initialDataProvider.
     */
    public Provider<HotelMapComponent.InitialData> initialDataProvider;

    public Provider<HotelMapComponent> hotelMapComponentProvider;

    public Provider<UserLocationInteractor> userLocationInteractorProvider;

    public Provider<HotelMapInteractor> hotelMapInteractorProvider;

    public Provider<HotelMapPresenter> hotelMapPresenterProvider;

    public final HotelMapComponent.InitialDataModule initialDataModule;

    public HotelMapComponentImpl(zzbks appModuleParam,
        HotelMapComponent.InitialDataModule initialDataModuleParam) {
      // Stored so that initialData() can read the module's field directly.
      this.initialDataModule = initialDataModuleParam;
      initialize(appModuleParam,initialDataModuleParam);

    }

    /**
     * The order matters. The POI zone selector and initial data must exist before the map
     * interactor, and both the map interactor and the component provider must exist before the
     * presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(zzbks appModuleParam,
        final HotelMapComponent.InitialDataModule initialDataModuleParam) {
      // Cached POI zone selector built from the zzbks argument, the API, the offers repository and
      // strings. poiZoneSelectorInteractor() and the map interactor share it.
      this.providePoiZoneSelectorInteractorProvider =
          DoubleCheck.provider(
              (Provider) new AppModule_ProvideFeatureFlagsRepositoryFactory(
                  appModuleParam,
                  calbelorApiProvider,
                  provideHotelOffersRepositoryProvider,
                  stringProvider));
      // Not cached. Its only reader is the cached map presenter, so in practice it is built once
      // per map component.
      this.userLocationInteractorProvider =
          (Provider) new UserLocationInteractor_Factory(
              mrButlerProvider,
              locationProvider,
              0);
      this.initialDataProvider =
          new HotelMapComponent_InitialDataModule_InitialDataFactory(initialDataModuleParam);
      // Receives both initial data providers: the map's own one first, then the hotel component's,
      // written with the explicit outer qualifier.
      this.hotelMapInteractorProvider =
          DoubleCheck.provider(
              new HotelMapInteractor_Factory(
                  initialDataProvider,
                  DaggerHotelComponent.this.initialDataProvider,
                  distanceFormatterProvider,
                  filtersRepositoryProvider,
                  provideHotelOffersRepositoryProvider,
                  hotelInfoRepositoryProvider,
                  providePoiZoneSelectorInteractorProvider,
                  profilePreferencesProvider,
                  stringProvider));
      // Must precede the presenter provider, which takes this component.
      this.hotelMapComponentProvider = InstanceFactory.create(this);
      // Cached map presenter combining the hotel router, build info, user location, the map
      // interactor, schedulers and this component.
      this.hotelMapPresenterProvider =
          DoubleCheck.provider(
              new DeeplinkResolverRouter_Factory(
                  hotelScreenRouterProvider,
                  buildInfoProvider,
                  userLocationInteractorProvider,
                  hotelMapInteractorProvider,
                  rxSchedulersProvider,
                  hotelMapComponentProvider,
                  11));
      // Cached per map component and assigned last, because it is read only by POI scores
      // presenters, which are created after construction.
      this.poiScoresInteractorProvider =
          DoubleCheck.provider(
              (Provider) new EmailIntentWrapper_Factory(distanceFormatterProvider,
                  provideHotelOffersRepositoryProvider,
                  hotelInfoRepositoryProvider,
                  profilePreferencesProvider,
                  stringProvider,
                  10));
    }

    @Override
    public HotelMapComponent.InitialData initialData() {
      // Reads the module field directly rather than through initialDataProvider, and throws
      // NullPointerException if that field is null.
      return Preconditions.checkNotNullFromProvides(initialDataModule.initialData);
    }

    @Override
    public PoiScoresComponent.Builder poiScoresComponentBuilder() {
      return new PoiScoresComponentBuilder();
    }

    @Override
    public PoiZoneSelectorInteractor poiZoneSelectorInteractor() {
      // Returns the same cached instance that the map interactor received.
      return providePoiZoneSelectorInteractorProvider.get();
    }

    @Override
    public HotelMapPresenter presenter() {
      return hotelMapPresenterProvider.get();
    }

    @Override
    public HotelScreenRouter router() {
      // The hotel component's shared router.
      return hotelScreenRouterProvider.get();
    }

    /**
     * Needs no module, so build() has no requirement to check and always returns a new component.
     */
    public final class PoiScoresComponentBuilder implements PoiScoresComponent.Builder {
      @Override
      public PoiScoresComponentImpl build() {
        return new PoiScoresComponentImpl();
      }
    }

    public final class PoiScoresComponentImpl implements PoiScoresComponent {
      @Override
      public PoiScoresPresenter presenter() {
        // Each call creates a new presenter, but the POI scores interactor and map interactor are
        // the enclosing map component's cached instances.
        return new PoiScoresPresenter(
                      poiScoresInteractorProvider.get(),
                      hotelMapInteractorProvider.get(),
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.rxSchedulers()),
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.stringProvider()));
      }
    }
  }

  /**
   * Rejects a null module in the setter and an unset one in build().
   */
  public final class OffersComponentBuilder implements OffersComponent.Builder {
    public OffersComponent.OffersConfirmModule offersConfirmModule;

    @Override
    public OffersComponentBuilder offersConfirmModule(
        OffersComponent.OffersConfirmModule offersConfirmModuleParam) {
      this.offersConfirmModule = Preconditions.checkNotNull(offersConfirmModuleParam);
      return this;
    }

    @Override
    public OffersComponentImpl build() {
      Preconditions.checkBuilderRequirement(offersConfirmModule, OffersComponent.OffersConfirmModule.class);
      return new OffersComponentImpl(offersConfirmModule);
    }
  }

  /**
   * Only the offers presenter is cached here. The offers and filter interactors come from the
   * hotel component.
   */
  public final class OffersComponentImpl implements OffersComponent {
    public Provider<OffersComponent> offersComponentProvider;

    public Provider<OffersConfirmInitialData> provideBookingConfirmDataProvider;

    public Provider<OffersPresenter> offersPresenterProvider;

    public OffersComponentImpl(OffersComponent.OffersConfirmModule offersConfirmModuleParam) {

      initialize(offersConfirmModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OffersComponent.OffersConfirmModule offersConfirmModuleParam) {
      // Assigned before the presenter provider, which takes this component.
      this.offersComponentProvider = InstanceFactory.create(this);
      // Not cached. The presenter provider reads it only once, because the presenter itself is
      // cached.
      this.provideBookingConfirmDataProvider =
          new OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory(
              offersConfirmModuleParam);
      // Cached per offers component. It shares the hotel component's router, analytics, analytics
      // interactor and offers interactor.
      this.offersPresenterProvider =
          DoubleCheck.provider(
              new SearchStatistics_Factory(
                  offersComponentProvider,
                  provideBookingConfirmDataProvider,
                  hotelScreenRouterProvider,
                  hotelAnalyticsProvider,
                  hotelAnalyticsInteractorProvider,
                  offersInteractorProvider,
                  stringProvider,
                  rxSchedulersProvider,
                  7));
    }

    @Override
    public OffersFilterComponent offersFiltersComponent() {
      // Returns a new stateless child on each call.
      return new OffersFilterComponentImpl();
    }

    @Override
    public OffersPresenter presenter() {
      return offersPresenterProvider.get();
    }

    @Override
    public HotelScreenRouter router() {
      // The shared hotel router.
      return hotelScreenRouterProvider.get();
    }

    public final class OffersFilterComponentImpl implements OffersFilterComponent {
      @Override
      public OffersFilterPresenter presenter() {
        // Each call builds a new presenter. All of them, across every offers component of this
        // hotel component, get the one cached filter interactor. The app router and schedulers are
        // read directly from the dependencies.
        return new OffersFilterPresenter(
                      offersFilterInteractorProvider.get(),
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.appRouter()),
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.rxSchedulers()));
      }
    }
  }

  /**
   * Stores the module after a null check. build() rejects a module that was never set.
   */
  public final class ReviewsComponentBuilder implements ReviewsComponent.Builder {
    public ReviewsComponent.ReviewsDataModule reviewsDataModule;

    @Override
    public ReviewsComponentBuilder reviewsDataModule(
        ReviewsComponent.ReviewsDataModule reviewsDataModuleParam) {
      this.reviewsDataModule = Preconditions.checkNotNull(reviewsDataModuleParam);
      return this;
    }

    @Override
    public ReviewsComponentImpl build() {
      Preconditions.checkBuilderRequirement(reviewsDataModule, ReviewsComponent.ReviewsDataModule.class);
      return new ReviewsComponentImpl(reviewsDataModule);
    }
  }

  /**
   * Keeps the module because presenter() and the summarized child pass it to the static
   * provideInitialData call.
   */
  public final class ReviewsComponentImpl implements ReviewsComponent {
    public final ReviewsComponent.ReviewsDataModule reviewsDataModule;

    public Provider<ReviewsInitialData> provideInitialDataProvider;

    public Provider<DetailedReviewsInteractor> detailedReviewsInteractorProvider;

    public ReviewsComponentImpl(ReviewsComponent.ReviewsDataModule reviewsDataModuleParam) {
      this.reviewsDataModule = reviewsDataModuleParam;
      initialize(reviewsDataModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReviewsComponent.ReviewsDataModule reviewsDataModuleParam) {
      // Its only reader is the detailed reviews interactor. The presenters call the static
      // provideInitialData method on the module instead.
      this.provideInitialDataProvider =
          new ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory(
              reviewsDataModuleParam);
      // Cached per reviews component. DetailedReviewsPresenter and ReviewGateSelectorPresenter of
      // the same reviews component receive one instance.
      this.detailedReviewsInteractorProvider =
          DoubleCheck.provider(
              (Provider) new EmailIntentWrapper_Factory(valueProvider,
                  provideInitialDataProvider,
                  hotelRatingsRepositoryProvider,
                  provideReviewsRepositoryProvider,
                  deviceInfoProvider,
                  11));
    }

    @Override
    public DetailedReviewsComponent detailedReviewsComponent() {
      // A new detailed child each call. It still shares the reviews component's cached detailed
      // interactor.
      return new DetailedReviewsComponentImpl();
    }

    @Override
    public ReviewsPresenter presenter() {
      // A new presenter per call. The ratings repository, reviews repository and analytics data
      // are the hotel component's cached instances.
      return new ReviewsPresenter(
                    ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory.provideInitialData(reviewsDataModule),
                    hotelRatingsRepositoryProvider.get(),
                    provideReviewsRepositoryProvider.get(),
                    provideHotelScreenAnalyticsDataProvider.get(),
                    Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.rxSchedulers()));
    }

    @Override
    public HotelScreenRouter router() {
      // The shared hotel router.
      return hotelScreenRouterProvider.get();
    }

    @Override
    public SummarizedReviewsComponent summarizedReviewsComponent() {
      return new SummarizedReviewsComponentImpl();
    }

    public final class SummarizedReviewsComponentImpl implements SummarizedReviewsComponent {
      @Override
      public SummarizedReviewsPresenter presenter() {
        // Qualifies the module with ReviewsComponentImpl.this to reach the enclosing reviews
        // component's field. A new presenter is created each call with the hotel-level ratings
        // repository.
        return new SummarizedReviewsPresenter(
                      ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory.provideInitialData(ReviewsComponentImpl.this.reviewsDataModule),
                      hotelRatingsRepositoryProvider.get(),
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.rxSchedulers()));
      }
    }

    public final class DetailedReviewsComponentImpl implements DetailedReviewsComponent {
      @Override
      public ReviewGateSelectorComponent.Builder gateSelectorComponentBuilder() {
        return new ReviewGateSelectorComponentBuilder();
      }

      @Override
      public DetailedReviewsPresenter presenter() {
        // Passes this detailed-reviews component itself as the second argument, so the presenter
        // holds an object through which gateSelectorComponentBuilder() is reachable.
        return new DetailedReviewsPresenter(
                      Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.rxSchedulers()),
                      this,
                      detailedReviewsInteractorProvider.get(),
                      hotelScreenRouterProvider.get(),
                      provideHotelScreenAnalyticsDataProvider.get());
      }

      /**
       * Requires the data module. A null argument fails in the setter, and a missing one fails in
       * build() with IllegalStateException.
       */
      public final class ReviewGateSelectorComponentBuilder
          implements ReviewGateSelectorComponent.Builder {
        public ReviewGateSelectorComponent.DataModule dataModule;

        @Override
        public ReviewGateSelectorComponentBuilder dataModule(
            ReviewGateSelectorComponent.DataModule dataModuleParam) {
          this.dataModule = Preconditions.checkNotNull(dataModuleParam);
          return this;
        }

        @Override
        public ReviewGateSelectorComponentI build() {
          Preconditions.checkBuilderRequirement(dataModule, ReviewGateSelectorComponent.DataModule.class);
          // Each build() returns a new component over the same module object.
          return new ReviewGateSelectorComponentI(dataModule);
        }
      }

      public final class ReviewGateSelectorComponentI implements ReviewGateSelectorComponent {
        public final ReviewGateSelectorComponent.DataModule dataModule;

        public ReviewGateSelectorComponentI(ReviewGateSelectorComponent.DataModule dataModuleParam) {
          this.dataModule = dataModuleParam;

        }

        @Override
        public ReviewGateSelectorPresenter presenter() {
          // A new presenter per call. A null initialData field on the module throws
          // NullPointerException, and the detailed interactor is the reviews component's cached
          // instance.
          return new ReviewGateSelectorPresenter(
                        Preconditions.checkNotNullFromProvides(dataModule.initialData),
                        Preconditions.checkNotNullFromComponent(hotelFeatureDependencies.appRouter()),
                        detailedReviewsInteractorProvider.get());
        }
      }
    }
  }

  /**
   * The setter null-checks its argument before storing it. Calling it again replaces the earlier
   * module.
   */
  public final class SharingBottomSheetComponentBuilder
      implements SharingBottomSheetComponent.Builder {
    public SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModule;

    @Override
    public SharingBottomSheetComponentBuilder sharingIntentsModule(
        SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModuleParam) {
      this.sharingIntentsModule = Preconditions.checkNotNull(sharingIntentsModuleParam);
      return this;
    }

    @Override
    public SharingBottomSheetComponentImpl build() {
      // Throws IllegalStateException if sharingIntentsModule was never set.
      Preconditions.checkBuilderRequirement(sharingIntentsModule, SharingBottomSheetComponent.SharingIntentsModule.class);
      return new SharingBottomSheetComponentImpl(sharingIntentsModule);
    }
  }

  public final class SharingBottomSheetComponentImpl implements SharingBottomSheetComponent {
    /**
     * Not cached. The presenter provider below reads it only once, when the cached presenter is
     * created.
     */
    public Provider<SharingIntents> provideIntentsProvider;

    public Provider<SharingBottomSheetPresenter> sharingBottomSheetPresenterProvider;

    public SharingBottomSheetComponentImpl(
        SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModuleParam) {

      // The module is not kept as a field. Only the intents factory captures it.
      initialize(sharingIntentsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModuleParam) {
      this.provideIntentsProvider =
          new SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory(
              sharingIntentsModuleParam);
      // Cached presenter per sheet component. It combines the application, the hotel router, the
      // sheet's intents, analytics data, analytics and strings.
      this.sharingBottomSheetPresenterProvider =
          DoubleCheck.provider(
              new DeeplinkResolverRouter_Factory(
                  applicationProvider,
                  hotelScreenRouterProvider,
                  provideIntentsProvider,
                  provideHotelScreenAnalyticsDataProvider,
                  hotelAnalyticsProvider,
                  stringProvider,
                  12));
    }

    @Override
    public SharingBottomSheetPresenter presenter() {
      // Repeated calls on one sheet component return the same presenter. A new sheet component
      // yields a new one.
      return sharingBottomSheetPresenterProvider.get();
    }
  }
}
