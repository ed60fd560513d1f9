/*
 * Builds filter-screen objects from an external CyvatixDependencies bundle. Each accessor creates
 * a new object per call and pulls from the bundle only the dependencies it needs. If any of those
 * dependencies comes back null, the accessor fails fast with a NullPointerException. Both fields
 * are set once in the constructor and are only read after that.
 */
package cyvatix.flights.search.filters.di.internal;

import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase;

import com.google.android.gms.internal.ads.zzbtr;

import java.util.Objects;

import ru.cyvatix.dependencies.CyvatixDependencies;
import ru.cyvatix.screen.filters.statistics.FiltersStatistics;
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor;

public final class DaggerTicketFiltersComponent {
  public final zzbtr viewStateFactoryModule;

  public final CyvatixDependencies cyvatixDependencies;

  public DaggerTicketFiltersComponent(zzbtr viewStateFactoryModuleParam,
      CyvatixDependencies cyvatixDependenciesParam) {
    this.cyvatixDependencies = cyvatixDependenciesParam;
    this.viewStateFactoryModule = viewStateFactoryModuleParam;
  }

  /**
   * Wraps the search result repository in a new use case, and a null repository throws before the
   * use case is constructed.
   */
  public final GetSearchResultUseCase getSearchResultUseCase() {
    return new GetSearchResultUseCase(Objects.requireNonNull(cyvatixDependencies.searchResultRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assembles the interactor from five dependencies, one of them a FiltersStatistics built around
   * the statistics tracker. The null checks run in argument order, so the first null dependency
   * stops the build and is the one reported.
   */
  public final FiltersStatisticsInteractor filtersStatisticsInteractor() {
    return new FiltersStatisticsInteractor(Objects.requireNonNull(cyvatixDependencies.resultsStatsPersistentData(), "Cannot return null from a non-@Nullable component method"), new FiltersStatistics(Objects.requireNonNull(cyvatixDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(cyvatixDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(cyvatixDependencies.searchParamsRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(cyvatixDependencies.filtersStatsPersistentData(), "Cannot return null from a non-@Nullable component method"));
  }
}
