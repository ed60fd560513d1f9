/*
 * Wires the objects behind one ticket unavailable screen, from a dependencies object and a
 * TicketUnavailableErrorModel given to Factory.create. The constructor wraps the app router and
 * assisted booking statistics from the dependencies in adapter providers and holds the model as
 * one fixed instance. It builds a router provider and a statistics provider from the adapters and
 * the model. The view model provider is a lambda that creates a TicketUnavailableErrorViewModel
 * directly from the router and statistics providers. getViewModelFactory exposes that lambda under
 * the view model class.
 */
package cyvatix.flights.booking.assisted.error.unavailable.di;

import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.error.unavailable.TicketUnavailableErrorRouter;
import cyvatix.flights.booking.assisted.error.unavailable.TicketUnavailableErrorStatistics;
import cyvatix.flights.booking.assisted.error.unavailable.TicketUnavailableErrorViewModel;
import cyvatix.flights.booking.assisted.error.unavailable.model.TicketUnavailableErrorModel;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;

import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.StatisticsModule_ProvideStatisticsMapperFactory;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor_Factory;

public final class DaggerTicketUnavailableErrorComponent implements TicketUnavailableErrorComponent {
  public Provider<AppRouter> getAppRouterProvider;
  public Provider<TicketUnavailableErrorRouter> ticketUnavailableErrorRouterProvider;
  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;
  /**
   * Always yields the same model instance, since InstanceFactory wraps a single object.
   */
  public Provider<TicketUnavailableErrorModel> modelProvider;
  public Provider<TicketUnavailableErrorStatistics> ticketUnavailableErrorStatisticsProvider;
  /**
   * Unlike the other providers, this one is a lambda defined in the constructor, and it is the
   * only provider handed out.
   */
  public Provider<TicketUnavailableErrorViewModel> ticketUnavailableErrorViewModelProvider;
  
  // The last parameter only marks the synthetic constructor and is unused.
  public DaggerTicketUnavailableErrorComponent(TicketUnavailableErrorDependencies ticketUnavailableErrorDependenciesParam,
      TicketUnavailableErrorModel modelParam) {
    // Wraps the dependencies without calling getAppRouter; each get() on the adapter performs the
    // lookup.
    cyvatix_flights_booking_assisted_error_unavailable_di_TicketUnavailableErrorDependencies_getAppRouter appRouter = new cyvatix_flights_booking_assisted_error_unavailable_di_TicketUnavailableErrorDependencies_getAppRouter(ticketUnavailableErrorDependenciesParam);
    this.getAppRouterProvider = appRouter;
    // Depends on the router adapter above, so it must follow it.
    TicketInfoStatesInteractor_Factory routerFactory = new TicketInfoStatesInteractor_Factory(appRouter, 1);
    this.ticketUnavailableErrorRouterProvider = (Provider<TicketUnavailableErrorRouter>) (Provider) routerFactory;
    cyvatix_flights_booking_assisted_error_unavailable_di_TicketUnavailableErrorDependencies_getAssistedBookingStatistics assistedBookingStatistics = new cyvatix_flights_booking_assisted_error_unavailable_di_TicketUnavailableErrorDependencies_getAssistedBookingStatistics(ticketUnavailableErrorDependenciesParam);
    this.getAssistedBookingStatisticsProvider = assistedBookingStatistics;
    // The model provider only has to exist before the statistics factory on the next lines that
    // takes it.
    InstanceFactory modelFactory = (InstanceFactory) InstanceFactory.create(modelParam);
    this.modelProvider = modelFactory;
    // Takes the statistics adapter and the model provider, both built on earlier lines.
    StatisticsModule_ProvideStatisticsMapperFactory statisticsFactory = new StatisticsModule_ProvideStatisticsMapperFactory(assistedBookingStatistics, modelFactory, 1);
    this.ticketUnavailableErrorStatisticsProvider = (Provider<TicketUnavailableErrorStatistics>) (Provider) statisticsFactory;
    // Reads the two fields when get() runs, not when the lambda is made, so both fields must be
    // set before any view model is requested, as they are by the end of the constructor. Each
    // get() calls get() once on the router and statistics providers and returns a new view model,
    // so two calls give two distinct instances.
    this.ticketUnavailableErrorViewModelProvider = () -> new TicketUnavailableErrorViewModel(ticketUnavailableErrorRouterProvider.get(), ticketUnavailableErrorStatisticsProvider.get());
  }
  
  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    return new ViewModelFactory(Collections.singletonMap(TicketUnavailableErrorViewModel.class, ticketUnavailableErrorViewModelProvider));
  }
  
  /**
   * Adapts the dependencies object to a raw Provider so the router factory can take the router
   * like any other provider.
   */
  public static final class cyvatix_flights_booking_assisted_error_unavailable_di_TicketUnavailableErrorDependencies_getAppRouter implements Provider {
    public final TicketUnavailableErrorDependencies ticketUnavailableErrorDependencies;
    
    public cyvatix_flights_booking_assisted_error_unavailable_di_TicketUnavailableErrorDependencies_getAppRouter(TicketUnavailableErrorDependencies ticketUnavailableErrorDependencies) {
      this.ticketUnavailableErrorDependencies = ticketUnavailableErrorDependencies;
    }
    
    @Override
    public Object get() {
      AppRouter appRouter = ticketUnavailableErrorDependencies.getAppRouter();
      // A null router from the dependencies fails here with NullPointerException and this message,
      // so a view model is never built around a null router.
      Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
      return appRouter;
    }
  }
  
  /**
   * Reads the statistics from the dependencies on each get(), with the same null check as the
   * router adapter.
   */
  public static final class cyvatix_flights_booking_assisted_error_unavailable_di_TicketUnavailableErrorDependencies_getAssistedBookingStatistics implements Provider {
    public final TicketUnavailableErrorDependencies ticketUnavailableErrorDependencies;
    
    public cyvatix_flights_booking_assisted_error_unavailable_di_TicketUnavailableErrorDependencies_getAssistedBookingStatistics(TicketUnavailableErrorDependencies ticketUnavailableErrorDependencies) {
      this.ticketUnavailableErrorDependencies = ticketUnavailableErrorDependencies;
    }
    
    @Override
    public Object get() {
      AssistedBookingStatistics assistedBookingStatistics = ticketUnavailableErrorDependencies.getAssistedBookingStatistics();
      Objects.requireNonNull(assistedBookingStatistics, "Cannot return null from a non-@Nullable component method");
      return assistedBookingStatistics;
    }
  }

  /**
   * Builds the ticket unavailable screen graph for one error model.
   */
  public static Factory factory() {
    // Factory has no state, so a fresh one per call behaves like a shared one.
    return new Factory();
  }

  public static final class Factory {
    private Factory() {
    }

    /**
     * Arguments follow the constructor's order, dependencies first, then model.
     */
    public TicketUnavailableErrorComponent create(TicketUnavailableErrorDependencies dependencies, TicketUnavailableErrorModel model) {
      // For example, create(null, model) throws NullPointerException here, before the model is
      // checked or any provider is built.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(model);
      return new DaggerTicketUnavailableErrorComponent(dependencies, model);
    }
  }
}
