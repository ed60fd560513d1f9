/*
 * Builds one of four objects on demand: get() switches on classId to pick a constructor and passes
 * it the value of the single stored provider, cast to the type that constructor takes. Each
 * classId therefore has to be paired with a provider of the matching dependency type, because the
 * unchecked casts only fail once get() runs.
 */
package cyvatix.common.flagr.settings.domain.usecase;

import cyvatix.common.flagr.settings.domain.repository.FlagsRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedRouter;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.bookings.BookingsService;
import ru.cyvatix.repositories.bookings.ProbableBookingsRepository;

// One factory class shared by several bindings; classId selects which instance get() builds.
public final class RemoveFlag_Factory implements Factory<Object> {
  public final Provider<FlagsRepository> flagsRepositoryProvider;

  public final int classId;

  public RemoveFlag_Factory(Provider flagsRepositoryProvider, int classId) {
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.classId = classId;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: return new RemoveFlag(flagsRepositoryProvider.get());
      case 1: return new TicketPriceIncreasedRouter(((Provider<AppRouter>) (Provider) flagsRepositoryProvider).get());
      case 2: return new GetSortingTypeUseCase(((Provider<SortingTypeRepository>) (Provider) flagsRepositoryProvider).get());
      // Every classId other than 0, 1 and 2 lands here and builds a ProbableBookingsRepository.
      default: return new ProbableBookingsRepository(((Provider<BookingsService>) (Provider) flagsRepositoryProvider).get());
    }
  }

  /**
   * Pairs the sorting-type repository provider with classId 2, so get() returns a
   * GetSortingTypeUseCase.
   */
  public static RemoveFlag_Factory create(
    Provider<SortingTypeRepository> provider) {
    return new RemoveFlag_Factory(((Provider) provider), 2);
  }
}
