/*
 * Supplies IsProposalCharterUseCase objects to Dagger, a new one per get() call, with a single
 * factory instance held in InstanceHolder.
 */
package cyvatix.flights.search.ticket.adapter.v2.usecase;

import dagger.internal.Factory;

public final class IsProposalCharterUseCase_Factory implements Factory<IsProposalCharterUseCase> {

  @Override
  public IsProposalCharterUseCase get() {
    return new IsProposalCharterUseCase();
  }

  public static final class InstanceHolder {
    public static final IsProposalCharterUseCase_Factory INSTANCE = new IsProposalCharterUseCase_Factory();
  }
}
