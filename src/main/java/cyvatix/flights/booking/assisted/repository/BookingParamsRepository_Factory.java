/*
 * Dagger factory that creates a BookingParamsRepository with no arguments, a new one on each
 * get().
 */
package cyvatix.flights.booking.assisted.repository;

import dagger.internal.Factory;

public final class BookingParamsRepository_Factory implements Factory<BookingParamsRepository> {
  @Override
  public BookingParamsRepository get() {
    return new BookingParamsRepository();
  }

  /**
   * Holds one shared factory, created on first access to INSTANCE.
   */
  public static final class InstanceHolder {
    public static final BookingParamsRepository_Factory INSTANCE = new BookingParamsRepository_Factory();
  }
}
