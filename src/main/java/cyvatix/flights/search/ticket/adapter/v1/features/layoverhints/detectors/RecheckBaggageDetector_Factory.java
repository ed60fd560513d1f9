/*
 * Produces a new RecheckBaggageDetector from the no-argument constructor on each get(); the shared
 * factory lives in InstanceHolder.INSTANCE and is initialised on first access.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors;

import dagger.internal.Factory;

public final class RecheckBaggageDetector_Factory implements Factory<RecheckBaggageDetector> {
  @Override
  public RecheckBaggageDetector get() {
    return new RecheckBaggageDetector();
  }

  public static final class InstanceHolder {
    public static final RecheckBaggageDetector_Factory INSTANCE = new RecheckBaggageDetector_Factory();
  }
}
