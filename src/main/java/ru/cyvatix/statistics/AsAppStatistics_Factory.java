/*
 * Builds one of eight objects, each taking four dependencies, from four providers whose meaning
 * changes with classId. The constructor stores the providers by position, and get() switches on
 * classId, takes one value from each provider in order, casts each to the matching parameter type
 * and returns a new instance per call. createSightseeingLayoverChecker is a typed entry point that
 * fixes classId at 2. The casts make the positions binding: a provider that yields the wrong type
 * fails only when get() runs, not at compile time.
 */
package ru.cyvatix.statistics;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.common.priceutils.CurrencyPriceConverter;
import cyvatix.common.priceutils.PassengerPriceCalculator;
import cyvatix.common.priceutils.PriceFormatter;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.common.statistics.propertytracker.PropertyTracker;
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.ClickDataRepository;
import cyvatix.flights.booking.assisted.statistics.CommonParamsProviderImpl;
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker;
import cyvatix.flights.search.layovers.checkers.InconvenientLayoverChecker;
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker;
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker;
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker;
import cyvatix.flights.search.transferhints.detector.AirportChangingHintDetector;
import cyvatix.flights.search.transferhints.detector.ConvenientTransferDetector;
import cyvatix.flights.search.transferhints.detector.LongTransferHintDetector;
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector;
import cyvatix.flights.search.transferhints.detector.ShortTransferHintDetector;
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase;
import cyvatix.profile.findticket.domain.usecase.RemoveEventLogUseCase;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;
import cyvatix.profile.findticket.ui.FindTicketRouter;
import cyvatix.profile.findticket.ui.emailaccuracy.EmailAccuracyViewModel;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.feature.profile.currency.CurrencyPresenter;
import com.calbelor.sdk.CurrencyRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.minprices.MinPricesService;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.SearchMetricsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.pricecalendar.PriceCalendarRepository;
import ru.cyvatix.screen.results.tips.AlternativeFlightInteractor;
import ru.cyvatix.screen.results.tips.delegates.CheaperRoutesSuggestionProvider;
import ru.cyvatix.source.DeviceDataProvider;

public final class AsAppStatistics_Factory implements Factory<Object> {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * First positional provider; its name matches only case 0, and for classId 6, for example, it
   * must supply a MinPricesService instead of AppPreferences.
   */
  public final Provider appPreferencesProvider;

  /**
   * Second positional provider, read second in every case (for classId 5 it must yield a
   * CurrencyRepository).
   */
  public final Provider propertyTrackerProvider;

  /**
   * Third positional provider, read third in every case (for classId 4 it must yield a
   * RemoveEventLogUseCase).
   */
  public final Provider statisticsTrackerProvider;

  /**
   * Fourth positional provider, read last in every case (for classId 7 it must yield a
   * SearchParamsRepository).
   */
  public final Provider deviceDataProvider;

  /**
   * Argument order must match the order in which the chosen case reads the providers; classId is
   * not checked here, so a bad value shows up only when get() picks a branch.
   */
  public AsAppStatistics_Factory(Provider appPreferencesProvider,
      Provider propertyTrackerProvider,
      Provider statisticsTrackerProvider,
      Provider deviceDataProvider, int classId) {
    this.classId = classId;
    this.appPreferencesProvider = appPreferencesProvider;
    this.propertyTrackerProvider = propertyTrackerProvider;
    this.statisticsTrackerProvider = statisticsTrackerProvider;
    this.deviceDataProvider = deviceDataProvider;
  }

  /**
   * The typed parameters document what case 2 expects, but they are passed into raw Provider
   * slots, so swapping two arguments still compiles and only fails with ClassCastException inside
   * get().
   */
  public static AsAppStatistics_Factory createSightseeingLayoverChecker(
      Provider<AirportChangeLayoverChecker> airportChangeLayoverCheckerProvider,
      Provider<InconvenientLayoverChecker> inconvenientLayoverCheckerProvider,
      Provider<OvernightLayoverChecker> overnightLayoverCheckerProvider,
      Provider<VisaRequiredLayoverChecker> visaRequiredLayoverCheckerProvider) {
    // 2 is the case that builds SightseeingLayoverChecker, and the four providers go in the same
    // positions that case reads them.
    return new AsAppStatistics_Factory(airportChangeLayoverCheckerProvider, inconvenientLayoverCheckerProvider,
        overnightLayoverCheckerProvider, visaRequiredLayoverCheckerProvider, 2);
  }

  @Override
  public Object get() {
    // Values 0 to 6 pick an explicit case and every other value falls to default, so a wrong
    // classId quietly yields a CheaperRoutesSuggestionProvider instead of failing.
    switch (classId) {
      case 0:
        // Each get() call asks every provider for a value once; whether those values are shared
        // between calls depends on the providers, not on this factory.
        return new AsAppStatistics((AppPreferences) appPreferencesProvider.get(), (PropertyTracker) propertyTrackerProvider.get(), (StatisticsTracker) statisticsTrackerProvider.get(), (DeviceDataProvider) deviceDataProvider.get());
      case 1:
        // The fourth slot carries AssistedBookingInitParams here, an object passed through a
        // provider like any other dependency.
        return new CommonParamsProviderImpl((AssistedBookingInitDataRepository) appPreferencesProvider.get(), (ClickDataRepository) propertyTrackerProvider.get(), (ProfileStorage) statisticsTrackerProvider.get(), (AssistedBookingInitParams) deviceDataProvider.get());
      case 2:
        return new SightseeingLayoverChecker((AirportChangeLayoverChecker) appPreferencesProvider.get(), (InconvenientLayoverChecker) propertyTrackerProvider.get(), (OvernightLayoverChecker) statisticsTrackerProvider.get(), (VisaRequiredLayoverChecker) deviceDataProvider.get());
      case 3:
        return new ConvenientTransferDetector((OvernightTransferHintDetector) appPreferencesProvider.get(), (AirportChangingHintDetector) propertyTrackerProvider.get(), (ShortTransferHintDetector) statisticsTrackerProvider.get(), (LongTransferHintDetector) deviceDataProvider.get());
      case 4:
        return new EmailAccuracyViewModel((FindTicketRouter) appPreferencesProvider.get(), (AddLoggingEventUseCase) propertyTrackerProvider.get(), (RemoveEventLogUseCase) statisticsTrackerProvider.get(), (FindTicketStatisticsTracker) deviceDataProvider.get());
      case 5:
        // RxSchedulers sits in the fourth slot here but in the second slot for case 6, so the same
        // type has no fixed position across cases.
        return new CurrencyPresenter((AppRouter) appPreferencesProvider.get(), (CurrencyRepository) propertyTrackerProvider.get(), (ProfilePreferences) statisticsTrackerProvider.get(), (RxSchedulers) deviceDataProvider.get());
      case 6:
        return new PriceCalendarRepository((MinPricesService) appPreferencesProvider.get(), (RxSchedulers) propertyTrackerProvider.get(), (CurrencyPriceConverter) statisticsTrackerProvider.get(), (PriceFormatter) deviceDataProvider.get());
      default:
        return new CheaperRoutesSuggestionProvider((AlternativeFlightInteractor) appPreferencesProvider.get(), (PassengerPriceCalculator) propertyTrackerProvider.get(), (SearchMetricsRepository) statisticsTrackerProvider.get(), (SearchParamsRepository) deviceDataProvider.get());
    }
  }
}
