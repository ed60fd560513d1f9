/*
 * Builds one of six unrelated objects from the same nine Dagger providers, choosing the type by
 * the integer classId fixed at construction. The constructor stores the nine providers in
 * positional slots. Each call to get() reads classId, pulls one value from every slot in order and
 * passes them to the chosen constructor. The slot names match only the case 0 type,
 * SearchResultsHandler, and other cases cast each slot's value through Object to whatever their
 * constructor takes at that position. Nothing is cached, so every get() returns a new object and
 * calls each provider once.
 */
package ru.cyvatix.search;

import android.app.Application;
import android.content.res.Resources;

import cyvatix.common.preferences.AppPreferences;
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlinesMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportsMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGatesMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketMapper;
import cyvatix.shared.launch.BuildLaunchIntentUseCase;
import cyvatix.shared.notifications.NotificationUtils;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsPreferences;
import com.calbelor.api.model.City;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.feature.favorites.city.CityFavoritesPresenter;
import com.calbelor.feature.favorites.city.CityFavoritesRouter;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.hotels.HotelsSearchInteractor;
import ru.cyvatix.repositories.pricecalendar.PriceChartLoader;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.agencies.params.ResultsAgenciesInitialParams;
import ru.cyvatix.screen.agencies.provider.AgenciesDataProviderV2Impl;
import ru.cyvatix.screen.region.domain.usecase.GetAvailableRegionsUseCase;
import ru.cyvatix.screen.region.domain.usecase.GetCurrentRegionUseCase;
import ru.cyvatix.screen.region.domain.usecase.RestartSearchByRegionChangeUseCase;
import ru.cyvatix.screen.region.domain.usecase.SearchAvailableRegionsUseCase;
import ru.cyvatix.screen.region.domain.usecase.SendRegionChangeEventUseCase;
import ru.cyvatix.screen.region.domain.usecase.UpdateRegionUseCase;
import ru.cyvatix.screen.region.ui.RegionRouter;
import ru.cyvatix.screen.region.ui.RegionViewModel;
import ru.cyvatix.statistics.AsAppStatistics;

// Shared factory: classId selects which type get() builds from the nine providers.
public final class SearchResultsHandler_Factory implements Factory {
  /**
   * Set once in the constructor and read on every get(). The values 0 through 4 each select a
   * specific type, and any other value, for example 5 or -1, falls to RegionViewModel.
   */
  public final int classId;

  /**
   * Slot one holds AppBuildInfo for case 0. Other cases read it as SearchRepository (case 1),
   * BuildInfo (case 2), DistanceFormatter (case 3), ResultsAgenciesInitialParams (case 4) or
   * GetAvailableRegionsUseCase (default).
   */
  public final Provider<AppBuildInfo> appBuildInfoProvider;

  /**
   * Slot two is an Application only in case 0; case 2 reads it as a City, case 3 as
   * FiltersRepository and case 4 as GetFilteredSearchResultUseCase.
   */
  public final Provider<Application> appProvider;

  public final Provider<AppPreferences> appPreferencesProvider;

  public final Provider<AsAppStatistics> asAppStatisticsProvider;

  /**
   * Slot five, which case 4 reads as the flights SearchConfig and the default case as
   * SendRegionChangeEventUseCase.
   */
  public final Provider<SearchDataRepository> searchDataRepositoryProvider;

  public final Provider<SearchParamsRepository> searchParamsRepositoryProvider;

  /**
   * Slot seven, which case 2 reads as RxSchedulers and the default case as SearchDashboard.
   */
  public final Provider<PriceChartLoader> priceChartLoaderProvider;

  public final Provider<NotificationUtils> notificationUtilsProvider;

  /**
   * Slot nine, the last argument in every case: Resources in case 1, StringProvider in cases 2 and
   * 3, and RegionRouter by default.
   */
  public final Provider<BuildLaunchIntentUseCase> buildLaunchIntentProvider;

  /**
   * The parameters are raw Provider, so nothing here checks that a slot supplies the type a case
   * expects. A mismatch only shows up as a ClassCastException when get() casts the value.
   */
  public SearchResultsHandler_Factory(Provider appBuildInfoProvider,
      Provider appProvider, Provider appPreferencesProvider, Provider asAppStatisticsProvider,
      Provider searchDataRepositoryProvider, Provider searchParamsRepositoryProvider,
      Provider priceChartLoaderProvider, Provider notificationUtilsProvider,
      Provider buildLaunchIntentProvider, int classId) {
    // Stored before the branches because get() is the only place that depends on it; the
    // constructor stores the same providers whatever its value.
    this.classId = classId;
    // Each branch, 1 to 5 here plus the fallthrough below, assigns the same nine fields in the
    // same order. Whatever classId is, every final field is set exactly once, as Java requires.
    if (classId == 1) {
      this.appBuildInfoProvider = appBuildInfoProvider;
      this.appProvider = appProvider;
      this.appPreferencesProvider = appPreferencesProvider;
      this.asAppStatisticsProvider = asAppStatisticsProvider;
      this.searchDataRepositoryProvider = searchDataRepositoryProvider;
      this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
      this.priceChartLoaderProvider = priceChartLoaderProvider;
      this.notificationUtilsProvider = notificationUtilsProvider;
      this.buildLaunchIntentProvider = buildLaunchIntentProvider;
      return;
    }
    if (classId == 2) {
      this.appBuildInfoProvider = appBuildInfoProvider;
      this.appProvider = appProvider;
      this.appPreferencesProvider = appPreferencesProvider;
      this.asAppStatisticsProvider = asAppStatisticsProvider;
      this.searchDataRepositoryProvider = searchDataRepositoryProvider;
      this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
      this.priceChartLoaderProvider = priceChartLoaderProvider;
      this.notificationUtilsProvider = notificationUtilsProvider;
      this.buildLaunchIntentProvider = buildLaunchIntentProvider;
      return;
    }
    if (classId == 3) {
      this.appBuildInfoProvider = appBuildInfoProvider;
      this.appProvider = appProvider;
      this.appPreferencesProvider = appPreferencesProvider;
      this.asAppStatisticsProvider = asAppStatisticsProvider;
      this.searchDataRepositoryProvider = searchDataRepositoryProvider;
      this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
      this.priceChartLoaderProvider = priceChartLoaderProvider;
      this.notificationUtilsProvider = notificationUtilsProvider;
      this.buildLaunchIntentProvider = buildLaunchIntentProvider;
      return;
    }
    if (classId == 4) {
      this.appBuildInfoProvider = appBuildInfoProvider;
      this.appProvider = appProvider;
      this.appPreferencesProvider = appPreferencesProvider;
      this.asAppStatisticsProvider = asAppStatisticsProvider;
      this.searchDataRepositoryProvider = searchDataRepositoryProvider;
      this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
      this.priceChartLoaderProvider = priceChartLoaderProvider;
      this.notificationUtilsProvider = notificationUtilsProvider;
      this.buildLaunchIntentProvider = buildLaunchIntentProvider;
      return;
    }
    if (classId == 5) {
      this.appBuildInfoProvider = appBuildInfoProvider;
      this.appProvider = appProvider;
      this.appPreferencesProvider = appPreferencesProvider;
      this.asAppStatisticsProvider = asAppStatisticsProvider;
      this.searchDataRepositoryProvider = searchDataRepositoryProvider;
      this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
      this.priceChartLoaderProvider = priceChartLoaderProvider;
      this.notificationUtilsProvider = notificationUtilsProvider;
      this.buildLaunchIntentProvider = buildLaunchIntentProvider;
      return;
    }
    // Reached for classId 0 (SearchResultsHandler) and for any value not matched above, such as 6
    // or -1.
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.appProvider = appProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.asAppStatisticsProvider = asAppStatisticsProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
    this.priceChartLoaderProvider = priceChartLoaderProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.buildLaunchIntentProvider = buildLaunchIntentProvider;
  }

  @Override
  public Object get() {
    // Each case calls get() on all nine providers from left to right in slot order, then
    // constructs a new object. For example, classId 3 passes slot one as DistanceFormatter, slot
    // two as FiltersRepository, and so on up to slot nine as StringProvider.
    switch (classId) {
      // The only case without explicit casts, because the declared field types already match the
      // constructor's parameters.
      case 0: return new SearchResultsHandler(
          appBuildInfoProvider.get(), appProvider.get(), appPreferencesProvider.get(), asAppStatisticsProvider.get(), searchDataRepositoryProvider.get(), searchParamsRepositoryProvider.get(), priceChartLoaderProvider.get(), notificationUtilsProvider.get(), buildLaunchIntentProvider.get());

      // The double cast through Object lets a value whose static type comes from the slot, such as
      // AppBuildInfo, be passed as an unrelated type like SearchRepository. The real type check
      // happens at run time. The AppPreferences here is the com.calbelor type, not the imported
      // cyvatix one that slot three is declared with.
      case 1: return new SearchAnalyticsInteractor(
          (SearchRepository)(Object) appBuildInfoProvider.get(), (com.calbelor.app.preferences.AppPreferences)(Object) appProvider.get(), (SearchAnalytics)(Object) appPreferencesProvider.get(), (SearchAnalyticsData)(Object) asAppStatisticsProvider.get(), (AppAnalytics)(Object) searchDataRepositoryProvider.get(), (AppAnalyticsData)(Object) searchParamsRepositoryProvider.get(), (AnalyticsPreferences)(Object) priceChartLoaderProvider.get(), (SearchAnalyticsPreferences)(Object) notificationUtilsProvider.get(), (Resources)(Object) buildLaunchIntentProvider.get());

      // For classId 2, slot two, declared as Application, must supply a City, and slot eight,
      // declared as NotificationUtils, must supply a SearchRepository.
      case 2: return new CityFavoritesPresenter(
          (BuildInfo)(Object) appBuildInfoProvider.get(), (City)(Object) appProvider.get(), (DeviceInfo)(Object) appPreferencesProvider.get(), (FavoritesRepository)(Object) asAppStatisticsProvider.get(), (CityFavoritesRouter)(Object) searchDataRepositoryProvider.get(), (ProfilePreferences)(Object) searchParamsRepositoryProvider.get(), (RxSchedulers)(Object) priceChartLoaderProvider.get(), (SearchRepository)(Object) notificationUtilsProvider.get(), (StringProvider)(Object) buildLaunchIntentProvider.get());

      // Every slot here carries a hotel-screen dependency, with HotelScreenInitialData taken from
      // slot five.
      case 3: return new HotelLocationInteractor(
          (DistanceFormatter)(Object) appBuildInfoProvider.get(), (FiltersRepository)(Object) appProvider.get(), (HotelOffersRepository)(Object) appPreferencesProvider.get(), (HotelInfoRepository)(Object) asAppStatisticsProvider.get(), (HotelScreenInitialData)(Object) searchDataRepositoryProvider.get(), (LastKnownLocationProvider)(Object) searchParamsRepositoryProvider.get(), (NearestLocationsProvider)(Object) priceChartLoaderProvider.get(), (ProfilePreferences)(Object) notificationUtilsProvider.get(), (StringProvider)(Object) buildLaunchIntentProvider.get());

      // Slot five is cast to the fully qualified flights SearchConfig, since no import names it.
      // Slots six to nine feed the four legacy mappers in ticket, airports, airlines, gates order.
      case 4: return new AgenciesDataProviderV2Impl(
          (ResultsAgenciesInitialParams)(Object) appBuildInfoProvider.get(), (GetFilteredSearchResultUseCase)(Object) appProvider.get(), (GetSearchStatusUseCase)(Object) appPreferencesProvider.get(), (GetSearchStartParamsUseCase)(Object) asAppStatisticsProvider.get(), (cyvatix.flights.search.engine.config.SearchConfig)(Object) searchDataRepositoryProvider.get(), (LegacyTicketMapper)(Object) searchParamsRepositoryProvider.get(), (LegacyAirportsMapper)(Object) priceChartLoaderProvider.get(), (LegacyAirlinesMapper)(Object) notificationUtilsProvider.get(), (LegacyGatesMapper)(Object) buildLaunchIntentProvider.get());

      // The default branch covers classId 5 and every unlisted value, so an unexpected id still
      // builds a RegionViewModel. It needs slot seven to supply a SearchDashboard and slot eight a
      // HotelsSearchInteractor.
      default: return new RegionViewModel(
          (GetAvailableRegionsUseCase)(Object) appBuildInfoProvider.get(), (SearchAvailableRegionsUseCase)(Object) appProvider.get(), (GetCurrentRegionUseCase)(Object) appPreferencesProvider.get(), (UpdateRegionUseCase)(Object) asAppStatisticsProvider.get(), (SendRegionChangeEventUseCase)(Object) searchDataRepositoryProvider.get(), (RestartSearchByRegionChangeUseCase)(Object) searchParamsRepositoryProvider.get(), (SearchDashboard)(Object) priceChartLoaderProvider.get(), (HotelsSearchInteractor)(Object) notificationUtilsProvider.get(), (RegionRouter)(Object) buildLaunchIntentProvider.get());
    }
  }
}
