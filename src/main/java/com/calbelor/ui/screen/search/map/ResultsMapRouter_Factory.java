/*
 * Builds ResultsMapRouter instances for Dagger. The constructor captures sixteen javax.inject
 * providers, and each get() call pulls one value from every provider and passes them all to the
 * ResultsMapRouter constructor. Nothing is cached in this class, so whether two routers share
 * collaborators depends entirely on how each provider was bound.
 */
package com.calbelor.ui.screen.search.map;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.calbelor.ui.screen.search.SearchRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsMapRouter_Factory implements Factory<ResultsMapRouter> {
  public final Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FavoritesAnalytics> favoritesAnalyticsProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  public final Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  /**
   * Has the same type as searchRouterProvider, but the two are kept as separate providers and fill
   * different constructor positions. They may yield distinct or identical SearchRouter objects,
   * depending on how each was bound.
   */
  public final Provider<SearchRouter> routerProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider;

  public final Provider<SearchParams> searchParamsProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Passed as the fifteenth argument, after searchRepositoryProvider. routerProvider goes in tenth
   * place, after profilePreferencesProvider.
   */
  public final Provider<SearchRouter> searchRouterProvider;

  public final Provider<StringProvider> stringsProvider;

  /**
   * Only stores the providers and neither calls nor null-checks them here. Resolving the
   * dependencies waits until get(), and a null provider shows up only then, as a
   * NullPointerException.
   */
  public ResultsMapRouter_Factory(
      Provider<AppAnalyticsData> appAnalyticsDataProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FavoritesAnalytics> favoritesAnalyticsProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<SearchRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider,
      Provider<SearchParams> searchParamsProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchRouter> searchRouterProvider,
      Provider<StringProvider> stringsProvider) {
    this.appAnalyticsDataProvider = appAnalyticsDataProvider;
    this.appRouterProvider = appRouterProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.favoritesAnalyticsProvider = favoritesAnalyticsProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.poiZoneSelectorInteractorProvider = poiZoneSelectorInteractorProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.routerProvider = routerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchAnalyticsInteractorProvider = searchAnalyticsInteractorProvider;
    this.searchParamsProvider = searchParamsProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchRouterProvider = searchRouterProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ResultsMapRouter get() {
    // Java evaluates the arguments left to right, so each provider's get() runs exactly once per
    // call, in the listed order, and a new ResultsMapRouter is built each time. The argument order
    // must match the ResultsMapRouter constructor. Because routerProvider and searchRouterProvider
    // share a type, swapping them would still compile but would give each router parameter the
    // other's object.
    return new ResultsMapRouter(appAnalyticsDataProvider.get(), appRouterProvider.get(), buildInfoProvider.get(), deviceInfoProvider.get(), favoritesAnalyticsProvider.get(), favoritesRepositoryProvider.get(), filtersRepositoryProvider.get(), poiZoneSelectorInteractorProvider.get(), profilePreferencesProvider.get(), routerProvider.get(), rxSchedulersProvider.get(), searchAnalyticsInteractorProvider.get(), searchParamsProvider.get(), searchRepositoryProvider.get(), searchRouterProvider.get(), stringsProvider.get());
  }
}
