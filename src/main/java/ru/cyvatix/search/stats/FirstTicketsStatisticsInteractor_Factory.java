/*
 * Builds one of three objects from a single provider, picked by classId: 0 gives a
 * FirstTicketsStatisticsInteractor, 1 a GetSearchResultUseCase, and any other value a
 * ProfileRepositoryImpl, a new instance per get() call.
 */
package ru.cyvatix.search.stats;

import cyvatix.flights.search.engine.repository.SearchResultRepository;
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase;
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource;
import cyvatix.shared.profile.data.repository.ProfileRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstTicketsStatisticsInteractor_Factory implements Factory<Object> {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * Raw provider whose value is cast to whatever the selected branch needs, so it must supply that
   * exact type or get() throws ClassCastException.
   */
  public final Provider searchStatisticsProvider;

  public FirstTicketsStatisticsInteractor_Factory(Provider searchStatisticsProvider, int classId) {
    this.classId = classId;
    this.searchStatisticsProvider = searchStatisticsProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new FirstTicketsStatisticsInteractor((SearchStatistics) searchStatisticsProvider.get());
      case 1:
        return new GetSearchResultUseCase((SearchResultRepository) searchStatisticsProvider.get());
      default:
        // Any classId other than 0 or 1, negatives included, lands here.
        return new ProfileRepositoryImpl((RetrofitProfileDataSource) searchStatisticsProvider.get());
    }
  }
}
