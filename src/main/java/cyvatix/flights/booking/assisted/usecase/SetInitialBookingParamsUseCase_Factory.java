package cyvatix.flights.booking.assisted.usecase;

import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new use case over the repository the provider gives at that moment.
 */
public final class SetInitialBookingParamsUseCase_Factory implements Factory<SetInitialBookingParamsUseCase> {
  public final Provider<BookingParamsRepository> bookingParamsRepositoryProvider;

  public SetInitialBookingParamsUseCase_Factory(Provider<BookingParamsRepository> bookingParamsRepositoryProvider) {
    this.bookingParamsRepositoryProvider = bookingParamsRepositoryProvider;
  }

  @Override
  public SetInitialBookingParamsUseCase get() {
    return new SetInitialBookingParamsUseCase(bookingParamsRepositoryProvider.get());
  }
}
