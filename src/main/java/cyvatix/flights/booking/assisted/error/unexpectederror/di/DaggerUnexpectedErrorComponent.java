/*
 * Builds the object graph for the unexpected-error screen from an UnexpectedErrorDependencies
 * object and one UnexpectedErrorModel. Four of the dependency getters are wrapped in providers,
 * and the model is wrapped in an InstanceFactory. These feed three factories in turn: the router
 * factory takes the app router and init params, the statistics factory takes the booking
 * statistics and the model, and the view-model factory takes both of those plus the init params
 * and click-data repository. None of these providers is wrapped in DoubleCheck here. Callers
 * obtain a component through factory() and reach the view model only through
 * getViewModelFactory().
 */
package cyvatix.flights.booking.assisted.error.unexpectederror.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams;
import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorRouter;
import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorStatistics;
import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorViewModel;
import cyvatix.flights.booking.assisted.error.unexpectederror.model.UnexpectedErrorModel;
import cyvatix.flights.booking.assisted.repository.ClickDataRepository;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;

import com.calbelor.ui.screen.filters.stars.StarRatingFilterPresenter_Factory;
import com.calbelor.ui.screen.hotel.browser.BrowserRepository_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.screen.searching.ShouldUseBannerConfigUseCase_Factory;

public final class DaggerUnexpectedErrorComponent implements UnexpectedErrorComponent {
  public Provider<AppRouter> getAppRouterProvider;

  public Provider<AssistedBookingInitParams> getAssistedBookingInitParamsProvider;

  public Provider<UnexpectedErrorRouter> unexpectedErrorRouterProvider;

  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

  /**
   * Hands back the exact model passed to create(), so the statistics factory receives that
   * instance rather than a copy built here.
   */
  public Provider<UnexpectedErrorModel> modelProvider;

  public Provider<UnexpectedErrorStatistics> unexpectedErrorStatisticsProvider;

  public Provider<ClickDataRepository> getClickDataRepositoryProvider;

  public Provider<UnexpectedErrorViewModel> unexpectedErrorViewModelProvider;

  // The last parameter is an unused marker argument.
  public DaggerUnexpectedErrorComponent(UnexpectedErrorDependencies unexpectedErrorDependenciesParam,
      UnexpectedErrorModel modelParam) {

    // Only providers are assembled here; no dependency getter runs until some get() is called.
    initialize(unexpectedErrorDependenciesParam, modelParam);

  }

  // The shared factory classes take a trailing int that selects which binding they build.
  @SuppressWarnings("unchecked")
  private void initialize(final UnexpectedErrorDependencies unexpectedErrorDependenciesParam,
      final UnexpectedErrorModel modelParam) {
    // The steps run in this order because each factory below takes earlier providers as
    // constructor arguments. For example, routerFactory needs appRouterProvider and
    // initParamsProvider, and statisticsFactory needs statisticsProvider and modelFactory.
    cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAppRouter appRouterProvider = new cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAppRouter(unexpectedErrorDependenciesParam);
    this.getAppRouterProvider = appRouterProvider;
    cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAssistedBookingInitParams initParamsProvider = new cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAssistedBookingInitParams(unexpectedErrorDependenciesParam);
    this.getAssistedBookingInitParamsProvider = initParamsProvider;
    StarRatingFilterPresenter_Factory routerFactory = new StarRatingFilterPresenter_Factory(appRouterProvider, initParamsProvider, 1);
    // The cast through raw Provider is unchecked. If the factory, under selector 1, yielded some
    // other type, the ClassCastException would appear only where get() is called.
    this.unexpectedErrorRouterProvider = (Provider<UnexpectedErrorRouter>) (Provider) routerFactory;
    cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAssistedBookingStatistics statisticsProvider = new cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAssistedBookingStatistics(unexpectedErrorDependenciesParam);
    this.getAssistedBookingStatisticsProvider = statisticsProvider;
    // Wrapping the model lets it be passed where the statistics factory expects a Provider.
    InstanceFactory modelFactory = (InstanceFactory) InstanceFactory.create(modelParam);
    this.modelProvider = modelFactory;
    ShouldUseBannerConfigUseCase_Factory statisticsFactory = new ShouldUseBannerConfigUseCase_Factory(statisticsProvider, modelFactory, 1);
    this.unexpectedErrorStatisticsProvider = (Provider<UnexpectedErrorStatistics>) (Provider) statisticsFactory;
    cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getClickDataRepository clickDataRepositoryProvider = new cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getClickDataRepository(unexpectedErrorDependenciesParam);
    this.getClickDataRepositoryProvider = clickDataRepositoryProvider;
    // The local factory objects passed here are the same ones stored in the fields above, so the
    // view model shares the router and statistics wiring.
    this.unexpectedErrorViewModelProvider = (Provider<UnexpectedErrorViewModel>) (Provider) new BrowserRepository_Factory(routerFactory, statisticsFactory, initParamsProvider, clickDataRepositoryProvider, 1);
  }

  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    // The map holds a single entry, keyed by UnexpectedErrorViewModel.class. Each call wraps the
    // same provider in a new ViewModelFactory.
    return new ViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(UnexpectedErrorViewModel.class, (Provider) unexpectedErrorViewModelProvider));
  }

  /**
   * Defers the call to getAppRouter() until get(), so the dependencies object is only consulted
   * when a router is actually needed.
   */
  public static final class cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAppRouter implements Provider {
    public final UnexpectedErrorDependencies unexpectedErrorDependencies;

    public cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAppRouter(UnexpectedErrorDependencies unexpectedErrorDependencies) {
      this.unexpectedErrorDependencies = unexpectedErrorDependencies;
    }

    @Override
    public Object get() {
      // A null returned by the dependencies becomes a NullPointerException at get() time, not when
      // the component is built.
      return Objects.requireNonNull(unexpectedErrorDependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same deferred, null-checked lookup as the app-router wrapper, here for the init
   * params.
   */
  public static final class cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAssistedBookingInitParams implements Provider {
    public final UnexpectedErrorDependencies unexpectedErrorDependencies;

    public cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAssistedBookingInitParams(UnexpectedErrorDependencies unexpectedErrorDependencies) {
      this.unexpectedErrorDependencies = unexpectedErrorDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(unexpectedErrorDependencies.getAssistedBookingInitParams(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same deferred, null-checked lookup, here for the booking statistics.
   */
  public static final class cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAssistedBookingStatistics implements Provider {
    public final UnexpectedErrorDependencies unexpectedErrorDependencies;

    public cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getAssistedBookingStatistics(UnexpectedErrorDependencies unexpectedErrorDependencies) {
      this.unexpectedErrorDependencies = unexpectedErrorDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(unexpectedErrorDependencies.getAssistedBookingStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same deferred, null-checked lookup, here for the click-data repository.
   */
  public static final class cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getClickDataRepository implements Provider {
    public final UnexpectedErrorDependencies unexpectedErrorDependencies;

    public cyvatix_flights_booking_assisted_error_unexpectederror_di_UnexpectedErrorDependencies_getClickDataRepository(UnexpectedErrorDependencies unexpectedErrorDependencies) {
      this.unexpectedErrorDependencies = unexpectedErrorDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(unexpectedErrorDependencies.getClickDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Builds the unexpected error screen graph for one error model.
   */
  public static UnexpectedErrorComponent.Factory factory() {
    // The Factory holds no state, so each call returns an equivalent, independent object.
    return new Factory();
  }

  private static final class Factory implements UnexpectedErrorComponent.Factory {
    @Override
    public UnexpectedErrorComponent create(UnexpectedErrorModel model, UnexpectedErrorDependencies dependencies) {
      // Both arguments are rejected here when null, so the failure appears at create() rather than
      // later inside a provider.
      Preconditions.checkNotNull(model);
      Preconditions.checkNotNull(dependencies);
      // The argument order is reversed relative to create(), to match the constructor's
      // (dependencies, model) signature.
      return new DaggerUnexpectedErrorComponent(dependencies, model);
    }
  }
}
