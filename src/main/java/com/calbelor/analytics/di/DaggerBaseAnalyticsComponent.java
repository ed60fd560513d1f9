/*
 * Builds the analytics object graph from a BaseAnalyticsModule, a BaseAnalyticsDependencies source
 * and an AppsFlyer instance, and exposes selected objects through the BaseAnalyticsComponent
 * methods. The constructor stores AppsFlyer directly, then initialize assigns every provider
 * field, with later providers taking earlier ones as inputs, so the order of assignments matters.
 * Providers built from the module are wrapped by DoubleCheck, so each yields one lazily created
 * instance per component. The three nested adapters forward to the dependencies object and reject
 * null results, and the accessor methods only call get() on the providers.
 */
package com.calbelor.analytics.di;

import android.app.Application;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.common.statistics.appsflyer.AppsFlyer;
import cyvatix.common.statistics.propertytracker.PropertyTracker;
import cyvatix.profile.findticket.domain.usecase.CheckSingleBookingUseCase_Factory;
import cyvatix.profile.home.auth.authorized.AuthorizedRouter_Factory;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.ui.screen.filters.name.HotelNameFilterPresenter_Factory;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestLocalConfig;
import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.di.AppModule_ProvideFeatureFlagsDefaultValueStorageFactory;
import ru.cyvatix.di.AppModule_ProvideFirebaseInstanceIdFactory;
import ru.cyvatix.screen.pricecalendar.di.PriceCalendarModule_ProvidePresenterFactory;

public final class DaggerBaseAnalyticsComponent implements BaseAnalyticsComponent {
  /**
   * Supplied already built, so appsFlyer() returns it as is instead of going through a provider.
   */
  public final AppsFlyer bindAppsFlyer;

  public Provider<StatisticsTracker> provideStatisticsTrackerProvider;

  public Provider<PropertyTracker> providePropertyTrackerProvider;

  public Provider<Application> applicationProvider;

  public Provider<String> tokenProvider;

  public Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  public Provider<FirebaseTracker> provideDeprecatedFirebaseTrackerProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<AbTestLocalConfig> provideAbTestLocalConfigProvider;

  public Provider<AbTestRepository> provideFirebaseAbTestRepositoryProvider;

  public Provider<AbTestRepository> provideFlagrAbTestRepositoryProvider;

  public Provider<AnalyticsPreferences> provideAnalyticsPreferencesProvider;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerBaseAnalyticsComponent(BaseAnalyticsModule baseAnalyticsModuleParam, BaseAnalyticsDependencies baseAnalyticsDependenciesParam, AppsFlyer bindAppsFlyerParam, Object unused) {
    this(baseAnalyticsModuleParam, baseAnalyticsDependenciesParam, bindAppsFlyerParam);
  }

  public DaggerBaseAnalyticsComponent(BaseAnalyticsModule baseAnalyticsModuleParam,
      BaseAnalyticsDependencies baseAnalyticsDependenciesParam,
      AppsFlyer bindAppsFlyerParam) {
    this.bindAppsFlyer = bindAppsFlyerParam;
    // Has to run in the constructor, because every provider-backed accessor reads a field that
    // stays null until initialize assigns it.
    initialize(baseAnalyticsModuleParam, baseAnalyticsDependenciesParam, bindAppsFlyerParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseAnalyticsModule baseAnalyticsModuleParam,
      final BaseAnalyticsDependencies baseAnalyticsDependenciesParam,
      final AppsFlyer bindAppsFlyerParam) {
    // Created first because both the property tracker on the next line and the Firebase A/B test
    // repository further down take it as an input.
    this.provideStatisticsTrackerProvider = DoubleCheck.provider(new AuthorizedRouter_Factory(baseAnalyticsModuleParam));
    this.providePropertyTrackerProvider = DoubleCheck.provider((Provider) new AppModule_ProvideFirebaseInstanceIdFactory(baseAnalyticsModuleParam, provideStatisticsTrackerProvider));
    // The dependency adapters are not wrapped in DoubleCheck, so each get() on them calls the
    // matching BaseAnalyticsDependencies method again.
    this.applicationProvider = new com_calbelor_analytics_di_BaseAnalyticsDependencies_application(baseAnalyticsDependenciesParam);
    this.tokenProvider = new com_calbelor_analytics_di_BaseAnalyticsDependencies_token(baseAnalyticsDependenciesParam);
    // Firebase analytics takes both the application and token adapters, so those two must be
    // assigned before this line.
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new BaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(baseAnalyticsModuleParam, applicationProvider, tokenProvider));
    // Reuses the same token adapter together with the memoized Firebase analytics provider from
    // the line above.
    this.provideDeprecatedFirebaseTrackerProvider = DoubleCheck.provider((Provider) new CheckSingleBookingUseCase_Factory(baseAnalyticsModuleParam, provideFirebaseAnalyticsProvider, tokenProvider));
    this.buildInfoProvider = new com_calbelor_analytics_di_BaseAnalyticsDependencies_buildInfo(baseAnalyticsDependenciesParam);
    // The local A/B config needs the application and build info adapters, and its result feeds the
    // Firebase A/B test repository on the next line, which also takes the statistics tracker.
    this.provideAbTestLocalConfigProvider = DoubleCheck.provider((Provider) new HotelNameFilterPresenter_Factory(baseAnalyticsModuleParam, applicationProvider, buildInfoProvider));
    this.provideFirebaseAbTestRepositoryProvider = DoubleCheck.provider((Provider) new PriceCalendarModule_ProvidePresenterFactory(baseAnalyticsModuleParam, provideAbTestLocalConfigProvider, provideStatisticsTrackerProvider));
    // Depends only on the module. Its factory reads the module's abTestRepository field, or builds
    // a stub when that field is null, and DoubleCheck keeps whichever object the first get()
    // produces.
    this.provideFlagrAbTestRepositoryProvider = DoubleCheck.provider(new BaseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory(baseAnalyticsModuleParam));
    this.provideAnalyticsPreferencesProvider = DoubleCheck.provider((Provider) new AppModule_ProvideFeatureFlagsDefaultValueStorageFactory(baseAnalyticsModuleParam, applicationProvider));
  }

  @Override
  public AnalyticsPreferences analyticsPreferences() {
    return provideAnalyticsPreferencesProvider.get();
  }

  @Override
  public AbTestRepository flagrAbTestRepository() {
    // Because of DoubleCheck, repeated calls return the same repository object, including the same
    // stub when the module field was null.
    return provideFlagrAbTestRepositoryProvider.get();
  }

  @Override
  public AppsFlyer appsFlyer() {
    return bindAppsFlyer;
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    // The same memoized tracker instance is also the one passed into the property tracker and
    // Firebase A/B repository factories.
    return provideStatisticsTrackerProvider.get();
  }

  @Override
  public FirebaseTracker firebaseTracker() {
    return provideDeprecatedFirebaseTrackerProvider.get();
  }

  @Override
  public PropertyTracker propertyTracker() {
    return providePropertyTrackerProvider.get();
  }

  /**
   * Each nested adapter reads one value from BaseAnalyticsDependencies on every get(), keeps no
   * cached copy, and throws NullPointerException with the message shown if that value is null.
   */
  public static final class com_calbelor_analytics_di_BaseAnalyticsDependencies_application implements Provider<Application> {
    public final BaseAnalyticsDependencies baseAnalyticsDependencies;

    public com_calbelor_analytics_di_BaseAnalyticsDependencies_application(BaseAnalyticsDependencies baseAnalyticsDependencies) {
      this.baseAnalyticsDependencies = baseAnalyticsDependencies;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(baseAnalyticsDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_analytics_di_BaseAnalyticsDependencies_token implements Provider<String> {
    public final BaseAnalyticsDependencies baseAnalyticsDependencies;

    public com_calbelor_analytics_di_BaseAnalyticsDependencies_token(BaseAnalyticsDependencies baseAnalyticsDependencies) {
      this.baseAnalyticsDependencies = baseAnalyticsDependencies;
    }

    @Override
    public String get() {
      return Objects.requireNonNull(baseAnalyticsDependencies.token(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_analytics_di_BaseAnalyticsDependencies_buildInfo implements Provider<BuildInfo> {
    public final BaseAnalyticsDependencies baseAnalyticsDependencies;

    public com_calbelor_analytics_di_BaseAnalyticsDependencies_buildInfo(BaseAnalyticsDependencies baseAnalyticsDependencies) {
      this.baseAnalyticsDependencies = baseAnalyticsDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(baseAnalyticsDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
