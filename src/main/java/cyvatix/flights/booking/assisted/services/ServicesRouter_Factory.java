/*
 * Builds one of four objects on each get() call, chosen by $id: a ServicesRouter, a
 * PolicyRepositoryImpl or a RemoveEventLogUseCase from the stored provider's value, or, for any
 * other id, the subscription id read from a SubscriptionTicketAdapterModule.
 */
package cyvatix.flights.booking.assisted.services;

import cyvatix.common.gdprpolicy.data.datasource.PolicyDataSource;
import cyvatix.common.gdprpolicy.data.repository.PolicyRepositoryImpl;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.search.ticket.adapter.v1.di.SubscriptionTicketAdapterModule;
import cyvatix.profile.findticket.domain.repository.EventLogsRepository;
import cyvatix.profile.findticket.domain.usecase.RemoveEventLogUseCase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Shared factory: {@code $id} selects which binding is built from {@code appRouterProvider}.
 */
public final class ServicesRouter_Factory implements Factory {
  public final int $id;

  /**
   * Holds either a Provider or, through the module constructor, a SubscriptionTicketAdapterModule;
   * get() casts it according to $id, so a mismatched id fails with ClassCastException.
   */
  public final Object appRouterProvider;

  public ServicesRouter_Factory(Provider provider, int $id) {
    this.$id = $id;
    this.appRouterProvider = provider;
  }

  /**
   * Fixes $id at 3, which get() handles in its default branch.
   */
  public ServicesRouter_Factory(SubscriptionTicketAdapterModule module) {
    this.$id = 3;
    this.appRouterProvider = module;
  }

  @Override
  public Object get() {
    switch($id) {
      case 0:  return (new ServicesRouter(((Provider<AppRouter>)appRouterProvider).get()));
      case 1:  return (new PolicyRepositoryImpl(((Provider<PolicyDataSource>)appRouterProvider).get()));
      case 2:  return (new RemoveEventLogUseCase(((Provider<EventLogsRepository>)appRouterProvider).get()));
      default: {
        String subscriptionId = ((SubscriptionTicketAdapterModule)appRouterProvider).getSubscriptionId();
        // A null subscription id throws NullPointerException here instead of being returned.
        Objects.requireNonNull(subscriptionId, "Cannot return null from a non-@Nullable @Provides method");
        return subscriptionId;
      }
    }
  }
}
