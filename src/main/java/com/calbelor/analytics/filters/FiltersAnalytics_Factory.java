/*
 * A single Factory whose classId chooses which of six objects get() builds from the same three
 * providers. Each case casts the provider results to the types that branch needs, so the providers
 * passed in must match the chosen classId, or get() fails with a ClassCastException. Cases 0 to 4
 * pass the three values, in provider order, to a constructor. The default case instead picks a
 * SearchParams source from a PriceChartParams value and rejects null. Each get() queries the
 * providers again, and this class keeps no built instance.
 */
package com.calbelor.analytics.filters;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.search.engine.UniqueStringGenerator;
import cyvatix.flights.search.engine.data.datasource.SearchResultDataSource;
import cyvatix.flights.search.engine.data.internal.SearchFactory;
import cyvatix.flights.search.engine.data.internal.repository.SearchRepositoryImpl;
import cyvatix.profile.home.documents.DocumentsRouter;
import cyvatix.profile.home.documents.DocumentsViewModel;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.ui.screen.search.list.card.distancefilter.DistanceFilterCardContract;
import com.calbelor.ui.screen.search.list.card.distancefilter.DistanceFilterCardPresenter;
import com.ixdelia.utils.rx.RxSchedulers;
import dagger.internal.Factory;
import java.util.Objects;
import javax.inject.Provider;
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory;
import ru.cyvatix.ads.brandticket.BrandTicketRepository;
import ru.cyvatix.core.search.params.SearchParams;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsStorage;
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor;
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor;
import ru.cyvatix.screen.pricechart.model.PriceChartParams;

public final class FiltersAnalytics_Factory implements Factory<Object> {
  // Selects which of the shared factories this instance acts as.
  public final int classId;

  /**
   * The name fits only case 0. This provider supplies the first dependency of whichever branch
   * runs: a UniqueStringGenerator for 1, a DocumentsRouter for 2, a card interactor for 3, a
   * BrandTicketRepository for 4 and PriceChartParams otherwise.
   */
  public final Provider statisticsTrackerProvider;

  /**
   * This provider supplies the second dependency of each branch, from SearchAnalyticsData for case
   * 0 through SearchParamsStorage for the default case.
   */
  public final Provider searchAnalyticsDataProvider;

  /**
   * This provider supplies the third dependency of each branch, for example RxSchedulers for case
   * 3 and SearchParamsRepository for cases 4 and default.
   */
  public final Provider dataProvider;

  /**
   * Nothing is checked here. A classId outside 0 to 4, such as 7, falls to the default branch and
   * yields SearchParams.
   */
  public FiltersAnalytics_Factory(Provider statisticsTrackerProvider,
      Provider searchAnalyticsDataProvider,
      Provider dataProvider, int classId) {
    this.classId = classId;
    this.statisticsTrackerProvider = statisticsTrackerProvider;
    this.searchAnalyticsDataProvider = searchAnalyticsDataProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    // Within each case, the providers are asked in field order: first, second, third.
    switch (classId) {
      case 0: {
        StatisticsTracker tracker = (StatisticsTracker) statisticsTrackerProvider.get();
        SearchAnalyticsData searchAnalyticsData = (SearchAnalyticsData) searchAnalyticsDataProvider.get();
        FiltersAnalyticsData data = (FiltersAnalyticsData) dataProvider.get();
        return new FiltersAnalytics(tracker, searchAnalyticsData, data);
      }
      case 1: {
        UniqueStringGenerator generator = (UniqueStringGenerator) statisticsTrackerProvider.get();
        SearchResultDataSource dataSource = (SearchResultDataSource) searchAnalyticsDataProvider.get();
        SearchFactory searchFactory = (SearchFactory) dataProvider.get();
        return new SearchRepositoryImpl(generator, dataSource, searchFactory);
      }
      case 2: {
        DocumentsRouter router = (DocumentsRouter) statisticsTrackerProvider.get();
        CommonDocumentsInteractor documentsInteractor = (CommonDocumentsInteractor) searchAnalyticsDataProvider.get();
        DocumentsStatisticsInteractor statisticsInteractor = (DocumentsStatisticsInteractor) dataProvider.get();
        return new DocumentsViewModel(router, documentsInteractor, statisticsInteractor);
      }
      case 3: {
        DistanceFilterCardContract.Interactor cardInteractor =
            (DistanceFilterCardContract.Interactor) statisticsTrackerProvider.get();
        FiltersAnalyticsInteractor analyticsInteractor = (FiltersAnalyticsInteractor) searchAnalyticsDataProvider.get();
        RxSchedulers schedulers = (RxSchedulers) dataProvider.get();
        return new DistanceFilterCardPresenter(cardInteractor, analyticsInteractor, schedulers);
      }
      case 4: {
        BrandTicketRepository brandTicketRepository = (BrandTicketRepository) statisticsTrackerProvider.get();
        SearchDataRepository searchDataRepository = (SearchDataRepository) searchAnalyticsDataProvider.get();
        SearchParamsRepository searchParamsRepository = (SearchParamsRepository) dataProvider.get();
        return new BrandTicketBuyInfoFactory(brandTicketRepository, searchDataRepository, searchParamsRepository);
      }
      default: {
        // The default branch resolves all three providers before choosing. A null params would
        // fail at getSource() with a NullPointerException.
        PriceChartParams params = (PriceChartParams) statisticsTrackerProvider.get();
        SearchParamsStorage searchParamsStorage = (SearchParamsStorage) searchAnalyticsDataProvider.get();
        SearchParamsRepository searchParamsRepository = (SearchParamsRepository) dataProvider.get();
        SearchParams searchParams;
        // The first source kind reads the calendar's stored params, any other the current ones.
        if (params.getSource().ordinal() != 0) {
          // With a source ordinal of 1 or more, the current params come from the repository, and
          // the storage lookup is skipped.
          searchParams = searchParamsRepository.get();
        } else {
          searchParams = searchParamsStorage.getSimpleSearchParams(".calendar");
        }
        // If either lookup returns null, this throws a NullPointerException with that message, so
        // this branch never returns null.
        Objects.requireNonNull(searchParams, "Cannot return null from a non-@Nullable @Provides method");
        return searchParams;
      }
    }
  }
}
