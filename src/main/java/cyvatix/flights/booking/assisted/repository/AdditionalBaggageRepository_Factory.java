/*
 * Dagger factory that creates an AdditionalBaggageRepository with no arguments, a new one on every
 * get().
 */
package cyvatix.flights.booking.assisted.repository;

import dagger.internal.Factory;

public final class AdditionalBaggageRepository_Factory implements Factory<AdditionalBaggageRepository> {
  @Override
  public AdditionalBaggageRepository get() {
    return new AdditionalBaggageRepository();
  }

  /**
   * Holds one shared factory, created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final AdditionalBaggageRepository_Factory INSTANCE = new AdditionalBaggageRepository_Factory();
  }
}
