/*
 * Supplies one of two values through a single Factory, and the constructor used decides which.
 * Built with a BaseAnalyticsModule, it returns that module's AbTestRepository, or a
 * StubAbTestRepository when the field is null. Built with a TicketAdapterV2Module, it returns that
 * module's TicketInitialParams, which must not be null.
 */
package com.calbelor.analytics.di;

import cyvatix.flights.search.ticket.adapter.v2.di.TicketAdapterV2Module;
import cyvatix.flights.search.ticket.params.TicketInitialParams;

import dagger.internal.Factory;

import java.util.Objects;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.abtests.StubAbTestRepository;

public final class BaseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory implements Factory {
  // Selects what this shared factory provides: 0 for the flagr repository, 1 for the ticket initial params.
  public final int classId;

  /**
   * Held as Object so that either module type fits. get() casts it back according to classId, so
   * the two fields must stay paired exactly as the constructors set them.
   */
  public final Object module;

  public BaseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory(BaseAnalyticsModule module) {
    this.classId = 0;
    this.module = module;
  }

  public BaseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory(TicketAdapterV2Module module) {
    this.classId = 1;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        AbTestRepository abTestRepository = ((BaseAnalyticsModule) module).abTestRepository;
        // A null repository is not treated as an error. Each get() on this factory then builds a
        // fresh stub instead.
        return abTestRepository == null ? new StubAbTestRepository() : abTestRepository;
      }
      default: {
        TicketInitialParams initialParams = ((TicketAdapterV2Module) module).getInitialParams();
        // Unlike case 0, a null value here throws NullPointerException with this message rather
        // than falling back to a default.
        Objects.requireNonNull(initialParams, "Cannot return null from a non-@Nullable @Provides method");
        return initialParams;
      }
    }
  }
}
