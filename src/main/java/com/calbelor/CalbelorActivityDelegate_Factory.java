/*
 * Builds one of three objects on demand from eighteen dependency providers: a
 * CalbelorActivityDelegate, a ProfilePresenter or a ResultsViewModelBuilder. The constructor
 * stores the providers by position and get() picks the product by the stored id. It then reads
 * every slot in field order and casts each value to the type that product expects at that
 * position. The position of a dependency in the constructor call therefore decides which argument
 * it becomes in the product. The static create$2 builds a factory with id 2, so its get() goes to
 * the default branch and yields ResultsViewModelBuilder instances.
 */
package com.calbelor;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.appsflyer.AppsFlyer;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.informer.presentation.EmergencyInformerModelBuilder;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer;
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer;
import com.calbelor.core.auth.feature.AuthFeatureAvailability;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.deeplink.DeeplinkResolverInteractor;
import com.calbelor.feature.profile.di.ProfileFeatureComponent;
import com.calbelor.feature.profile.di.dependencies.ProfileFeatureExternalNavigator;
import com.calbelor.feature.profile.main.ProfilePresenter;
import com.calbelor.gates.GatesLogosPrefetcher;
import com.calbelor.notifier.SearchResultsNotifier;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.SearchMetricsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.results.tips.HackedTipCardsProvider;
import ru.cyvatix.screen.results.viewmodel.ResultsSuggestionViewModelMapper;
import ru.cyvatix.screen.results.viewmodel.builders.ResultsViewModelBuilder;
import ru.cyvatix.screen.results.viewmodel.builders.TicketsPlaceholdersBuilder;
import ru.cyvatix.screen.results.viewmodel.providers.AdvertTicketViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.AdvertViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.DirectTicketsViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.MetropolisViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.SightseeingTicketsTipViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.SoftFiltersViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.TicketViewStateProvider;
import ru.cyvatix.search.badges.BadgesInteractor;

/**
 * One factory class serves three products: CalbelorActivityDelegate, ProfilePresenter and
 * ResultsViewModelBuilder. The id fixed at construction selects the product. The eighteen provider
 * fields are shared slots whose declared types fit only the delegate.
 */
public final class CalbelorActivityDelegate_Factory implements Factory {
  /** Selects which object get() builds: 0 delegate, 1 profile presenter, otherwise results builder. */
  public final int $r8$classId;

  /**
   * Slot 1 of 18. For id 0 it supplies the delegate's AccountDataSynchronizer, for id 1 the
   * presenter's String title, and for id 2 the AppBuildInfo from create$2's first argument.
   */
  public final Provider<AccountDataSynchronizer> accountDataSynchronizerProvider;

  /**
   * Slot 2. For id 1 its value is unboxed to an int, so a provider returning null throws
   * NullPointerException there. For id 2 it holds the BadgesInteractor provider.
   */
  public final Provider<AppAnalytics> appAnalyticsProvider;

  public final Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public final Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  public final Provider<AppPreferences> appPreferencesProvider;

  public final Provider<AppRouter> appRouterProvider;

  /**
   * Slot 7. For id 0 and id 1 it is read as a BuildInfo. For id 2 it holds the
   * SearchParamsRepository provider, which the default branch casts back to that type.
   */
  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<AppsFlyer> appsFlyerProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public final Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider;

  /**
   * Slot 11. For id 1 it is the second ProfileFeatureExternalNavigator, passed to the presenter
   * right after the one from slot 10.
   */
  public final Provider<FavoritesSynchronizer> favoritesSynchronizerProvider;

  public final Provider<GatesLogosPrefetcher> gatesLogosPrefetcherProvider;

  public final Provider<LastKnownLocationProvider> lastKnownLocationProvider;

  public final Provider<NearestLocationsProvider> nearestLocationsProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchPreferences> searchPreferencesProvider;

  /**
   * Slot 18, the last one read in every branch. For id 1 it supplies a StringProvider and for id 2
   * a DirectTicketsViewModelProvider.
   */
  public final Provider<SearchResultsNotifier> searchResultsNotifierProvider;

  /**
   * Parameters are raw Provider, so a caller can pass providers of any element type and they are
   * stored unchecked into the typed fields. Nothing is validated here: a null provider or a
   * mismatched type only fails later, when get() calls or casts that slot.
   */
  public CalbelorActivityDelegate_Factory(
      Provider accountDataSynchronizerProvider,
      Provider appAnalyticsProvider,
      Provider appAnalyticsDataProvider,
      Provider appAnalyticsInteractorProvider,
      Provider appPreferencesProvider, Provider appRouterProvider,
      Provider buildInfoProvider, Provider appsFlyerProvider,
      Provider currencyRepositoryProvider,
      Provider deeplinkResolverInteractorProvider,
      Provider favoritesSynchronizerProvider,
      Provider gatesLogosPrefetcherProvider,
      Provider lastKnownLocationProvider,
      Provider nearestLocationsProvider,
      Provider profilePreferencesProvider,
      Provider rxSchedulersProvider,
      Provider searchPreferencesProvider,
      Provider searchResultsNotifierProvider,
      int classId) {
    this.$r8$classId = classId;
    this.accountDataSynchronizerProvider = accountDataSynchronizerProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.appAnalyticsDataProvider = appAnalyticsDataProvider;
    this.appAnalyticsInteractorProvider = appAnalyticsInteractorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appRouterProvider = appRouterProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.appsFlyerProvider = appsFlyerProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.deeplinkResolverInteractorProvider = deeplinkResolverInteractorProvider;
    this.favoritesSynchronizerProvider = favoritesSynchronizerProvider;
    this.gatesLogosPrefetcherProvider = gatesLogosPrefetcherProvider;
    this.lastKnownLocationProvider = lastKnownLocationProvider;
    this.nearestLocationsProvider = nearestLocationsProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.searchResultsNotifierProvider = searchResultsNotifierProvider;
  }

  /**
   * Passes its eighteen providers in the exact order the default branch of get() reads them. The
   * first lands in accountDataSynchronizerProvider and the seventh,
   * searchParamsRepositoryProvider, lands in buildInfoProvider. Reordering parameters here without
   * changing the reads in get() would make the casts fail at runtime or feed arguments into the
   * wrong constructor positions.
   */
  public static CalbelorActivityDelegate_Factory create$2(
      Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<BadgesInteractor> badgesInteractorProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<AsRemoteConfigRepository> asRemoteConfigRepositoryProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<SearchMetricsRepository> searchMetricsRepositoryProvider,
      Provider<SearchParamsRepository> searchParamsRepositoryProvider,
      Provider<HackedTipCardsProvider> hackedTipCardsProvider,
      Provider<ResultsSuggestionViewModelMapper> resultsSuggestionViewModelMapperProvider,
      Provider<TicketViewStateProvider> ticketViewStateProvider,
      Provider<AdvertTicketViewModelProvider> advertTicketViewModelProvider,
      Provider<AdvertViewModelProvider> advertViewModelProvider,
      Provider<MetropolisViewModelProvider> metropolisViewModelProvider,
      Provider<SightseeingTicketsTipViewModelProvider> sightseeingTicketsTipViewModelProvider,
      Provider<SoftFiltersViewModelProvider> softFiltersViewModelProvider,
      Provider<TicketsPlaceholdersBuilder> ticketsPlaceholdersBuilderProvider,
      Provider<EmergencyInformerModelBuilder> emergencyInformerModelBuilderProvider,
      Provider<DirectTicketsViewModelProvider> directTicketsViewModelProvider) {
    return new CalbelorActivityDelegate_Factory(appBuildInfoProvider, badgesInteractorProvider, filtersRepositoryProvider, asRemoteConfigRepositoryProvider, searchDataRepositoryProvider, searchMetricsRepositoryProvider, searchParamsRepositoryProvider, hackedTipCardsProvider, resultsSuggestionViewModelMapperProvider, ticketViewStateProvider, advertTicketViewModelProvider, advertViewModelProvider, metropolisViewModelProvider, sightseeingTicketsTipViewModelProvider, softFiltersViewModelProvider, ticketsPlaceholdersBuilderProvider, emergencyInformerModelBuilderProvider, directTicketsViewModelProvider, 2);
  }

  /**
   * Each call constructs a fresh product and calls get() on all eighteen providers once, in field
   * order. Whether the dependencies themselves are new or shared depends on what each provider
   * returns.
   */
  @Override
  public Object get() {
    // Only 0 and 1 have their own cases, so any other id, 2 from create$2 or an unexpected value
    // such as 5, builds a ResultsViewModelBuilder.
    switch ($r8$classId) {
      case 0:
        // The slots already carry the types the delegate takes, so values pass straight through
        // with no casts. The argument order matches the field order.
        return new CalbelorActivityDelegate(accountDataSynchronizerProvider.get(), appAnalyticsProvider.get(),
            appAnalyticsDataProvider.get(), appAnalyticsInteractorProvider.get(),
            appPreferencesProvider.get(), appRouterProvider.get(), buildInfoProvider.get(),
            appsFlyerProvider.get(), currencyRepositoryProvider.get(),
            deeplinkResolverInteractorProvider.get(), favoritesSynchronizerProvider.get(),
            gatesLogosPrefetcherProvider.get(), lastKnownLocationProvider.get(),
            nearestLocationsProvider.get(), profilePreferencesProvider.get(), rxSchedulersProvider.get(),
            searchPreferencesProvider.get(), searchResultsNotifierProvider.get());
      case 1: {
        // Casting through Object first is what lets this compile, because a provider declared for
        // AccountDataSynchronizer cannot be cast straight to the final class String. If the slot
        // actually holds something other than a String, the cast throws ClassCastException at this
        // point.
        String title = (String) (Object) accountDataSynchronizerProvider.get();
        // The Integer is unboxed here. A provider returning null throws NullPointerException
        // before the presenter is created.
        int intValue = (Integer) (Object) appAnalyticsProvider.get();
        ProfileFeatureComponent component = (ProfileFeatureComponent) (Object) appAnalyticsDataProvider.get();
        AnalyticsPreferences analyticsPreferences = (AnalyticsPreferences) (Object) appAnalyticsInteractorProvider.get();
        AuthFeatureAvailability authFeatureAvailability = (AuthFeatureAvailability) (Object) appPreferencesProvider.get();
        AuthProcessor authProcessor = (AuthProcessor) (Object) appRouterProvider.get();
        // This is the only presenter dependency whose slot type already matches, so no cast is
        // needed.
        BuildInfo buildInfo = buildInfoProvider.get();
        DeveloperFeatureAvailability developerFeatureAvailability = (DeveloperFeatureAvailability) (Object) appsFlyerProvider.get();
        FeedbackEmailComposer feedbackEmailComposer = (FeedbackEmailComposer) (Object) currencyRepositoryProvider.get();
        // Slots 10 and 11 both produce ProfileFeatureExternalNavigator. Swapping the two providers
        // at construction would still compile and cast cleanly, but it would silently swap the
        // roles the presenter gives its tenth and eleventh arguments.
        ProfileFeatureExternalNavigator externalNavigator = (ProfileFeatureExternalNavigator) (Object) deeplinkResolverInteractorProvider.get();
        ProfileFeatureExternalNavigator otherExternalNavigator = (ProfileFeatureExternalNavigator) (Object) favoritesSynchronizerProvider.get();
        ProfilePreferences profilePreferences = (ProfilePreferences) (Object) gatesLogosPrefetcherProvider.get();
        RateUsConditionsTracker rateUsConditionsTracker = (RateUsConditionsTracker) (Object) lastKnownLocationProvider.get();
        HlRemoteConfigRepository remoteConfigRepository = (HlRemoteConfigRepository) (Object) nearestLocationsProvider.get();
        AppRouter appRouter = (AppRouter) (Object) profilePreferencesProvider.get();
        SearchRepository searchRepository = (SearchRepository) (Object) rxSchedulersProvider.get();
        RxSchedulers rxSchedulers = (RxSchedulers) (Object) searchPreferencesProvider.get();
        StringProvider stringProvider = (StringProvider) (Object) searchResultsNotifierProvider.get();
        // Arguments follow slot order, 1 through 18. A dependency added to or removed from the
        // presenter means every later slot shifts by one for id 1.
        return new ProfilePresenter(title, intValue, component, analyticsPreferences, authFeatureAvailability,
            authProcessor, buildInfo, developerFeatureAvailability, feedbackEmailComposer, externalNavigator,
            otherExternalNavigator, profilePreferences, rateUsConditionsTracker, remoteConfigRepository, appRouter,
            searchRepository, rxSchedulers, stringProvider);
      }
      default: {
        // Reads slots in the same order create$2 filled them. Slot 1 holds the AppBuildInfo
        // provider, so the cast matches whatever that provider returns.
        AppBuildInfo appBuildInfo = (AppBuildInfo) (Object) accountDataSynchronizerProvider.get();
        BadgesInteractor badgesInteractor = (BadgesInteractor) (Object) appAnalyticsProvider.get();
        FiltersRepository filtersRepository = (FiltersRepository) (Object) appAnalyticsDataProvider.get();
        AsRemoteConfigRepository asRemoteConfigRepository = (AsRemoteConfigRepository) (Object) appAnalyticsInteractorProvider.get();
        SearchDataRepository searchDataRepository = (SearchDataRepository) (Object) appPreferencesProvider.get();
        SearchMetricsRepository searchMetricsRepository = (SearchMetricsRepository) (Object) appRouterProvider.get();
        // buildInfoProvider is reused here to carry the SearchParamsRepository provider given as
        // create$2's seventh argument.
        SearchParamsRepository searchParamsRepository = (SearchParamsRepository) (Object) buildInfoProvider.get();
        HackedTipCardsProvider hackedTipCardsProvider = (HackedTipCardsProvider) (Object) appsFlyerProvider.get();
        ResultsSuggestionViewModelMapper suggestionMapper = (ResultsSuggestionViewModelMapper) (Object) currencyRepositoryProvider.get();
        TicketViewStateProvider ticketViewStateProvider = (TicketViewStateProvider) (Object) deeplinkResolverInteractorProvider.get();
        AdvertTicketViewModelProvider advertTicketViewModelProvider = (AdvertTicketViewModelProvider) (Object) favoritesSynchronizerProvider.get();
        AdvertViewModelProvider advertViewModelProvider = (AdvertViewModelProvider) (Object) gatesLogosPrefetcherProvider.get();
        MetropolisViewModelProvider metropolisViewModelProvider = (MetropolisViewModelProvider) (Object) lastKnownLocationProvider.get();
        SightseeingTicketsTipViewModelProvider sightseeingTicketsTipViewModelProvider = (SightseeingTicketsTipViewModelProvider) (Object) nearestLocationsProvider.get();
        SoftFiltersViewModelProvider softFiltersViewModelProvider = (SoftFiltersViewModelProvider) (Object) profilePreferencesProvider.get();
        TicketsPlaceholdersBuilder ticketsPlaceholdersBuilder = (TicketsPlaceholdersBuilder) (Object) rxSchedulersProvider.get();
        EmergencyInformerModelBuilder emergencyInformerModelBuilder = (EmergencyInformerModelBuilder) (Object) searchPreferencesProvider.get();
        DirectTicketsViewModelProvider directTicketsViewModelProvider = (DirectTicketsViewModelProvider) (Object) searchResultsNotifierProvider.get();
        // Constructor arguments repeat the slot order exactly, so create$2's parameter list, these
        // reads and this call must change together.
        return new ResultsViewModelBuilder(appBuildInfo, badgesInteractor, filtersRepository, asRemoteConfigRepository,
            searchDataRepository, searchMetricsRepository, searchParamsRepository, hackedTipCardsProvider,
            suggestionMapper, ticketViewStateProvider, advertTicketViewModelProvider, advertViewModelProvider,
            metropolisViewModelProvider, sightseeingTicketsTipViewModelProvider, softFiltersViewModelProvider,
            ticketsPlaceholdersBuilder, emergencyInformerModelBuilder, directTicketsViewModelProvider);
      }
    }
  }
}
