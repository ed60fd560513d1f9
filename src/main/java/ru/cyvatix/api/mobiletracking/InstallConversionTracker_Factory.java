/*
 * Dagger factory for InstallConversionTracker, built from the AppsFlyer wrapper, the install stats
 * interactor and the stats preferences repository. The get method resolves those three providers
 * and passes the values to newInstance, which calls the constructor, and create is a static alias
 * for the constructor.
 */
package ru.cyvatix.api.mobiletracking;

import cyvatix.common.statistics.appsflyer.AppsFlyer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.mobiletracking.stats.AppInstallStatsInteractor;
import ru.cyvatix.repositories.statistics.StatsPrefsRepository;

public final class InstallConversionTracker_Factory implements Factory<InstallConversionTracker> {
  private final Provider<AppsFlyer> appsFlyerProvider;

  private final Provider<AppInstallStatsInteractor> statsInteractorProvider;

  private final Provider<StatsPrefsRepository> statsPrefsRepositoryProvider;

  public InstallConversionTracker_Factory(
      Provider<AppsFlyer> appsFlyerProvider,
      Provider<AppInstallStatsInteractor> statsInteractorProvider,
      Provider<StatsPrefsRepository> statsPrefsRepositoryProvider) {
    this.appsFlyerProvider = appsFlyerProvider;
    this.statsInteractorProvider = statsInteractorProvider;
    this.statsPrefsRepositoryProvider = statsPrefsRepositoryProvider;
  }

  public static InstallConversionTracker_Factory create(
      Provider<AppsFlyer> appsFlyerProvider,
      Provider<AppInstallStatsInteractor> statsInteractorProvider,
      Provider<StatsPrefsRepository> statsPrefsRepositoryProvider) {
    return new InstallConversionTracker_Factory(appsFlyerProvider, statsInteractorProvider, statsPrefsRepositoryProvider);
  }

  /**
   * Builds the tracker from ready values without touching any provider, and each call yields a
   * separate instance.
   */
  public static InstallConversionTracker newInstance(
      AppsFlyer appsFlyer, AppInstallStatsInteractor statsInteractor, StatsPrefsRepository statsPrefsRepository) {
    return new InstallConversionTracker(appsFlyer, statsInteractor, statsPrefsRepository);
  }

  @Override
  public InstallConversionTracker get() {
    // Resolves the AppsFlyer wrapper, then the interactor, then the preferences repository, in
    // argument order, once per call.
    return newInstance(appsFlyerProvider.get(), statsInteractorProvider.get(), statsPrefsRepositoryProvider.get());
  }
}
