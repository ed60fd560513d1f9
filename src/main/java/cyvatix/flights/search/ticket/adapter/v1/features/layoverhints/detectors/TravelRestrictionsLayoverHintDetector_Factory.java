/*
 * Constructs a TravelRestrictionsLayoverHintDetector with no arguments each time get() runs, so
 * callers never share a detector through this factory; InstanceHolder exposes one static factory
 * instance.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors;

import dagger.internal.Factory;

public final class TravelRestrictionsLayoverHintDetector_Factory implements Factory<TravelRestrictionsLayoverHintDetector> {
  @Override
  public TravelRestrictionsLayoverHintDetector get() {
    return new TravelRestrictionsLayoverHintDetector();
  }

  public static final class InstanceHolder {
    public static final TravelRestrictionsLayoverHintDetector_Factory INSTANCE = new TravelRestrictionsLayoverHintDetector_Factory();
  }
}
