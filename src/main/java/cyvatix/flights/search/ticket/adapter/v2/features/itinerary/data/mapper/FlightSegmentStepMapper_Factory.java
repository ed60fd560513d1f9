/*
 * Gives out a new FlightSegmentStepMapper for every get(); since the factory has no fields, its
 * single InstanceHolder copy can be shared by all callers.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper;

import dagger.internal.Factory;

public final class FlightSegmentStepMapper_Factory implements Factory<FlightSegmentStepMapper> {
  @Override
  public FlightSegmentStepMapper get() {
    return new FlightSegmentStepMapper();
  }

  public static final class InstanceHolder {
    public static final FlightSegmentStepMapper_Factory INSTANCE = new FlightSegmentStepMapper_Factory();
  }
}
