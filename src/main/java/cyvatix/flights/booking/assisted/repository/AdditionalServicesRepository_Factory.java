/*
 * Dagger factory that creates an AdditionalServicesRepository with no arguments, returning a new
 * one on each get().
 */
package cyvatix.flights.booking.assisted.repository;

import dagger.internal.Factory;

public final class AdditionalServicesRepository_Factory implements Factory<AdditionalServicesRepository> {
  @Override
  public AdditionalServicesRepository get() {
    return new AdditionalServicesRepository();
  }

  /**
   * Holds one shared factory, created lazily on first access to INSTANCE.
   */
  public static final class InstanceHolder {
    public static final AdditionalServicesRepository_Factory INSTANCE = new AdditionalServicesRepository_Factory();
  }
}
