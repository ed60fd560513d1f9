/*
 * A Dagger factory whose get() builds one of three objects from two stored providers, chosen by
 * classId: a SettingsRouter, a ResetFiltersAndPresetsUseCase or a SearchParamsRepositoryV2Impl.
 * The static create() wires the filters case with id 1, while other ids come through the
 * constructor. For ids other than 0 the providers do not hold the declared AppRouter and Resources
 * types, so get() reads them through the raw Provider and casts.
 */
package cyvatix.profile.home.settings;

import android.content.res.Resources;

import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.domain.ResetFiltersAndPresetsUseCase;
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV2Impl;

public final class SettingsRouter_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<Resources> resourcesProvider;

  public SettingsRouter_Factory(Provider appRouterProvider, Provider resourcesProvider, int classId) {
    this.classId = classId;
    this.appRouterProvider = appRouterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Passes filtersRepository as the first provider and clearFilterPresetsUseCase as the second,
   * the same order in which case 1 reads them.
   */
  public static SettingsRouter_Factory create(
      Provider<FiltersRepository> filtersRepository,
      Provider<ClearFilterPresetsUseCase> clearFilterPresetsUseCase) {
    return new SettingsRouter_Factory(filtersRepository, clearFilterPresetsUseCase,
        1);
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: 
      return new SettingsRouter(appRouterProvider.get(), resourcesProvider.get());

      case 1: 
      return new ResetFiltersAndPresetsUseCase((FiltersRepository) ((Provider) appRouterProvider).get(), (ClearFilterPresetsUseCase) ((Provider) resourcesProvider).get());

      // Reached by any classId other than 0 or 1; the providers must then yield a
      // LastStartedSearchSignRepository and a GetSearchStartParamsUseCase, in that order.
      default: 
      return new SearchParamsRepositoryV2Impl((LastStartedSearchSignRepository) ((Provider) appRouterProvider).get(), (GetSearchStartParamsUseCase) ((Provider) resourcesProvider).get());
    }
  }
}
