/*
 * Wires the objects behind one network error screen. Factory.create passes the dependencies object
 * and a NetworkErrorModel to the constructor, which chains providers from those two inputs up to a
 * NetworkErrorViewModel provider. getViewModelFactory then hands that provider to a
 * ViewModelFactory keyed by the view model class. The app router and the assisted booking
 * statistics are read from the dependencies object through two adapter classes, while the model is
 * held as one fixed instance. Each provider must be built after the providers it takes.
 */
package cyvatix.flights.booking.assisted.error.networkerror.di;

import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.browser.BrowserScriptsRepository_Factory;
import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorRouter;
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorStatistics;
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorViewModel;
import cyvatix.flights.booking.assisted.error.networkerror.model.NetworkErrorModel;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;

import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.SearchModule_ProvideDefaultSortingTypeFactory;
import ru.cyvatix.repositories.history.HistoryRepository_Factory;

public final class DaggerNetworkErrorComponent implements NetworkErrorComponent {
  /**
   * Returns the one model instance given at construction, because InstanceFactory wraps a single
   * object.
   */
  public Provider<NetworkErrorModel> modelProvider;
  public Provider<AppRouter> getAppRouterProvider;
  public Provider<NetworkErrorRouter> networkErrorRouterProvider;
  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;
  public Provider<NetworkErrorStatistics> networkErrorStatisticsProvider;
  /**
   * Top of the provider chain and the only one handed out, through getViewModelFactory.
   */
  public Provider<NetworkErrorViewModel> networkErrorViewModelProvider;
  
  // The last parameter only marks the synthetic constructor and is unused.
  public DaggerNetworkErrorComponent(NetworkErrorDependencies networkErrorDependenciesParam, NetworkErrorModel modelParam) {
    InstanceFactory modelFactory = (InstanceFactory) InstanceFactory.create(modelParam);
    this.modelProvider = modelFactory;
    // Creating the adapter does not call getAppRouter; the adapter calls it on each get().
    cyvatix_flights_booking_assisted_error_networkerror_di_NetworkErrorDependencies_getAppRouter appRouter = new cyvatix_flights_booking_assisted_error_networkerror_di_NetworkErrorDependencies_getAppRouter(networkErrorDependenciesParam);
    this.getAppRouterProvider = appRouter;
    // Takes the router adapter built just above, so it cannot move before that line or it would
    // receive null.
    BrowserScriptsRepository_Factory routerFactory = new BrowserScriptsRepository_Factory(appRouter, 1);
    // The double cast through raw Provider lets this factory serve as the router provider; the
    // element type is checked only when a value is used.
    this.networkErrorRouterProvider = (Provider<NetworkErrorRouter>) (Provider) routerFactory;
    cyvatix_flights_booking_assisted_error_networkerror_di_NetworkErrorDependencies_getAssistedBookingStatistics assistedBookingStatistics = new cyvatix_flights_booking_assisted_error_networkerror_di_NetworkErrorDependencies_getAssistedBookingStatistics(networkErrorDependenciesParam);
    this.getAssistedBookingStatisticsProvider = assistedBookingStatistics;
    // Needs both the statistics adapter and the model provider, so those two lines must run first.
    SearchModule_ProvideDefaultSortingTypeFactory statisticsFactory = new SearchModule_ProvideDefaultSortingTypeFactory(assistedBookingStatistics, modelFactory, 1);
    this.networkErrorStatisticsProvider = (Provider<NetworkErrorStatistics>) (Provider) statisticsFactory;
    // Receives all three earlier providers through the locals, which are the same objects as the
    // fields set above.
    this.networkErrorViewModelProvider = (Provider<NetworkErrorViewModel>) (Provider) new HistoryRepository_Factory(modelFactory, routerFactory, statisticsFactory, 1);
  }
  
  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    return new ViewModelFactory(Collections.singletonMap(NetworkErrorViewModel.class, networkErrorViewModelProvider));
  }
  
  /**
   * Lets the dependencies object stand in a provider chain, so factories can take the router like
   * any other provider.
   */
  public static final class cyvatix_flights_booking_assisted_error_networkerror_di_NetworkErrorDependencies_getAppRouter implements Provider {
    public final NetworkErrorDependencies networkErrorDependencies;
    
    public cyvatix_flights_booking_assisted_error_networkerror_di_NetworkErrorDependencies_getAppRouter(NetworkErrorDependencies networkErrorDependencies) {
      this.networkErrorDependencies = networkErrorDependencies;
    }
    
    @Override
    public Object get() {
      AppRouter appRouter = networkErrorDependencies.getAppRouter();
      // If the dependencies return null, the failure is a NullPointerException with this message
      // at get() time, not later inside a consumer.
      Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
      return appRouter;
    }
  }
  
  /**
   * Same adapter pattern as the router one, reading the statistics from the dependencies on each
   * get().
   */
  public static final class cyvatix_flights_booking_assisted_error_networkerror_di_NetworkErrorDependencies_getAssistedBookingStatistics implements Provider {
    public final NetworkErrorDependencies networkErrorDependencies;
    
    public cyvatix_flights_booking_assisted_error_networkerror_di_NetworkErrorDependencies_getAssistedBookingStatistics(NetworkErrorDependencies networkErrorDependencies) {
      this.networkErrorDependencies = networkErrorDependencies;
    }
    
    @Override
    public Object get() {
      AssistedBookingStatistics assistedBookingStatistics = networkErrorDependencies.getAssistedBookingStatistics();
      Objects.requireNonNull(assistedBookingStatistics, "Cannot return null from a non-@Nullable component method");
      return assistedBookingStatistics;
    }
  }

  /**
   * Builds the network error screen graph for one error model.
   */
  public static Factory factory() {
    // Factory holds no state, so a fresh one per call behaves like a shared one.
    return new Factory();
  }

  public static final class Factory {
    private Factory() {
    }

    public NetworkErrorComponent create(NetworkErrorDependencies dependencies, NetworkErrorModel model) {
      // For example, create(deps, null) passes this line and throws NullPointerException at the
      // next check, before any provider is built.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(model);
      return new DaggerNetworkErrorComponent(dependencies, model);
    }
  }
}
