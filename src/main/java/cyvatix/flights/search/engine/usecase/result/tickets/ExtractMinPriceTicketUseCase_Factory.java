/*
 * Dagger factory for ExtractMinPriceTicketUseCase, where get() needs no inputs and returns a
 * distinct object on each call.
 */
package cyvatix.flights.search.engine.usecase.result.tickets;

import dagger.internal.Factory;

public final class ExtractMinPriceTicketUseCase_Factory implements Factory<ExtractMinPriceTicketUseCase> {
  @Override
  public ExtractMinPriceTicketUseCase get() {
    return new ExtractMinPriceTicketUseCase();
  }

  /**
   * Static holder for the single stateless factory instance.
   */
  public static final class InstanceHolder {
    public static final ExtractMinPriceTicketUseCase_Factory INSTANCE = new ExtractMinPriceTicketUseCase_Factory();
  }
}
