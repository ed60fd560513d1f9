/*
 * Dagger factory that creates an InsurancesRepository with no arguments, a new one per get() call.
 */
package cyvatix.flights.booking.assisted.repository;

import dagger.internal.Factory;

public final class InsurancesRepository_Factory implements Factory<InsurancesRepository> {
  @Override
  public InsurancesRepository get() {
    return new InsurancesRepository();
  }

  /**
   * Holds one shared factory, created on first access to INSTANCE.
   */
  public static final class InstanceHolder {
    public static final InsurancesRepository_Factory INSTANCE = new InsurancesRepository_Factory();
  }
}
