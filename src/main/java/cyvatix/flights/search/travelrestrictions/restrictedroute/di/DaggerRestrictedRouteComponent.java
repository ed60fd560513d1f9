/*
 * Builds the restricted-route screen's view model from a dependencies object and initial params.
 * The builder collects both, build rejects either being unset, and the constructor runs initialize
 * once to chain the providers: params wrapped as a fixed instance, the travel-restrictions filter
 * use case read from the dependencies, a filter-suggestion visibility provider built on that, and
 * a view-model provider fed by params and visibility. getViewModelFactory then exposes only
 * RestrictedRouteViewModel, through a one-entry map.
 */
package cyvatix.flights.search.travelrestrictions.restrictedroute.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.ObserveFilterSuggestionVisibilityUseCase;
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.ObserveTravelRestrictionsFilterUseCase;
import cyvatix.flights.search.travelrestrictions.restrictedroute.RestrictedRouteInitialParams;
import cyvatix.flights.search.travelrestrictions.restrictedroute.RestrictedRouteViewModel;

import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.hotels.HotelsPreferencesObserver_Factory;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor_Factory;

public final class DaggerRestrictedRouteComponent implements RestrictedRouteComponent {
   /**
    * The third argument is ignored, and build passes null for it; every provider field is set
    * before the constructor returns.
    */
   public DaggerRestrictedRouteComponent(RestrictedRouteDependencies restrictedRouteDependencies,
                                         RestrictedRouteInitialParams restrictedRouteInitialParams,
                                         DaggerRestrictedRouteComponent$1 unused) {

      initialize(restrictedRouteDependencies, restrictedRouteInitialParams);
   }

  /**
   * Each field is assigned once in initialize, and later providers capture earlier fields at that
   * moment, so reordering the assignments would hand a null provider down the chain.
   */
  public Provider<RestrictedRouteInitialParams> paramsProvider;
  public Provider<ObserveTravelRestrictionsFilterUseCase> observeTravelRestrictionsFilterUseCaseProvider;
  public Provider<ObserveFilterSuggestionVisibilityUseCase> observeFilterSuggestionVisibilityUseCaseProvider;
  public Provider<RestrictedRouteViewModel> restrictedRouteViewModelProvider;

   @SuppressWarnings("unchecked")
   private void initialize(final RestrictedRouteDependencies restrictedRouteDependencies,
                           final RestrictedRouteInitialParams restrictedRouteInitialParams) {

  // InstanceFactory returns this same params object on every get.
  this.paramsProvider = InstanceFactory.create(restrictedRouteInitialParams);
  // Nothing is fetched here; the use case is read from the dependencies only when get is called.
  this.observeTravelRestrictionsFilterUseCaseProvider = new DaggerRestrictedRouteComponent.cyvatix_flights_search_travelrestrictions_restrictedroute_di_RestrictedRouteDependencies_observeTravelRestrictionsFilterUseCase(restrictedRouteDependencies);
  // The cast through raw Provider is unchecked, so a wrong type would surface only when a value is
  // used, not here.
  this.observeFilterSuggestionVisibilityUseCaseProvider = (Provider<ObserveFilterSuggestionVisibilityUseCase>) (Provider) new TicketInfoStatesInteractor_Factory(observeTravelRestrictionsFilterUseCaseProvider, 3);
  // Reads observeFilterSuggestionVisibilityUseCaseProvider, so it must stay after the line that
  // assigns it.
  this.restrictedRouteViewModelProvider = (Provider<RestrictedRouteViewModel>) (Provider) new HotelsPreferencesObserver_Factory(paramsProvider, observeFilterSuggestionVisibilityUseCaseProvider, 2);
   }

   @Override
   public ViewModelProvider.Factory getViewModelFactory() {
      // Each call creates a new factory; the raw cast is needed because
      // Provider<RestrictedRouteViewModel> is not assignable to Provider<ViewModel>, and any other
      // view-model class finds no entry in the map.
      return new ViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RestrictedRouteViewModel.class, (Provider) restrictedRouteViewModelProvider));
   }

   /**
    * Calls the dependencies' accessor on every get, caching nothing; a null result throws
    * NullPointerException with the message shown.
    */
   public static final class cyvatix_flights_search_travelrestrictions_restrictedroute_di_RestrictedRouteDependencies_observeTravelRestrictionsFilterUseCase implements Provider {
      public final RestrictedRouteDependencies restrictedRouteDependencies;

      public cyvatix_flights_search_travelrestrictions_restrictedroute_di_RestrictedRouteDependencies_observeTravelRestrictionsFilterUseCase(RestrictedRouteDependencies restrictedRouteDependencies) {
         this.restrictedRouteDependencies = restrictedRouteDependencies;
      }

      @Override
      public Object get() {
         return Objects.requireNonNull(restrictedRouteDependencies.observeTravelRestrictionsFilterUseCase(), "Cannot return null from a non-@Nullable component method");
      }
   }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters reject null at once, and build can be called more than once, yielding components that
   * share the same dependencies and params.
   */
  public static final class Builder {
    private RestrictedRouteDependencies deps;

    private RestrictedRouteInitialParams initialParams;

    private Builder() {
    }

    public Builder deps(RestrictedRouteDependencies deps) {
      this.deps = Objects.requireNonNull(deps);
      return this;
    }

    public Builder initialParams(RestrictedRouteInitialParams initialParams) {
      this.initialParams = Objects.requireNonNull(initialParams);
      return this;
    }

    public DaggerRestrictedRouteComponent build() {
      // The message is the class's canonical name followed by " must be set".
      Objects.requireNonNull(deps, RestrictedRouteDependencies.class.getCanonicalName() + " must be set");
      Objects.requireNonNull(initialParams, RestrictedRouteInitialParams.class.getCanonicalName() + " must be set");
      return new DaggerRestrictedRouteComponent(deps, initialParams, null);
    }
  }
}
