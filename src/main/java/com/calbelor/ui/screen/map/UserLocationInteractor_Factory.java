/*
 * One Factory class builds four unrelated types, each from two dependencies taken from the same
 * two Provider fields; classId, fixed at construction, picks the type in get(). Whatever the
 * branch, mrButlerProvider always supplies the first constructor argument and locationProvider the
 * second. Every get() call queries both providers and constructs a new object, with nothing cached
 * here.
 */
package com.calbelor.ui.screen.map;

import cyvatix.common.preferences.AppPreferences;
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository;
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker;
import cyvatix.flights.booking.assisted.usecase.GetOrderUseCase;

import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.bookings.BookingsService;
import ru.cyvatix.db.bookings.BookingDao;
import ru.cyvatix.repositories.bookings.BookingsRepository;
import ru.cyvatix.statistics.AsAppStatistics;
import ru.cyvatix.statistics.NavigationStatisticsInteractor;

// Shared factory: classId selects which of the four types get() builds.
public final class UserLocationInteractor_Factory implements Factory {
  /**
   * 0 builds UserLocationInteractor, 1 GetOrderUseCase and 2 BookingsRepository; any other value,
   * such as 3 or -1, falls through to NavigationStatisticsInteractor.
   */
  public final int classId;

  /**
   * Raw Provider: it must be paired with a classId whose branch casts its value to the right type,
   * otherwise get() throws ClassCastException.
   */
  public final Provider mrButlerProvider;

  public final Provider locationProvider;

  public UserLocationInteractor_Factory(
      Provider mrButlerProvider, Provider locationProvider, int classId) {
    this.classId = classId;
    this.mrButlerProvider = mrButlerProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        // In every branch the first provider is queried before the second.
        MrButler butler = (MrButler) mrButlerProvider.get();
        LocationProvider provider = (LocationProvider) locationProvider.get();
        return new UserLocationInteractor(butler, provider);
      }
      case 1: {
        AssistedBookingRepository repository = (AssistedBookingRepository) mrButlerProvider.get();
        GetOrderResponseTracker tracker = (GetOrderResponseTracker) locationProvider.get();
        return new GetOrderUseCase(repository, tracker);
      }
      case 2: {
        BookingDao dao = (BookingDao) mrButlerProvider.get();
        BookingsService service = (BookingsService) locationProvider.get();
        return new BookingsRepository(dao, service);
      }
      default: {
        AsAppStatistics statistics = (AsAppStatistics) mrButlerProvider.get();
        AppPreferences preferences = (AppPreferences) locationProvider.get();
        return new NavigationStatisticsInteractor(statistics, preferences);
      }
    }
  }
}
