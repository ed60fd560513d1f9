/*
 * Supplies ExtractBaggageProposalsUseCase objects to Dagger, building a new one on each get()
 * call, with one shared factory instance kept in InstanceHolder.
 */
package cyvatix.flights.search.ticket.adapter.v2.usecase;

import dagger.internal.Factory;

public final class ExtractBaggageProposalsUseCase_Factory implements Factory<ExtractBaggageProposalsUseCase> {

  @Override
  public ExtractBaggageProposalsUseCase get() {
    return new ExtractBaggageProposalsUseCase();
  }

  public static final class InstanceHolder {
    public static final ExtractBaggageProposalsUseCase_Factory INSTANCE = new ExtractBaggageProposalsUseCase_Factory();
  }
}
