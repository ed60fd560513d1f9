/*
 * Builds the object graph behind the ticket price increased screen from a dependencies object and
 * one price change model, and exposes it as a ViewModelProvider.Factory. initialize() chains
 * providers: the app router feeds the router provider, and the booking statistics feed the screen
 * statistics provider. Those two, plus the wrapped price change model, feed the view model
 * provider, which the factory maps by class.
 */
package cyvatix.flights.booking.assisted.pricechange.di;

import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag_Factory;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedRouter;
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedStatistics;
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedViewModel;
import cyvatix.flights.booking.assisted.pricechange.model.TicketPriceChangeModel;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;

import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.repositories.countries.CountryRepository_Factory;
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics_Factory;

public final class DaggerTicketPriceIncreasedComponent implements TicketPriceIncreasedComponent {
  public Provider<AppRouter> getAppRouterProvider;

  public Provider<TicketPriceIncreasedRouter> ticketPriceIncreasedRouterProvider;

  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

  public Provider<TicketPriceIncreasedStatistics> ticketPriceIncreasedStatisticsProvider;

  public Provider<TicketPriceChangeModel> priceChangeInfoProvider;

  public Provider<TicketPriceIncreasedViewModel> ticketPriceIncreasedViewModelProvider;

  public DaggerTicketPriceIncreasedComponent(TicketPriceIncreasedDependencies dependencies,
      TicketPriceChangeModel priceChangeInfo) {

    initialize(dependencies, priceChangeInfo);
  }

  /**
   * Order matters here: each provider receives fields assigned above it, so moving a line above
   * one it reads would pass a null provider to that factory.
   */
  private void initialize(final TicketPriceIncreasedDependencies dependencies,
      final TicketPriceChangeModel priceChangeInfo) {
    this.getAppRouterProvider = new cyvatix_flights_booking_assisted_pricechange_di_TicketPriceIncreasedDependencies_getAppRouter(dependencies);
    // Id 1 selects what RemoveFlag_Factory builds. The cast through raw Provider is unchecked, so
    // a type mismatch shows up only where the produced value is used.
    this.ticketPriceIncreasedRouterProvider = (Provider<TicketPriceIncreasedRouter>) (Provider) new RemoveFlag_Factory(getAppRouterProvider, 1);
    this.getAssistedBookingStatisticsProvider = new cyvatix_flights_booking_assisted_pricechange_di_TicketPriceIncreasedDependencies_getAssistedBookingStatistics(dependencies);
    this.ticketPriceIncreasedStatisticsProvider = (Provider<TicketPriceIncreasedStatistics>) (Provider) new CountryRepository_Factory(getAssistedBookingStatisticsProvider, 2);
    // Wraps the price change model as a provider that returns this same instance on every get().
    this.priceChangeInfoProvider = InstanceFactory.create(priceChangeInfo);
    // Receives the router, statistics and price model providers in that order, with id 1 choosing
    // what SubscriptionsStatistics_Factory builds.
    this.ticketPriceIncreasedViewModelProvider = (Provider<TicketPriceIncreasedViewModel>) (Provider) new SubscriptionsStatistics_Factory(ticketPriceIncreasedRouterProvider, ticketPriceIncreasedStatisticsProvider, priceChangeInfoProvider, 1);
  }

  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    // Each call returns a new ViewModelFactory whose immutable map has
    // TicketPriceIncreasedViewModel.class as its single key, so no other view model class is
    // offered.
    return new ViewModelFactory(Collections.singletonMap(TicketPriceIncreasedViewModel.class, ticketPriceIncreasedViewModelProvider));
  }

  public static final class cyvatix_flights_booking_assisted_pricechange_di_TicketPriceIncreasedDependencies_getAppRouter implements Provider<AppRouter> {
    public final TicketPriceIncreasedDependencies ticketPriceIncreasedDependencies;

    public cyvatix_flights_booking_assisted_pricechange_di_TicketPriceIncreasedDependencies_getAppRouter(TicketPriceIncreasedDependencies ticketPriceIncreasedDependencies) {
      this.ticketPriceIncreasedDependencies = ticketPriceIncreasedDependencies;
    }

    @Override
    public AppRouter get() {
      // A null from the dependencies object throws NullPointerException with this message at get()
      // time, rather than reaching the router factory.
      return Objects.requireNonNull(ticketPriceIncreasedDependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_pricechange_di_TicketPriceIncreasedDependencies_getAssistedBookingStatistics implements Provider<AssistedBookingStatistics> {
    public final TicketPriceIncreasedDependencies ticketPriceIncreasedDependencies;

    public cyvatix_flights_booking_assisted_pricechange_di_TicketPriceIncreasedDependencies_getAssistedBookingStatistics(TicketPriceIncreasedDependencies ticketPriceIncreasedDependencies) {
      this.ticketPriceIncreasedDependencies = ticketPriceIncreasedDependencies;
    }

    @Override
    public AssistedBookingStatistics get() {
      // Same null rule as the router getter, applied to the statistics dependency.
      return Objects.requireNonNull(ticketPriceIncreasedDependencies.getAssistedBookingStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Builds the price increase screen graph for one price change.
   */
  public static Factory factory() {
    return new Factory();
  }

  /**
   * Because the constructor is private, instances come only from factory().
   */
  public static final class Factory {
    private Factory() {
    }

    /**
     * Arguments arrive as price change, then dependencies, but the component constructor takes
     * them in reverse order. Both are null-checked first, so a null fails here rather than later
     * inside a provider.
     */
    public TicketPriceIncreasedComponent create(TicketPriceChangeModel priceChangeInfo, TicketPriceIncreasedDependencies dependencies) {
      Preconditions.checkNotNull(priceChangeInfo);
      Preconditions.checkNotNull(dependencies);
      return new DaggerTicketPriceIncreasedComponent(dependencies, priceChangeInfo);
    }
  }
}
