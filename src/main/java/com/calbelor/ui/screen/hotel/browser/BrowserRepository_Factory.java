/*
 * One Dagger Factory class builds six unrelated types from four providers, and classId chooses the
 * type and how each provider's value is cast. Every get() calls all four providers in field order
 * and passes the results by position into one constructor. Nothing is cached here, so each call
 * returns a new object. The field names describe only case 0; in the other cases each slot carries
 * a different type.
 */
package com.calbelor.ui.screen.hotel.browser;

import cyvatix.common.priceutils.PassengerPriceCalculator;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams;
import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorRouter;
import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorStatistics;
import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorViewModel;
import cyvatix.flights.booking.assisted.repository.ClickDataRepository;
import cyvatix.flights.search.engine.config.SearchConfig;
import cyvatix.flights.search.engine.data.internal.SearchFactory;
import cyvatix.flights.search.engine.processing.result.SearchResultFactory;
import cyvatix.flights.search.engine.processing.result.processor.SearchResultProcessor;
import cyvatix.flights.search.engine.service.SearchStreamFactory;
import cyvatix.profile.findticket.domain.repository.EventLogsRepository;
import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;

import com.calbelor.api.CalbelorApi;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.sdk.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.firebase.FirebaseRepository;
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface;
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.SearchMetricsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository;
import ru.cyvatix.screen.results.tips.AlternativeFlightInteractor;
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor;
import ru.cyvatix.source.DeviceDataProvider;

public final class BrowserRepository_Factory implements Factory {
  // Selects which object the shared four providers are used to build.
  public final int classId;

  public final Provider calbelorApiProvider;

  public final Provider initialDataProvider;

  public final Provider browserDataProvider;

  public final Provider searchRepositoryProvider;

  /**
   * Callers must supply providers whose values match the casts of the case chosen by classId; a
   * mismatch shows up only at get(), as a ClassCastException.
   */
  public BrowserRepository_Factory(Provider calbelorApiProvider,
      Provider initialDataProvider,
      Provider browserDataProvider,
      Provider searchRepositoryProvider, int classId) {
    this.classId = classId;
    this.calbelorApiProvider = calbelorApiProvider;
    this.initialDataProvider = initialDataProvider;
    this.browserDataProvider = browserDataProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public Object get() {
    // Example: classId 2 casts the first provider's value to SearchStreamFactory and the fourth's
    // to SearchResultProcessor and returns a SearchFactory. classId 7 or -1 matches no case, falls
    // to default and builds a CommonSubscriptionsInteractor.
    switch (classId) {
      case 0: {
        CalbelorApi calbelorApi = (CalbelorApi) calbelorApiProvider.get();
        HotelScreenInitialData initialData = (HotelScreenInitialData) initialDataProvider.get();
        BrowserData browserData = (BrowserData) browserDataProvider.get();
        SearchRepository searchRepository = (SearchRepository) searchRepositoryProvider.get();
        // Each call draws fresh values from the providers, so unscoped providers give every
        // BrowserRepository its own dependencies.
        return new BrowserRepository(calbelorApi, initialData, browserData, searchRepository);
      }
      // Slots reused here: api slot is the router, initial-data slot the statistics, browser-data
      // slot the init params, search slot the click data repository.
      case 1: {
        UnexpectedErrorRouter router = (UnexpectedErrorRouter) calbelorApiProvider.get();
        UnexpectedErrorStatistics statistics = (UnexpectedErrorStatistics) initialDataProvider.get();
        AssistedBookingInitParams initParams = (AssistedBookingInitParams) browserDataProvider.get();
        ClickDataRepository clickDataRepository = (ClickDataRepository) searchRepositoryProvider.get();
        return new UnexpectedErrorViewModel(router, statistics, initParams, clickDataRepository);
      }
      case 2: {
        SearchStreamFactory searchStreamFactory = (SearchStreamFactory) calbelorApiProvider.get();
        SearchConfig searchConfig = (SearchConfig) initialDataProvider.get();
        SearchResultFactory searchResultFactory = (SearchResultFactory) browserDataProvider.get();
        SearchResultProcessor searchResultProcessor = (SearchResultProcessor) searchRepositoryProvider.get();
        return new SearchFactory(searchStreamFactory, searchConfig, searchResultFactory, searchResultProcessor);
      }
      // api slot is the StatisticsTracker, initial-data slot the ProfileStorage; the last two
      // slots hold the event-log and final-instruction repositories.
      case 3: {
        StatisticsTracker statisticsTracker = (StatisticsTracker) calbelorApiProvider.get();
        ProfileStorage profileStorage = (ProfileStorage) initialDataProvider.get();
        EventLogsRepository eventLogsRepository = (EventLogsRepository) browserDataProvider.get();
        FinalInstructionRepository finalInstructionRepository = (FinalInstructionRepository) searchRepositoryProvider.get();
        return new FindTicketStatisticsTracker(statisticsTracker, profileStorage, eventLogsRepository, finalInstructionRepository);
      }
      // Slots: alternative-flight repository, price calculator, search metrics repository, search
      // params repository, in constructor order.
      case 4: {
        AlternativeFlightRepository alternativeFlightRepository = (AlternativeFlightRepository) calbelorApiProvider.get();
        PassengerPriceCalculator passengerPriceCalculator = (PassengerPriceCalculator) initialDataProvider.get();
        SearchMetricsRepository searchMetricsRepository = (SearchMetricsRepository) browserDataProvider.get();
        SearchParamsRepository searchParamsRepository = (SearchParamsRepository) searchRepositoryProvider.get();
        return new AlternativeFlightInteractor(alternativeFlightRepository, passengerPriceCalculator, searchMetricsRepository, searchParamsRepository);
      }
      // Covers classId 5 and any other value outside 0 to 4: subscriptions repository, Firebase
      // repository, instance id and device data, in slot order.
      default: {
        CommonSubscriptionsRepository subscriptionsRepository = (CommonSubscriptionsRepository) calbelorApiProvider.get();
        FirebaseRepository firebaseRepository = (FirebaseRepository) initialDataProvider.get();
        FirebaseInstanceIdInterface firebaseInstanceId = (FirebaseInstanceIdInterface) browserDataProvider.get();
        DeviceDataProvider deviceDataProvider = (DeviceDataProvider) searchRepositoryProvider.get();
        return new CommonSubscriptionsInteractor(subscriptionsRepository, firebaseRepository, firebaseInstanceId, deviceDataProvider);
      }
    }
  }
}
