/*
 * Wires the main activity's hotels delegate out of ten upstream components handed to the
 * constructor. initialize wraps each upstream method in one of twenty-four small Provider
 * adapters, so building this object runs none of those methods. The adapters then feed three
 * factories: the logo prefetcher factory reads two of them, the notifier factory seven, and the
 * delegate factory sixteen plus the two cached providers. calbelorActivityDelegate() asks the last
 * factory, and an upstream method that returns null makes its adapter throw NullPointerException.
 */
package com.calbelor;

import android.app.Application;
import android.content.res.Resources;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.analytics.search.di.SearchAnalyticsComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer;
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer;
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.location.di.CoreLocationComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.deeplink.DeeplinkResolverComponent;
import com.calbelor.deeplink.DeeplinkResolverInteractor;
import com.calbelor.gates.GatesLogosPrefetcher;
import com.calbelor.gates.GatesLogosPrefetcher_Factory;
import com.calbelor.notifier.SearchResultsNotifier;
import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.AppForegroundStateProvider;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.appsflyer.AppsFlyer;
import dagger.internal.DoubleCheck;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Builds the main activity's hotels delegate from the components that already exist. The gate logo
 * prefetcher and the search results notifier exist once per component; the delegate is new on
 * each get().
 */
public final class DaggerCalbelorActivityDelegateComponent implements CalbelorActivityDelegateComponent {
  /**
   * Feeds the delegate factory only; its adapter asks the account data sync component again on
   * every get().
   */
  public Provider<AccountDataSynchronizer> accountDataSynchronizerProvider;

  /**
   * Delegate-only, and the first of three adapters over the app analytics component.
   */
  public Provider<AppAnalytics> appAnalyticsProvider;

  /**
   * Delegate-only; it reads the same upstream component as the field above.
   */
  public Provider<AppAnalyticsData> appAnalyticsDataProvider;

  /**
   * Delegate-only; the third and last adapter over app analytics.
   */
  public Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  /**
   * Delegate-only; the application component also backs the router, build info, resources and
   * Application adapters.
   */
  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<BuildInfo> buildInfoProvider;

  /**
   * Delegate-only, and the sole adapter over the base analytics component.
   */
  public Provider<AppsFlyer> appsFlyerProvider;

  /**
   * Delegate-only, and the first of three adapters over the SDK component.
   */
  public Provider<CurrencyRepository> currencyRepositoryProvider;

  /**
   * Delegate-only; its component backs no other adapter in this class.
   */
  public Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider;

  public Provider<FavoritesSynchronizer> favoritesSynchronizerProvider;

  /**
   * Read only by the logo prefetcher factory; the delegate factory never receives it directly.
   */
  public Provider<Resources> resourcesProvider;

  /**
   * The prefetcher factory's second provider argument, and it has no other reader.
   */
  public Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Delegate-only, paired with nearestLocationsProviderProvider on the same location component.
   */
  public Provider<LastKnownLocationProvider> lastKnownLocationProviderProvider;

  public Provider<NearestLocationsProvider> nearestLocationsProviderProvider;

  /**
   * Delegate-only; the profile component backs only this adapter.
   */
  public Provider<ProfilePreferences> profilePreferencesProvider;

  /**
   * The only adapter that two factories share: the notifier factory and the delegate factory both
   * receive it.
   */
  public Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Delegate-only, drawn from the SDK component like the currency and search repository adapters.
   */
  public Provider<SearchPreferences> searchPreferencesProvider;

  /**
   * Notifier-only, as are the five fields after it up to searchAnalyticsDataProvider.
   */
  public Provider<Application> applicationProvider;

  /**
   * Notifier-only; the second of the notifier factory's seven providers.
   */
  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<AppForegroundStateProvider> appForegroundStateProviderProvider;

  public Provider<StringProvider> stringProviderProvider;

  /**
   * Notifier-only; the sixth provider argument of the notifier factory.
   */
  public Provider<SearchAnalytics> searchAnalyticsProvider;

  public Provider<SearchAnalyticsData> searchAnalyticsDataProvider;

  /**
   * DoubleCheck builds the prefetcher on the first get() and hands that same object back on later
   * calls from any thread.
   */
  public Provider<GatesLogosPrefetcher> gatesLogosPrefetcherProvider;

  /**
   * Same wrapping as the field above, over a factory that reads seven adapters.
   */
  public Provider<SearchResultsNotifier> searchResultsNotifierProvider;

  /**
   * Set last in initialize; calbelorActivityDelegate() is its only reader in this class.
   */
  public Provider<CalbelorActivityDelegate> calbelorActivityDelegateProvider;

  /**
   * Stores no upstream component itself; initialize wraps them in adapters, so no upstream method
   * runs while this object is built.
   */
  public DaggerCalbelorActivityDelegateComponent(
      AppAnalyticsComponent appAnalyticsComponent,
      ApplicationComponent applicationComponent,
      BaseAnalyticsComponent baseAnalyticsComponent,
      CoreAccountDataSyncComponent coreAccountDataSyncComponent,
      CoreLocationComponent coreLocationComponent,
      CoreProfileComponent coreProfileComponent,
      CoreUtilsComponent coreUtilsComponent,
      DeeplinkResolverComponent deeplinkResolverComponent,
      CalbelorSdkComponent calbelorSdkComponent,
      SearchAnalyticsComponent searchAnalyticsComponent,
      Object unused) {
    initialize(appAnalyticsComponent, applicationComponent, baseAnalyticsComponent, coreAccountDataSyncComponent, coreLocationComponent, coreProfileComponent, coreUtilsComponent, deeplinkResolverComponent, calbelorSdkComponent, searchAnalyticsComponent);
  }

  /**
   * The unchecked warning stems from the raw Provider casts on the three factories at the end of
   * this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppAnalyticsComponent appAnalyticsComponent,
      final ApplicationComponent applicationComponent,
      final BaseAnalyticsComponent baseAnalyticsComponent,
      final CoreAccountDataSyncComponent coreAccountDataSyncComponent,
      final CoreLocationComponent coreLocationComponent,
      final CoreProfileComponent coreProfileComponent,
      final CoreUtilsComponent coreUtilsComponent,
      final DeeplinkResolverComponent deeplinkResolverComponent,
      final CalbelorSdkComponent calbelorSdkComponent,
      final SearchAnalyticsComponent searchAnalyticsComponent) {
    // Adapters come first because each factory constructor below reads these fields when it runs;
    // a factory built earlier would capture null for any field not yet set.
    this.accountDataSynchronizerProvider = new coreAccountDataSyncComponent_accountDataSynchronizer(coreAccountDataSyncComponent);
    this.appAnalyticsProvider = new appAnalyticsComponent_appAnalytics(appAnalyticsComponent);
    this.appAnalyticsDataProvider = new appAnalyticsComponent_appAnalyticsData(appAnalyticsComponent);
    this.appAnalyticsInteractorProvider = new appAnalyticsComponent_appAnalyticsInteractor(appAnalyticsComponent);
    // Five adapters share the application component; each holds the same reference and calls a
    // different method on it.
    this.appPreferencesProvider = new applicationComponent_appPreferences(applicationComponent);
    this.appRouterProvider = new applicationComponent_appRouter(applicationComponent);
    this.buildInfoProvider = new applicationComponent_buildInfo(applicationComponent);
    // The base analytics component is asked for nothing but this.
    this.appsFlyerProvider = new baseAnalyticsComponent_appsFlyer(baseAnalyticsComponent);
    // Currency, search preferences and search repository all come from the same SDK component.
    this.currencyRepositoryProvider = new calbelorSdkComponent_currencyRepository(calbelorSdkComponent);
    this.deeplinkResolverInteractorProvider = new deeplinkResolverComponent_deeplinkResolverInteractor(deeplinkResolverComponent);
    this.favoritesSynchronizerProvider = new coreAccountDataSyncComponent_favoritesSynchronizer(coreAccountDataSyncComponent);
    // Set before the prefetcher factory reads it, together with deviceInfoProvider on the next
    // line.
    this.resourcesProvider = new applicationComponent_resources(applicationComponent);
    // First of four adapters over the utils component; rxSchedulers, foreground state and strings
    // follow.
    this.deviceInfoProvider = new coreUtilsComponent_deviceInfo(coreUtilsComponent);
    this.lastKnownLocationProviderProvider = new coreLocationComponent_lastKnownLocationProvider(coreLocationComponent);
    this.nearestLocationsProviderProvider = new coreLocationComponent_nearestLocationsProvider(coreLocationComponent);
    this.profilePreferencesProvider = new coreProfileComponent_profilePreferences(coreProfileComponent);
    // Assigned once and read by both factories below, which receive the same adapter object.
    this.rxSchedulersProvider = new coreUtilsComponent_rxSchedulers(coreUtilsComponent);
    this.searchPreferencesProvider = new calbelorSdkComponent_searchPreferences(calbelorSdkComponent);
    this.applicationProvider = new applicationComponent_application(applicationComponent);
    this.searchRepositoryProvider = new calbelorSdkComponent_searchRepository(calbelorSdkComponent);
    this.appForegroundStateProviderProvider = new coreUtilsComponent_appForegroundStateProvider(coreUtilsComponent);
    this.stringProviderProvider = new coreUtilsComponent_stringProvider(coreUtilsComponent);
    // This adapter and the next call searchAnalitics() and searchAnaliticsData(), the names the
    // search analytics component uses.
    this.searchAnalyticsProvider = new searchAnalyticsComponent_searchAnalitics(searchAnalyticsComponent);
    this.searchAnalyticsDataProvider = new searchAnalyticsComponent_searchAnaliticsData(searchAnalyticsComponent);

    // Cached, so the logos are fetched once per app run however many activities are created.
    this.gatesLogosPrefetcherProvider = DoubleCheck.provider(
        (Provider) new GatesLogosPrefetcher_Factory(resourcesProvider, deviceInfoProvider, 0));

    // Cached: one notifier listens to the search for the whole app. Branch 11 reads RxSchedulers
    // from the fifth slot and SearchAnalytics from the sixth.
    this.searchResultsNotifierProvider = DoubleCheck.provider(
        (Provider) new RateUsPresenter_Factory(applicationProvider, searchRepositoryProvider,
            appForegroundStateProviderProvider, stringProviderProvider, rxSchedulersProvider,
            searchAnalyticsProvider, searchAnalyticsDataProvider, 11));

    // Built after both cached providers exist, so it receives the wrapped ones; every delegate it
    // makes is handed the same two wrappers, while its sixteen other inputs come straight from the
    // adapters.
    this.calbelorActivityDelegateProvider = (Provider) new CalbelorActivityDelegate_Factory(
        accountDataSynchronizerProvider, appAnalyticsProvider, appAnalyticsDataProvider,
        appAnalyticsInteractorProvider, appPreferencesProvider, appRouterProvider, buildInfoProvider,
        appsFlyerProvider, currencyRepositoryProvider, deeplinkResolverInteractorProvider,
        favoritesSynchronizerProvider, gatesLogosPrefetcherProvider, lastKnownLocationProviderProvider,
        nearestLocationsProviderProvider, profilePreferencesProvider, rxSchedulersProvider,
        searchPreferencesProvider, searchResultsNotifierProvider, 0);
  }

  /**
   * Asks the delegate factory on every call; no delegate is stored here.
   */
  @Override
  public CalbelorActivityDelegate calbelorActivityDelegate() {
    return calbelorActivityDelegateProvider.get();
  }

  /**
   * Bridges accountDataSynchronizer() of the account data sync component to the Provider type the
   * delegate factory takes; it keeps no result between calls.
   */
  public static final class coreAccountDataSyncComponent_accountDataSynchronizer implements Provider<AccountDataSynchronizer> {
    /**
     * Final and set once in the constructor; it is not null-checked here, so a null component
     * shows up on the first get().
     */
    public final CoreAccountDataSyncComponent coreAccountDataSyncComponent;

    public coreAccountDataSyncComponent_accountDataSynchronizer(CoreAccountDataSyncComponent coreAccountDataSyncComponent) {
      this.coreAccountDataSyncComponent = coreAccountDataSyncComponent;
    }

    @Override
    public AccountDataSynchronizer get() {
      // requireNonNull throws NullPointerException with the message below if the upstream method
      // returns null, so null never reaches a factory; a null component reference fails here too,
      // on the method call.
      return Objects.requireNonNull(coreAccountDataSyncComponent.accountDataSynchronizer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appAnalytics() afresh on each get(); whether that yields one shared object is up to the
   * app analytics component.
   */
  public static final class appAnalyticsComponent_appAnalytics implements Provider<AppAnalytics> {
    public final AppAnalyticsComponent appAnalyticsComponent;

    public appAnalyticsComponent_appAnalytics(AppAnalyticsComponent appAnalyticsComponent) {
      this.appAnalyticsComponent = appAnalyticsComponent;
    }

    @Override
    public AppAnalytics get() {
      // Each get() repeats this call and the adapter never stores what it returns, so repeated
      // gets can return different objects if the component does.
      return Objects.requireNonNull(appAnalyticsComponent.appAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the adapter above, over appAnalyticsData() of the same component.
   */
  public static final class appAnalyticsComponent_appAnalyticsData implements Provider<AppAnalyticsData> {
    public final AppAnalyticsComponent appAnalyticsComponent;

    public appAnalyticsComponent_appAnalyticsData(AppAnalyticsComponent appAnalyticsComponent) {
      this.appAnalyticsComponent = appAnalyticsComponent;
    }

    @Override
    public AppAnalyticsData get() {
      return Objects.requireNonNull(appAnalyticsComponent.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps appAnalyticsInteractor(), the third method read from the app analytics component.
   */
  public static final class appAnalyticsComponent_appAnalyticsInteractor implements Provider<AppAnalyticsInteractor> {
    public final AppAnalyticsComponent appAnalyticsComponent;

    public appAnalyticsComponent_appAnalyticsInteractor(AppAnalyticsComponent appAnalyticsComponent) {
      this.appAnalyticsComponent = appAnalyticsComponent;
    }

    @Override
    public AppAnalyticsInteractor get() {
      return Objects.requireNonNull(appAnalyticsComponent.appAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps appPreferences() of the application component; it feeds only the delegate factory.
   */
  public static final class applicationComponent_appPreferences implements Provider<AppPreferences> {
    public final ApplicationComponent applicationComponent;

    public applicationComponent_appPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppPreferences get() {
      return Objects.requireNonNull(applicationComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps appRouter(); the delegate factory is its only consumer.
   */
  public static final class applicationComponent_appRouter implements Provider<AppRouter> {
    public final ApplicationComponent applicationComponent;

    public applicationComponent_appRouter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(applicationComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps buildInfo(), also read only by the delegate factory.
   */
  public static final class applicationComponent_buildInfo implements Provider<BuildInfo> {
    public final ApplicationComponent applicationComponent;

    public applicationComponent_buildInfo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps appsFlyer() of the base analytics component, the one method this class reads from it.
   */
  public static final class baseAnalyticsComponent_appsFlyer implements Provider<AppsFlyer> {
    public final BaseAnalyticsComponent baseAnalyticsComponent;

    public baseAnalyticsComponent_appsFlyer(BaseAnalyticsComponent baseAnalyticsComponent) {
      this.baseAnalyticsComponent = baseAnalyticsComponent;
    }

    @Override
    public AppsFlyer get() {
      return Objects.requireNonNull(baseAnalyticsComponent.appsFlyer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps currencyRepository() of the SDK component; delegate-only.
   */
  public static final class calbelorSdkComponent_currencyRepository implements Provider<CurrencyRepository> {
    public final CalbelorSdkComponent calbelorSdkComponent;

    public calbelorSdkComponent_currencyRepository(CalbelorSdkComponent calbelorSdkComponent) {
      this.calbelorSdkComponent = calbelorSdkComponent;
    }

    @Override
    public CurrencyRepository get() {
      return Objects.requireNonNull(calbelorSdkComponent.currencyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps deeplinkResolverInteractor(); the deeplink resolver component is asked nothing else.
   */
  public static final class deeplinkResolverComponent_deeplinkResolverInteractor implements Provider<DeeplinkResolverInteractor> {
    public final DeeplinkResolverComponent deeplinkResolverComponent;

    public deeplinkResolverComponent_deeplinkResolverInteractor(DeeplinkResolverComponent deeplinkResolverComponent) {
      this.deeplinkResolverComponent = deeplinkResolverComponent;
    }

    @Override
    public DeeplinkResolverInteractor get() {
      return Objects.requireNonNull(deeplinkResolverComponent.deeplinkResolverInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps favoritesSynchronizer(), the second method read from the account data sync component.
   */
  public static final class coreAccountDataSyncComponent_favoritesSynchronizer implements Provider<FavoritesSynchronizer> {
    public final CoreAccountDataSyncComponent coreAccountDataSyncComponent;

    public coreAccountDataSyncComponent_favoritesSynchronizer(CoreAccountDataSyncComponent coreAccountDataSyncComponent) {
      this.coreAccountDataSyncComponent = coreAccountDataSyncComponent;
    }

    @Override
    public FavoritesSynchronizer get() {
      return Objects.requireNonNull(coreAccountDataSyncComponent.favoritesSynchronizer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps resources() of the application component; one of the two inputs to the logo prefetcher
   * factory.
   */
  public static final class applicationComponent_resources implements Provider<Resources> {
    public final ApplicationComponent applicationComponent;

    public applicationComponent_resources(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Resources get() {
      return Objects.requireNonNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps deviceInfo() of the utils component; the prefetcher factory's other input.
   */
  public static final class coreUtilsComponent_deviceInfo implements Provider<DeviceInfo> {
    public final CoreUtilsComponent coreUtilsComponent;

    public coreUtilsComponent_deviceInfo(CoreUtilsComponent coreUtilsComponent) {
      this.coreUtilsComponent = coreUtilsComponent;
    }

    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(coreUtilsComponent.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps lastKnownLocationProvider() of the location component; delegate-only.
   */
  public static final class coreLocationComponent_lastKnownLocationProvider implements Provider<LastKnownLocationProvider> {
    public final CoreLocationComponent coreLocationComponent;

    public coreLocationComponent_lastKnownLocationProvider(CoreLocationComponent coreLocationComponent) {
      this.coreLocationComponent = coreLocationComponent;
    }

    @Override
    public LastKnownLocationProvider get() {
      return Objects.requireNonNull(coreLocationComponent.lastKnownLocationProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nearestLocationsProvider(), the second location method; delegate-only.
   */
  public static final class coreLocationComponent_nearestLocationsProvider implements Provider<NearestLocationsProvider> {
    public final CoreLocationComponent coreLocationComponent;

    public coreLocationComponent_nearestLocationsProvider(CoreLocationComponent coreLocationComponent) {
      this.coreLocationComponent = coreLocationComponent;
    }

    @Override
    public NearestLocationsProvider get() {
      return Objects.requireNonNull(coreLocationComponent.nearestLocationsProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps profilePreferences(), the single method read from the profile component.
   */
  public static final class coreProfileComponent_profilePreferences implements Provider<ProfilePreferences> {
    public final CoreProfileComponent coreProfileComponent;

    public coreProfileComponent_profilePreferences(CoreProfileComponent coreProfileComponent) {
      this.coreProfileComponent = coreProfileComponent;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps rxSchedulers() of the utils component; the notifier factory and the delegate factory
   * both hold this one adapter.
   */
  public static final class coreUtilsComponent_rxSchedulers implements Provider<RxSchedulers> {
    public final CoreUtilsComponent coreUtilsComponent;

    public coreUtilsComponent_rxSchedulers(CoreUtilsComponent coreUtilsComponent) {
      this.coreUtilsComponent = coreUtilsComponent;
    }

    @Override
    public RxSchedulers get() {
      // Whichever of the two factories calls get(), this same upstream method answers.
      return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps searchPreferences() of the SDK component; delegate-only.
   */
  public static final class calbelorSdkComponent_searchPreferences implements Provider<SearchPreferences> {
    public final CalbelorSdkComponent calbelorSdkComponent;

    public calbelorSdkComponent_searchPreferences(CalbelorSdkComponent calbelorSdkComponent) {
      this.calbelorSdkComponent = calbelorSdkComponent;
    }

    @Override
    public SearchPreferences get() {
      return Objects.requireNonNull(calbelorSdkComponent.searchPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps application() of the application component; notifier-only.
   */
  public static final class applicationComponent_application implements Provider<Application> {
    public final ApplicationComponent applicationComponent;

    public applicationComponent_application(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps searchRepository() of the SDK component; notifier-only.
   */
  public static final class calbelorSdkComponent_searchRepository implements Provider<SearchRepository> {
    public final CalbelorSdkComponent calbelorSdkComponent;

    public calbelorSdkComponent_searchRepository(CalbelorSdkComponent calbelorSdkComponent) {
      this.calbelorSdkComponent = calbelorSdkComponent;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps appForegroundStateProvider() of the utils component; notifier-only.
   */
  public static final class coreUtilsComponent_appForegroundStateProvider implements Provider<AppForegroundStateProvider> {
    public final CoreUtilsComponent coreUtilsComponent;

    public coreUtilsComponent_appForegroundStateProvider(CoreUtilsComponent coreUtilsComponent) {
      this.coreUtilsComponent = coreUtilsComponent;
    }

    @Override
    public AppForegroundStateProvider get() {
      return Objects.requireNonNull(coreUtilsComponent.appForegroundStateProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps stringProvider() of the utils component; notifier-only.
   */
  public static final class coreUtilsComponent_stringProvider implements Provider<StringProvider> {
    public final CoreUtilsComponent coreUtilsComponent;

    public coreUtilsComponent_stringProvider(CoreUtilsComponent coreUtilsComponent) {
      this.coreUtilsComponent = coreUtilsComponent;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(coreUtilsComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps searchAnalitics() of the search analytics component; notifier-only.
   */
  public static final class searchAnalyticsComponent_searchAnalitics implements Provider<SearchAnalytics> {
    public final SearchAnalyticsComponent searchAnalyticsComponent;

    public searchAnalyticsComponent_searchAnalitics(SearchAnalyticsComponent searchAnalyticsComponent) {
      this.searchAnalyticsComponent = searchAnalyticsComponent;
    }

    @Override
    public SearchAnalytics get() {
      return Objects.requireNonNull(searchAnalyticsComponent.searchAnalitics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps searchAnaliticsData(), the second method of that component and the notifier factory's
   * last provider.
   */
  public static final class searchAnalyticsComponent_searchAnaliticsData implements Provider<SearchAnalyticsData> {
    public final SearchAnalyticsComponent searchAnalyticsComponent;

    public searchAnalyticsComponent_searchAnaliticsData(SearchAnalyticsComponent searchAnalyticsComponent) {
      this.searchAnalyticsComponent = searchAnalyticsComponent;
    }

    @Override
    public SearchAnalyticsData get() {
      return Objects.requireNonNull(searchAnalyticsComponent.searchAnaliticsData(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
