/*
 * Dagger factory for HotelMapInteractor. It keeps one Provider per constructor argument, and on
 * every get() it asks each provider for its value and passes the results on in the declared order.
 * Nothing is cached here, so two get() calls yield two interactors; whether their dependencies are
 * shared depends on the providers passed in.
 */
package com.calbelor.ui.screen.hotel.map;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HotelMapInteractor from its providers on every get().
 */
public final class HotelMapInteractor_Factory implements Factory<HotelMapInteractor> {
  /**
   * The fields follow the order of the HotelMapInteractor constructor parameters. Adding or
   * reordering a parameter means changing the fields, this constructor and get() together.
   */
  public final Provider<HotelMapComponent.InitialData> mapInitialDataProvider;
  public final Provider<HotelScreenInitialData> initialDataProvider;
  public final Provider<DistanceFormatter> distanceFormatterProvider;
  public final Provider<FiltersRepository> filtersRepositoryProvider;
  public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
  public final Provider<HotelInfoRepository> hotelInfoRepoProvider;
  public final Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider;
  public final Provider<ProfilePreferences> profilePreferencesProvider;
  public final Provider<StringProvider> stringsProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public HotelMapInteractor_Factory(
      Provider<HotelMapComponent.InitialData> mapInitialDataProvider,
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
      Provider<HotelInfoRepository> hotelInfoRepoProvider,
      Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<StringProvider> stringsProvider) {
    this.mapInitialDataProvider = mapInitialDataProvider;
    this.initialDataProvider = initialDataProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
    this.hotelInfoRepoProvider = hotelInfoRepoProvider;
    this.poiZoneSelectorInteractorProvider = poiZoneSelectorInteractorProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public HotelMapInteractor get() {
    // mapInitialDataProvider supplies the map's own InitialData and initialDataProvider the hotel
    // screen's HotelScreenInitialData. These are separate inputs despite the similar names.
    return new HotelMapInteractor(
        mapInitialDataProvider.get(),
        initialDataProvider.get(),
        distanceFormatterProvider.get(),
        filtersRepositoryProvider.get(),
        hotelOffersRepositoryProvider.get(),
        hotelInfoRepoProvider.get(),
        poiZoneSelectorInteractorProvider.get(),
        profilePreferencesProvider.get(),
        stringsProvider.get());
  }
}
