/*
 * A Dagger factory that returns a new DetectIfTicketUnreliableUseCase from every get() call, with
 * no dependencies; InstanceHolder.INSTANCE is the one shared factory object.
 */
package cyvatix.flights.search.travelrestrictions.distribution;

import dagger.internal.Factory;

public final class DetectIfTicketUnreliableUseCase_Factory implements Factory<DetectIfTicketUnreliableUseCase> {
  @Override
  public DetectIfTicketUnreliableUseCase get() {
    return new DetectIfTicketUnreliableUseCase();
  }

  public static final class InstanceHolder {
    public static final DetectIfTicketUnreliableUseCase_Factory INSTANCE = new DetectIfTicketUnreliableUseCase_Factory();
  }
}
