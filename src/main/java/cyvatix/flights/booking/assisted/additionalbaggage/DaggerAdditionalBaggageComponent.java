/*
 * Builds the additional-baggage presenter from one externally supplied Dependencies object. The
 * Builder insists that object is set. The constructor then wraps each Dependencies getter in a
 * small adapter Provider that rejects null, and feeds those adapters into shared factory classes.
 * The router, statistics and presenter providers are wrapped in DoubleCheck, so each is created at
 * most once per component. The constructor only wires providers and calls no Dependencies getter.
 * The first getPresenter() call pulls the whole chain.
 */
package cyvatix.flights.booking.assisted.additionalbaggage;

import dagger.internal.Preconditions;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;

import com.calbelor.ui.screen.search.SearchRouter_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppModule_ProvideEventBusFactory;
import ru.cyvatix.di.AppModule_ProvideMoshiFactory;

/**
 * Every provider is a public field assigned once in the constructor. The presenter provider reads
 * the router and statistics fields, so those must be assigned before it.
 */
public final class DaggerAdditionalBaggageComponent implements AdditionalBaggageComponent {
    public Provider<AdditionalBaggagePresenter> additionalBaggagePresenterProvider;
    public Provider<AdditionalBaggageRouter> additionalBaggageRouterProvider;
    public Provider<AdditionalBaggageStatistics> additionalBaggageStatisticsProvider;
    public Provider<AppRouter> getAppRouterProvider;
    public Provider<AdditionalBaggageRepository> getAdditionalBaggageRepositoryProvider;
    public Provider<AssistedBookingInitDataRepository> getAssistedBookingInitDataRepositoryProvider;
    public Provider<AssistedBookingInitParams> getAssistedBookingInitParamsProvider;
    public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

    /**
     * Assignment order is required: the presenter factory reads
     * this.additionalBaggageRouterProvider and this.additionalBaggageStatisticsProvider. Moving it
     * earlier would hand the factory null providers and fail only later, at get().
     */
    public DaggerAdditionalBaggageComponent(AdditionalBaggageComponent.Dependencies dependencies) {
        Provider doubleCheck;
        cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAppRouter appRouterProvider = new cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAppRouter(dependencies);
        this.getAppRouterProvider = appRouterProvider;
        // The shared factory class is selected by its last argument, 1, and receives the uncached
        // app-router adapter as its only input.
        Provider doubleCheck2 = new AppModule_ProvideEventBusFactory(appRouterProvider, 1);
        // DoubleCheck caches the first get() result, so the router is a single instance per
        // component. DoubleCheck.provider does not wrap a provider that already caches.
        this.additionalBaggageRouterProvider = DoubleCheck.provider(doubleCheck2);
        cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingStatistics assistedBookingStatisticsProvider = new cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingStatistics(dependencies);
        this.getAssistedBookingStatisticsProvider = assistedBookingStatisticsProvider;
        // The same pattern applies here: a different shared factory class at index 1, fed the
        // statistics adapter, and cached below.
        doubleCheck = new AppModule_ProvideMoshiFactory(assistedBookingStatisticsProvider, 1);
        this.additionalBaggageStatisticsProvider = DoubleCheck.provider(doubleCheck);
        // This provider is not cached, so each get() calls
        // dependencies.getAssistedBookingInitParams() again. The two repository adapters behave
        // the same way.
        this.getAssistedBookingInitParamsProvider = new cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingInitParams(dependencies);
        cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAdditionalBaggageRepository additionalBaggageRepositoryProvider = new cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAdditionalBaggageRepository(dependencies);
        this.getAdditionalBaggageRepositoryProvider = additionalBaggageRepositoryProvider;
        cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingInitDataRepository assistedBookingInitDataRepositoryProvider = new cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingInitDataRepository(dependencies);
        this.getAssistedBookingInitDataRepositoryProvider = assistedBookingInitDataRepositoryProvider;
        // The presenter factory's five providers are positional and must match its index-2
        // constructor in order: router, statistics, params, baggage repository, init-data
        // repository.
        doubleCheck = new SearchRouter_Factory(this.additionalBaggageRouterProvider, this.additionalBaggageStatisticsProvider, this.getAssistedBookingInitParamsProvider, additionalBaggageRepositoryProvider, assistedBookingInitDataRepositoryProvider, 2);
        // Because of this cache, repeated getPresenter() calls on one component return the same
        // presenter instance.
        this.additionalBaggagePresenterProvider = DoubleCheck.provider(doubleCheck);
    }

    @Override
    public AdditionalBaggagePresenter getPresenter() {
        // On the first call, the presenter factory calls get() on each of its five providers. The
        // cached router and statistics are created then, and the three uncached adapters call
        // their Dependencies getters once.
        return this.additionalBaggagePresenterProvider.get();
    }

    /**
     * Each adapter forwards get() to one Dependencies getter, with no caching. A null result
     * becomes a NullPointerException carrying the message below, instead of being injected.
     */
    public static final class cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAdditionalBaggageRepository implements Provider {
        public final AdditionalBaggageComponent.Dependencies dependencies;

        public cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAdditionalBaggageRepository(AdditionalBaggageComponent.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AdditionalBaggageRepository additionalBaggageRepository = this.dependencies.getAdditionalBaggageRepository();
            // This throws at the moment of the get() call, so a null repository surfaces when the
            // presenter is first built, not when the component is built.
            Objects.requireNonNull(additionalBaggageRepository, "Cannot return null from a non-@Nullable component method");
            return additionalBaggageRepository;
        }
    }

    /**
     * Unlike the other adapters, this one is also kept in getAppRouterProvider, where it stays
     * uncached. Each get() on that field calls dependencies.getAppRouter() afresh.
     */
    public static final class cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAppRouter implements Provider {
        public final AdditionalBaggageComponent.Dependencies dependencies;

        public cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAppRouter(AdditionalBaggageComponent.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // This getter is reached only through the router factory's get(), which DoubleCheck
            // runs once per component.
            AppRouter appRouter = this.dependencies.getAppRouter();
            Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
            return appRouter;
        }
    }

    public static final class cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingInitDataRepository implements Provider {
        public final AdditionalBaggageComponent.Dependencies dependencies;

        public cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingInitDataRepository(AdditionalBaggageComponent.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AssistedBookingInitDataRepository assistedBookingInitDataRepository = this.dependencies.getAssistedBookingInitDataRepository();
            Objects.requireNonNull(assistedBookingInitDataRepository, "Cannot return null from a non-@Nullable component method");
            return assistedBookingInitDataRepository;
        }
    }

    /**
     * The init params reach the presenter directly, through the presenter factory's third
     * argument.
     */
    public static final class cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingInitParams implements Provider {
        public final AdditionalBaggageComponent.Dependencies dependencies;

        public cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingInitParams(AdditionalBaggageComponent.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AssistedBookingInitParams assistedBookingInitParams = this.dependencies.getAssistedBookingInitParams();
            Objects.requireNonNull(assistedBookingInitParams, "Cannot return null from a non-@Nullable component method");
            return assistedBookingInitParams;
        }
    }

    /**
     * The statistics are reached only through the statistics factory, which is cached, so this
     * getter runs at most once per component through that path.
     */
    public static final class cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingStatistics implements Provider {
        public final AdditionalBaggageComponent.Dependencies dependencies;

        public cyvatix_flights_booking_assisted_additionalbaggage_AdditionalBaggageComponent_Dependencies_getAssistedBookingStatistics(AdditionalBaggageComponent.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AssistedBookingStatistics assistedBookingStatistics = this.dependencies.getAssistedBookingStatistics();
            Objects.requireNonNull(assistedBookingStatistics, "Cannot return null from a non-@Nullable component method");
            return assistedBookingStatistics;
        }
    }

  /**
   * The dependencies must be set before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder holds a single required slot. Calling withDependencies twice keeps the last value.
   */
  public static final class Builder {
    private AdditionalBaggageComponent.Dependencies dependencies;

    private Builder() {
    }

    public Builder withDependencies(AdditionalBaggageComponent.Dependencies dependencies) {
      // checkNotNull throws a NullPointerException right here on null, so build() never sees a
      // null that was passed in explicitly.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public AdditionalBaggageComponent build() {
      // If withDependencies was never called, this throws IllegalStateException naming the
      // Dependencies class.
      Preconditions.checkBuilderRequirement(dependencies, AdditionalBaggageComponent.Dependencies.class);
      // Each build() returns a new component with its own caches. Two components built from the
      // same Dependencies share its objects but create separate presenters.
      return new DaggerAdditionalBaggageComponent(dependencies);
    }
  }
}
