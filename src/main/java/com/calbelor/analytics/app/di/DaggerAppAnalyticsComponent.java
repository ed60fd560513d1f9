/*
 * Wires the app analytics graph from an AppAnalyticsDependencies object and a module. The
 * constructor assigns every provider in initialize, and each of the three interface methods then
 * calls get on a DoubleCheck-cached provider, so the first call builds the object and later calls
 * return it. Dependency values come through small adapter classes that call the matching
 * dependencies method and reject null. The reporter and interactor factories receive the same
 * cached data provider, so within one component they are handed one data instance.
 */
package com.calbelor.analytics.app.di;

import android.app.Application;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.ui.screen.search.SearchPresenter_Factory;
import com.ixdelia.core.dynamiclinks.DynamicLinks;
import com.ixdelia.utils.BuildInfo;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.common.statistics.propertytracker.PropertyTracker;
import cyvatix.profile.home.ProfileHomeFragment_Factory;
import dagger.internal.DoubleCheck;
import java.util.Objects;
import javax.inject.Provider;
import ru.cyvatix.di.AppModule_ProvideGateScriptsRepositoryFactory;

/**
 * The app-wide hotels analytics: one data holder, the reporter built on it and the launch/deeplink interactor, each built once per component.
 */
public final class DaggerAppAnalyticsComponent implements AppAnalyticsComponent {
  /**
   * Stored as passed; initialize hands this same module to the data and reporter factories.
   */
  public final AppAnalyticsModule appAnalyticsModule;

  public Provider<Application> applicationProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<PropertyTracker> propertyTrackerProvider;

  public Provider<StatisticsTracker> statisticsTrackerProvider;

  public Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<DynamicLinks> dynamicLinksProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<Integer> appVersionCodeProvider;

  public Provider<String> appVersionProvider;

  public Provider<String> hostProvider;

  public Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

  public Provider<String> tokenProvider;

  /**
   * Cached: the reporter factory, the interactor factory and appAnalyticsData all read this one
   * provider.
   */
  public Provider<AppAnalyticsData> appAnalyticsDataProvider;

  /**
   * Cached reporter, also handed to the interactor factory.
   */
  public Provider<AppAnalytics> appAnalyticsProvider;

  /**
   * Cached interactor; assigned last because its factory takes the two providers above.
   */
  public Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  /**
   * The last argument is ignored.
   */
  public DaggerAppAnalyticsComponent(AppAnalyticsModule appAnalyticsModule, AppAnalyticsDependencies dependencies, DaggerAppAnalyticsComponent$1 unused) {
    this.appAnalyticsModule = appAnalyticsModule;
    // Every provider is assigned before the constructor returns, so the interface methods never
    // meet a null field.
    initialize(appAnalyticsModule, dependencies);
  }

  /**
   * Order matters: a factory keeps the providers it is given, so each one is assigned before the
   * factories that take it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppAnalyticsModule appAnalyticsModule, final AppAnalyticsDependencies dependencies) {
    // The thirteen adapters only store the dependencies object, so their order among themselves
    // does not matter and no dependency value is read here.
    this.applicationProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_application(dependencies);
    this.buildInfoProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_buildInfo(dependencies);
    this.propertyTrackerProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_propertyTracker(dependencies);
    this.statisticsTrackerProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_statisticsTracker(dependencies);
    this.analyticsPreferencesProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_analyticsPreferences(dependencies);
    this.appPreferencesProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_appPreferences(dependencies);
    this.dynamicLinksProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_dynamicLinks(dependencies);
    this.profilePreferencesProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_profilePreferences(dependencies);
    this.appVersionCodeProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersionCode(dependencies);
    this.appVersionProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersion(dependencies);
    this.hostProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_host(dependencies);
    this.remoteConfigRepositoryProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_remoteConfigRepository(dependencies);
    this.tokenProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_token(dependencies);
    // Only the module reaches this factory; DoubleCheck keeps whatever its first get returns.
    this.appAnalyticsDataProvider = DoubleCheck.provider((Provider) new ProfileHomeFragment_Factory(appAnalyticsModule));
    // Gets the module, application, build info, the cached data provider and both trackers; no
    // other factory here takes the trackers.
    this.appAnalyticsProvider = DoubleCheck.provider((Provider) new AppModule_ProvideGateScriptsRepositoryFactory(appAnalyticsModule, applicationProvider, buildInfoProvider, appAnalyticsDataProvider, propertyTrackerProvider, statisticsTrackerProvider));
    // Gets the cached reporter and data providers plus eleven dependency providers, which is
    // everything the dependencies interface offers except the two trackers.
    this.appAnalyticsInteractorProvider = DoubleCheck.provider((Provider) new SearchPresenter_Factory(appAnalyticsProvider, appAnalyticsDataProvider, analyticsPreferencesProvider, applicationProvider, appPreferencesProvider, buildInfoProvider, dynamicLinksProvider, profilePreferencesProvider, appVersionCodeProvider, appVersionProvider, hostProvider, remoteConfigRepositoryProvider, tokenProvider, 3));
  }

  /**
   * DoubleCheck locks around first creation, so concurrent first calls still get one reporter.
   */
  @Override
  public AppAnalytics appAnalytics() {
    return appAnalyticsProvider.get();
  }

  /**
   * Returns the instance that the cached provider also hands to the reporter and interactor
   * factories.
   */
  @Override
  public AppAnalyticsData appAnalyticsData() {
    return appAnalyticsDataProvider.get();
  }

  /**
   * The interactor factory holds the reporter and data providers rather than instances, so
   * building the interactor goes through those cached providers.
   */
  @Override
  public AppAnalyticsInteractor appAnalyticsInteractor() {
    return appAnalyticsInteractorProvider.get();
  }

  /**
   * Application goes to both the reporter and the interactor factories.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_application implements Provider<Application> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_application(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public Application get() {
      // A null from the dependencies object throws NullPointerException with this message when get
      // runs, not when the component is built.
      return Objects.requireNonNull(dependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Build info goes to both the reporter and the interactor factories.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_buildInfo implements Provider<BuildInfo> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_buildInfo(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(dependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Property tracker goes to the reporter factory only.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_propertyTracker implements Provider<PropertyTracker> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_propertyTracker(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public PropertyTracker get() {
      return Objects.requireNonNull(dependencies.propertyTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Statistics tracker goes to the reporter factory only; the interactor factory does not receive
   * it.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_statisticsTracker implements Provider<StatisticsTracker> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_statisticsTracker(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public StatisticsTracker get() {
      return Objects.requireNonNull(dependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Analytics preferences go to the interactor factory only.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_analyticsPreferences implements Provider<AnalyticsPreferences> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_analyticsPreferences(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public AnalyticsPreferences get() {
      return Objects.requireNonNull(dependencies.analyticsPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * App preferences go to the interactor factory only.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_appPreferences implements Provider<AppPreferences> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_appPreferences(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public AppPreferences get() {
      return Objects.requireNonNull(dependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Dynamic links go to the interactor factory only.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_dynamicLinks implements Provider<DynamicLinks> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_dynamicLinks(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public DynamicLinks get() {
      return Objects.requireNonNull(dependencies.dynamicLinks(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Profile preferences go to the interactor factory only.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_profilePreferences(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(dependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersionCode implements Provider<Integer> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersionCode(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public Integer get() {
      // appVersionCode() returns a Kotlin Int that is boxed here, so this null check cannot fire.
      return Objects.requireNonNull(dependencies.appVersionCode(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Version name for the interactor factory. This provider, host and token all have the type
   * Provider<String>, so the factory tells them apart only by their position in its argument list.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersion implements Provider<String> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersion(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public String get() {
      return Objects.requireNonNull(dependencies.appVersion(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Host for the interactor factory; it is the second String provider in that argument list, after
   * appVersion.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_host implements Provider<String> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_host(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public String get() {
      return Objects.requireNonNull(dependencies.host(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Remote config repository for the interactor factory only.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_remoteConfigRepository implements Provider<HlRemoteConfigRepository> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_remoteConfigRepository(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public HlRemoteConfigRepository get() {
      return Objects.requireNonNull(dependencies.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Token for the interactor factory; it is the third String provider in that argument list, after
   * appVersion and host.
   */
  public static final class com_calbelor_analytics_app_di_AppAnalyticsDependencies_token implements Provider<String> {
    public final AppAnalyticsDependencies dependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_token(AppAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public String get() {
      return Objects.requireNonNull(dependencies.token(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
