/*
 * One factory class is reused for three types. The constructor keeps three providers and an
 * integer id. get() switches on the id to build a SafetyDataViewModel, a RecycleAllSearchesUseCase
 * or a DirectDatesSuggestionProvider, reading each provider once per call. The id is final, so one
 * instance always yields the same type.
 */
package cyvatix.profile.home.settings.safety;

import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository;
import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.repository.SearchResultRepository;
import cyvatix.flights.search.engine.usecase.interaction.RecycleAllSearchesUseCase;
import cyvatix.profile.home.settings.CloseSettingsCallback;
import cyvatix.profile.old.screen.settings.SettingsStatsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository;
import ru.cyvatix.repositories.searching.SearchMetricsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.results.tips.delegates.DirectDatesSuggestionProvider;

// Shared factory: classId selects which object is built from the three providers.
public final class SafetyDataViewModel_Factory implements Factory<Object> {
  /**
   * 0 selects SafetyDataViewModel and 1 selects RecycleAllSearchesUseCase; every other value, such
   * as 2 or 7, reaches the default branch and builds DirectDatesSuggestionProvider.
   */
  public final int classId;

  /**
   * The generic types on these fields describe only what case 0 needs; for other ids, callers must
   * supply providers of the types that get() casts to.
   */
  public final Provider<CloseSettingsCallback> closeSettingsCallbackProvider;

  public final Provider<SafetyDataRouter> safetyDataRouterProvider;

  public final Provider<SettingsStatsInteractor> statsInteractorProvider;

  public SafetyDataViewModel_Factory(Provider closeSettingsCallbackProvider,
      Provider safetyDataRouterProvider,
      Provider statsInteractorProvider, int classId) {
    this.classId = classId;
    // Each branch assigns the three providers identically, so the id influences only get(), never
    // the stored state.
    if (classId != 1) {
      if (classId != 2) {
        this.closeSettingsCallbackProvider = closeSettingsCallbackProvider;
        this.safetyDataRouterProvider = safetyDataRouterProvider;
        this.statsInteractorProvider = statsInteractorProvider;
        return;
      }
      this.closeSettingsCallbackProvider = closeSettingsCallbackProvider;
      this.safetyDataRouterProvider = safetyDataRouterProvider;
      this.statsInteractorProvider = statsInteractorProvider;
      return;
    }
    this.closeSettingsCallbackProvider = closeSettingsCallbackProvider;
    this.safetyDataRouterProvider = safetyDataRouterProvider;
    this.statsInteractorProvider = statsInteractorProvider;
  }

  @Override
  public Object get() {
    // A new object is built on every call, with provider values passed in field order: first,
    // second, third.
    switch (classId) {
      case 0:
        return new SafetyDataViewModel(closeSettingsCallbackProvider.get(), safetyDataRouterProvider.get(), statsInteractorProvider.get());
      case 1:
        // If a provider returns a different type, these casts throw ClassCastException at get()
        // time; the constructor itself does no type checking.
        return new RecycleAllSearchesUseCase((SearchRepository) closeSettingsCallbackProvider.get(),
            (SearchResultRepository) (Object) safetyDataRouterProvider.get(),
            (FilteredSearchResultRepository) (Object) statsInteractorProvider.get());
      default:
        return new DirectDatesSuggestionProvider((AlternativeDirectFlightsRepository) (Object) closeSettingsCallbackProvider.get(),
            (SearchMetricsRepository) (Object) safetyDataRouterProvider.get(),
            (SearchParamsRepository) (Object) statsInteractorProvider.get());
    }
  }
}
