/*
 * Dagger factory that creates an AssistedBookingInitDataRepository with no arguments, returning a
 * new one on every get() call.
 */
package cyvatix.flights.booking.assisted.repository;

import dagger.internal.Factory;

public final class AssistedBookingInitDataRepository_Factory implements Factory<AssistedBookingInitDataRepository> {
  @Override
  public AssistedBookingInitDataRepository get() {
    return new AssistedBookingInitDataRepository();
  }

  /**
   * Keeps a single shared factory, created when the holder class is first accessed.
   */
  public static final class InstanceHolder {
    public static final AssistedBookingInitDataRepository_Factory INSTANCE = new AssistedBookingInitDataRepository_Factory();
  }
}
