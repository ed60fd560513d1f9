/*
 * Provides a fresh DetectIfTicketUncertainUseCase for each get() call through Dagger; the
 * stateless factory itself is a single object held in InstanceHolder.
 */
package cyvatix.flights.search.travelrestrictions.distribution;

import dagger.internal.Factory;

public final class DetectIfTicketUncertainUseCase_Factory implements Factory<DetectIfTicketUncertainUseCase> {
  @Override
  public DetectIfTicketUncertainUseCase get() {
    return new DetectIfTicketUncertainUseCase();
  }

  public static final class InstanceHolder {
    public static final DetectIfTicketUncertainUseCase_Factory INSTANCE = new DetectIfTicketUncertainUseCase_Factory();
  }
}
