/*
 * Dagger factory that creates a ClickDataRepository with no arguments, a new one per get().
 */
package cyvatix.flights.booking.assisted.repository;

import dagger.internal.Factory;

public final class ClickDataRepository_Factory implements Factory<ClickDataRepository> {
  @Override
  public ClickDataRepository get() {
    return new ClickDataRepository();
  }

  /**
   * Keeps one shared factory, created when the holder is first used.
   */
  public static final class InstanceHolder {
    public static final ClickDataRepository_Factory INSTANCE = new ClickDataRepository_Factory();
  }
}
