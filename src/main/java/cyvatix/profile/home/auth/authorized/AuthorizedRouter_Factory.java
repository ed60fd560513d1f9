/*
 * A Dagger factory whose get() returns one of four objects, chosen by classId: an
 * AuthorizedRouter, a BaggageMapper or a BrandTicketReplaceParamsProvider built from the stored
 * provider's value, or the statisticsTracker read from a BaseAnalyticsModule. The single untyped
 * field holds either a Provider or the module, so the constructor used must match the branch that
 * get() later takes.
 */
package cyvatix.profile.home.auth.authorized;

import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.search.ticket.adapter.v2.features.baggage.BaggageMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.baggage.IncludedBaggageMapper;

import com.calbelor.analytics.di.BaseAnalyticsModule;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.ads.brandticket.BrandTicketReplaceParamsProvider;
import ru.cyvatix.ads.brandticket.BrandTicketRepository;

public final class AuthorizedRouter_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * Typed as Object because it holds a Provider for ids 0 to 2 and a BaseAnalyticsModule for id 3;
   * get() casts it to match the branch.
   */
  public final Object appRouterProvider;

  public AuthorizedRouter_Factory(Provider appRouterProvider, int classId) {
    this.classId = classId;
    this.appRouterProvider = appRouterProvider;
  }

  /**
   * Fixes classId at 3 so that get() falls through to the default branch, which reads from the
   * module.
   */
  public AuthorizedRouter_Factory(BaseAnalyticsModule baseAnalyticsModule) {
    this.classId = 3;
    this.appRouterProvider = baseAnalyticsModule;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: 
      return new AuthorizedRouter(((Provider<AppRouter>) appRouterProvider).get());

      case 1: 
      return new BaggageMapper(((Provider<IncludedBaggageMapper>) appRouterProvider).get());

      case 2: 
      return new BrandTicketReplaceParamsProvider(((Provider<BrandTicketRepository>) appRouterProvider).get());

      // Any classId other than 0, 1 or 2 lands here; a null statisticsTracker throws
      // NullPointerException with the given message instead of being returned.
      default: 
      return Objects.requireNonNull(((BaseAnalyticsModule) appRouterProvider).statisticsTracker, "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
