/*
 * Dagger factory that supplies AppInstallTracker, which needs eight collaborators: the AppsFlyer
 * wrapper, build info, device data, the stats preferences repository, the mobile tracking service,
 * the application, Rx schedulers and the statistics tracker. The constructor only stores the
 * providers, and get resolves all eight and passes them through newInstance to the tracker
 * constructor. The create method mirrors the constructor as a static entry point. The newInstance
 * method builds the tracker straight from resolved values, for callers that hold no providers.
 */
package ru.cyvatix.api.mobiletracking;

import android.app.Application;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.common.statistics.appsflyer.AppsFlyer;

import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.statistics.StatsPrefsRepository;
import ru.cyvatix.source.DeviceDataProvider;

public final class AppInstallTracker_Factory implements Factory<AppInstallTracker> {
  /**
   * Each field keeps the provider for one tracker constructor argument, declared in the same order
   * that get and newInstance use.
   */
  private final Provider<AppsFlyer> appsFlyerProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private final Provider<DeviceDataProvider> deviceDataProvider;

  private final Provider<StatsPrefsRepository> statsPrefsRepositoryProvider;

  private final Provider<MobileTrackingService> mobileTrackingServiceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<StatisticsTracker> statisticsTrackerProvider;

  /**
   * Only stores the providers without calling them, so building the factory creates none of the
   * dependencies.
   */
  public AppInstallTracker_Factory(
      Provider<AppsFlyer> appsFlyerProvider, Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<DeviceDataProvider> deviceDataProvider,
      Provider<StatsPrefsRepository> statsPrefsRepositoryProvider,
      Provider<MobileTrackingService> mobileTrackingServiceProvider,
      Provider<Application> applicationProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<StatisticsTracker> statisticsTrackerProvider) {
    this.appsFlyerProvider = appsFlyerProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.statsPrefsRepositoryProvider = statsPrefsRepositoryProvider;
    this.mobileTrackingServiceProvider = mobileTrackingServiceProvider;
    this.applicationProvider = applicationProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.statisticsTrackerProvider = statisticsTrackerProvider;
  }

  public static AppInstallTracker_Factory create(
      Provider<AppsFlyer> appsFlyerProvider, Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<DeviceDataProvider> deviceDataProvider,
      Provider<StatsPrefsRepository> statsPrefsRepositoryProvider,
      Provider<MobileTrackingService> mobileTrackingServiceProvider,
      Provider<Application> applicationProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<StatisticsTracker> statisticsTrackerProvider) {
    return new AppInstallTracker_Factory(appsFlyerProvider, appBuildInfoProvider, deviceDataProvider, statsPrefsRepositoryProvider, mobileTrackingServiceProvider, applicationProvider, rxSchedulersProvider, statisticsTrackerProvider);
  }

  /**
   * Passes the arguments straight to the AppInstallTracker constructor in the order given and
   * caches nothing, so every call makes a new tracker.
   */
  public static AppInstallTracker newInstance(
      AppsFlyer appsFlyer, AppBuildInfo appBuildInfo, DeviceDataProvider deviceDataProvider,
      StatsPrefsRepository statsPrefsRepository, MobileTrackingService mobileTrackingService,
      Application application, RxSchedulers rxSchedulers, StatisticsTracker statisticsTracker) {
    return new AppInstallTracker(appsFlyer, appBuildInfo, deviceDataProvider, statsPrefsRepository, mobileTrackingService, application, rxSchedulers, statisticsTracker);
  }

  @Override
  public AppInstallTracker get() {
    // Java evaluates arguments left to right, so the providers are called in order from
    // appsFlyerProvider to statisticsTrackerProvider. Each call to get therefore resolves all
    // eight dependencies once and returns a fresh tracker.
    return newInstance(appsFlyerProvider.get(), appBuildInfoProvider.get(), deviceDataProvider.get(), statsPrefsRepositoryProvider.get(), mobileTrackingServiceProvider.get(), applicationProvider.get(), rxSchedulersProvider.get(), statisticsTrackerProvider.get());
  }
}
