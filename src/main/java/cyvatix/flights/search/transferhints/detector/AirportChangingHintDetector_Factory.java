/*
 * Gives Dagger a new AirportChangingHintDetector on every get() call. The factory keeps no state,
 * so InstanceHolder.INSTANCE is one shared copy.
 */
package cyvatix.flights.search.transferhints.detector;

import dagger.internal.Factory;

public final class AirportChangingHintDetector_Factory implements Factory<AirportChangingHintDetector> {
  @Override
  public AirportChangingHintDetector get() {
    return new AirportChangingHintDetector();
  }

  public static final class InstanceHolder {
    public static final AirportChangingHintDetector_Factory INSTANCE = new AirportChangingHintDetector_Factory();
  }
}
