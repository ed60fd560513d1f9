/*
 * Wires the objects behind one prices outdated screen, from a dependencies object and a
 * PricesOutdatedModel given to Factory.create. The constructor wraps the app router and assisted
 * booking statistics from the dependencies in adapter providers and holds the model as one fixed
 * instance. It builds a router provider and a statistics provider from these. The view model
 * provider takes only the router and statistics providers, so the model reaches the view model
 * only through the statistics provider. getViewModelFactory exposes that view model provider under
 * PricesOutdatedViewModel.class.
 */
package cyvatix.flights.booking.assisted.error.pricesoutdated.di;

import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.bulletlist.presentation.BulletListPresenter_Factory;
import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.error.pricesoutdated.PricesOutdatedRouter;
import cyvatix.flights.booking.assisted.error.pricesoutdated.PricesOutdatedStatistics;
import cyvatix.flights.booking.assisted.error.pricesoutdated.PricesOutdatedViewModel;
import cyvatix.flights.booking.assisted.error.pricesoutdated.model.PricesOutdatedModel;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;

import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.StatisticsModule_ProvideFirebaseAnalyticsFactory;
import ru.cyvatix.di.StatisticsModule_ProvidePropertyTrackerFactory;

public final class DaggerPricesOutdatedComponent implements PricesOutdatedComponent {
  public Provider<AppRouter> getAppRouterProvider;
  public Provider<PricesOutdatedRouter> pricesOutdatedRouterProvider;
  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;
  /**
   * Always yields the same model instance, since InstanceFactory wraps a single object.
   */
  public Provider<PricesOutdatedModel> modelProvider;
  public Provider<PricesOutdatedStatistics> pricesOutdatedStatisticsProvider;
  /**
   * The only provider handed out, through getViewModelFactory.
   */
  public Provider<PricesOutdatedViewModel> pricesOutdatedViewModelProvider;
  
  // The last parameter only marks the synthetic constructor and is unused.
  public DaggerPricesOutdatedComponent(PricesOutdatedDependencies pricesOutdatedDependenciesParam, PricesOutdatedModel modelParam) {
    // Builds an adapter without calling getAppRouter yet; the lookup happens on each get().
    cyvatix_flights_booking_assisted_error_pricesoutdated_di_PricesOutdatedDependencies_getAppRouter appRouter = new cyvatix_flights_booking_assisted_error_pricesoutdated_di_PricesOutdatedDependencies_getAppRouter(pricesOutdatedDependenciesParam);
    this.getAppRouterProvider = appRouter;
    // Needs the router adapter from the line above, so this order must stay.
    BulletListPresenter_Factory routerFactory = new BulletListPresenter_Factory(appRouter, 1);
    this.pricesOutdatedRouterProvider = (Provider<PricesOutdatedRouter>) (Provider) routerFactory;
    cyvatix_flights_booking_assisted_error_pricesoutdated_di_PricesOutdatedDependencies_getAssistedBookingStatistics assistedBookingStatistics = new cyvatix_flights_booking_assisted_error_pricesoutdated_di_PricesOutdatedDependencies_getAssistedBookingStatistics(pricesOutdatedDependenciesParam);
    this.getAssistedBookingStatisticsProvider = assistedBookingStatistics;
    // The model is wrapped here, after the router, and only needs to exist before the statistics
    // factory that takes it.
    InstanceFactory modelFactory = (InstanceFactory) InstanceFactory.create(modelParam);
    this.modelProvider = modelFactory;
    // Takes the statistics adapter and the model provider; moving this above either of them would
    // pass null.
    StatisticsModule_ProvideFirebaseAnalyticsFactory statisticsFactory = new StatisticsModule_ProvideFirebaseAnalyticsFactory(assistedBookingStatistics, modelFactory, 1);
    this.pricesOutdatedStatisticsProvider = (Provider<PricesOutdatedStatistics>) (Provider) statisticsFactory;
    // Gets no model provider directly, only the router and statistics factories, so any model data
    // comes in through statistics.
    this.pricesOutdatedViewModelProvider = (Provider<PricesOutdatedViewModel>) (Provider) new StatisticsModule_ProvidePropertyTrackerFactory(routerFactory, statisticsFactory, 1);
  }
  
  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    return new ViewModelFactory(Collections.singletonMap(PricesOutdatedViewModel.class, pricesOutdatedViewModelProvider));
  }
  
  /**
   * Adapts the dependencies object to a raw Provider so the router factory can take the router
   * like any other provider.
   */
  public static final class cyvatix_flights_booking_assisted_error_pricesoutdated_di_PricesOutdatedDependencies_getAppRouter implements Provider {
    public final PricesOutdatedDependencies pricesOutdatedDependencies;
    
    public cyvatix_flights_booking_assisted_error_pricesoutdated_di_PricesOutdatedDependencies_getAppRouter(PricesOutdatedDependencies pricesOutdatedDependencies) {
      this.pricesOutdatedDependencies = pricesOutdatedDependencies;
    }
    
    @Override
    public Object get() {
      AppRouter appRouter = pricesOutdatedDependencies.getAppRouter();
      // A null router from the dependencies fails here with NullPointerException and this message
      // when get() runs.
      Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
      return appRouter;
    }
  }
  
  /**
   * Reads the statistics from the dependencies on each get(), with the same null check as the
   * router adapter.
   */
  public static final class cyvatix_flights_booking_assisted_error_pricesoutdated_di_PricesOutdatedDependencies_getAssistedBookingStatistics implements Provider {
    public final PricesOutdatedDependencies pricesOutdatedDependencies;
    
    public cyvatix_flights_booking_assisted_error_pricesoutdated_di_PricesOutdatedDependencies_getAssistedBookingStatistics(PricesOutdatedDependencies pricesOutdatedDependencies) {
      this.pricesOutdatedDependencies = pricesOutdatedDependencies;
    }
    
    @Override
    public Object get() {
      AssistedBookingStatistics assistedBookingStatistics = pricesOutdatedDependencies.getAssistedBookingStatistics();
      Objects.requireNonNull(assistedBookingStatistics, "Cannot return null from a non-@Nullable component method");
      return assistedBookingStatistics;
    }
  }

  /**
   * Builds the prices outdated screen graph for one error model.
   */
  public static Factory factory() {
    // Factory has no state, so a new one per call is equivalent to a shared one.
    return new Factory();
  }

  public static final class Factory {
    private Factory() {
    }

    /**
     * The model comes first here but second in the constructor, so callers must follow this order;
     * create(model, deps) becomes new DaggerPricesOutdatedComponent(deps, model).
     */
    public PricesOutdatedComponent create(PricesOutdatedModel model, PricesOutdatedDependencies dependencies) {
      // Both null checks run before construction, so a null in either argument throws
      // NullPointerException before any provider exists.
      Preconditions.checkNotNull(model);
      Preconditions.checkNotNull(dependencies);
      return new DaggerPricesOutdatedComponent(dependencies, model);
    }
  }
}
