/*
 * Returns a new RecheckBaggageHintDetector from each get() call; because the factory holds no
 * state, InstanceHolder keeps a single reusable instance.
 */
package cyvatix.flights.search.transferhints.detector;

import dagger.internal.Factory;

public final class RecheckBaggageHintDetector_Factory implements Factory<RecheckBaggageHintDetector> {
  @Override
  public RecheckBaggageHintDetector get() {
    return new RecheckBaggageHintDetector();
  }

  public static final class InstanceHolder {
    public static final RecheckBaggageHintDetector_Factory INSTANCE = new RecheckBaggageHintDetector_Factory();
  }
}
