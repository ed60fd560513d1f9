/*
 * Builds a TechnicalStopMapper with its no-argument constructor each time get() is called;
 * InstanceHolder.INSTANCE is the shared, field-free factory.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper;

import dagger.internal.Factory;

public final class TechnicalStopMapper_Factory implements Factory<TechnicalStopMapper> {
  @Override
  public TechnicalStopMapper get() {
    return new TechnicalStopMapper();
  }

  public static final class InstanceHolder {
    public static final TechnicalStopMapper_Factory INSTANCE = new TechnicalStopMapper_Factory();
  }
}
