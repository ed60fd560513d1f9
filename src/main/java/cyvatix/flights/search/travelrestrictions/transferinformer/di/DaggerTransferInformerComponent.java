/*
 * Builds the transfer informer's view model from a dependencies object and initial params.
 * Factory.create rejects null arguments and constructs, and initialize assigns providers in
 * dependency order: four accessors reading the router and the restrictions, locale and places
 * repositories from the dependencies, params wrapped as a fixed instance, then derived providers.
 * The direction-restriction use case comes from the restrictions repository; the
 * transfer-restriction-details use case from that plus locale and places; the city-info use case
 * from places; the view model from router, details, params and city info. getViewModelFactory
 * exposes only TransferInformerViewModel, through a one-entry map.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.flights.search.travelrestrictions.transferinformer.TransferInformerInitialParams;
import cyvatix.flights.search.travelrestrictions.transferinformer.domain.GetCityInfoByIataUseCase;
import cyvatix.flights.search.travelrestrictions.transferinformer.domain.GetTransferRestrictionDetailsUseCase;
import cyvatix.flights.search.travelrestrictions.transferinformer.presentation.TransferInformerViewModel;
import cyvatix.profile.domain.GetQuickFaqCategoriesUseCase_Factory;
import cyvatix.profile.home.ProfileHomeViewModel_Factory;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetDirectionRestrictionUseCase;

import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.MockModule_MockiInterceptorFactory;
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics_Factory;

public final class DaggerTransferInformerComponent implements TransferInformerComponent {
   /**
    * The third argument is ignored, and Factory.create passes null for it; every provider field is
    * set before the constructor returns.
    */
   public DaggerTransferInformerComponent(TransferInformerDependencies transferInformerDependencies,
                                          TransferInformerInitialParams transferInformerInitialParams,
                                          DaggerTransferInformerComponent$1 unused) {

      initialize(transferInformerDependencies, transferInformerInitialParams);
   }

  /**
   * Each field is assigned once in initialize; placesRepositoryProvider is handed to two
   * consumers, the details and the city-info providers.
   */
  public Provider<AppRouter> appRouterProvider;
  public Provider<RestrictionsRepository> restrictionsRepositoryProvider;
  public Provider<GetDirectionRestrictionUseCase> getDirectionRestrictionUseCaseProvider;
  public Provider<LocaleRepository> localeRepositoryProvider;
  public Provider<PlacesRepository> placesRepositoryProvider;
  public Provider<GetTransferRestrictionDetailsUseCase> getTransferRestrictionDetailsUseCaseProvider;
  public Provider<TransferInformerInitialParams> paramsProvider;
  public Provider<GetCityInfoByIataUseCase> getCityInfoByIataUseCaseProvider;
  public Provider<TransferInformerViewModel> transferInformerViewModelProvider;

   @SuppressWarnings("unchecked")
   private void initialize(final TransferInformerDependencies transferInformerDependencies,
                           final TransferInformerInitialParams transferInformerInitialParams) {

  // Accessor providers only store the dependencies object, so building them does not yet call any
  // dependency method.
  this.appRouterProvider = new DaggerTransferInformerComponent.cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_appRouter(transferInformerDependencies);
  this.restrictionsRepositoryProvider = new DaggerTransferInformerComponent.cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_restrictionsRepository(transferInformerDependencies);
  // The cast through raw Provider is unchecked, so a wrong type would show only when get is used.
  this.getDirectionRestrictionUseCaseProvider = (Provider<GetDirectionRestrictionUseCase>) (Provider) new GetQuickFaqCategoriesUseCase_Factory(restrictionsRepositoryProvider, 3);
  this.localeRepositoryProvider = new DaggerTransferInformerComponent.cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_localeRepository(transferInformerDependencies);
  this.placesRepositoryProvider = new DaggerTransferInformerComponent.cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_placesRepository(transferInformerDependencies);
  // Captures three providers assigned on the lines just above; moving this assignment earlier
  // would pass nulls.
  this.getTransferRestrictionDetailsUseCaseProvider = (Provider<GetTransferRestrictionDetailsUseCase>) (Provider) new SubscriptionsStatistics_Factory(getDirectionRestrictionUseCaseProvider, localeRepositoryProvider, placesRepositoryProvider, 2);
  this.paramsProvider = InstanceFactory.create(transferInformerInitialParams);
  // Reuses the same places provider object as the details provider, yet each get still calls
  // placesRepository on the dependencies anew.
  this.getCityInfoByIataUseCaseProvider = (Provider<GetCityInfoByIataUseCase>) (Provider) new MockModule_MockiInterceptorFactory(placesRepositoryProvider, 3);
  // Last step, since it needs all four inputs already assigned: router, details, params and
  // city-info providers.
  this.transferInformerViewModelProvider = (Provider<TransferInformerViewModel>) (Provider) new ProfileHomeViewModel_Factory(appRouterProvider, getTransferRestrictionDetailsUseCaseProvider, paramsProvider, getCityInfoByIataUseCaseProvider, 3);
   }

   @Override
   public ViewModelProvider.Factory getViewModelFactory() {
      // Each call builds a new factory; the raw cast is needed because
      // Provider<TransferInformerViewModel> is not assignable to Provider<ViewModel>, and any
      // other view-model class has no entry.
      return new ViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(TransferInformerViewModel.class, (Provider) transferInformerViewModelProvider));
   }

   /**
    * Calls appRouter on the dependencies at every get and caches nothing.
    */
   public static final class cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_appRouter implements Provider {
      public final TransferInformerDependencies transferInformerDependencies;

      public cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_appRouter(TransferInformerDependencies transferInformerDependencies) {
         this.transferInformerDependencies = transferInformerDependencies;
      }

      @Override
      public Object get() {
         // A null router throws NullPointerException with this message rather than reaching the
         // view model.
         return Objects.requireNonNull(transferInformerDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Calls localeRepository on the dependencies at every get; a null result throws with the
    * message shown.
    */
   public static final class cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_localeRepository implements Provider {
      public final TransferInformerDependencies transferInformerDependencies;

      public cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_localeRepository(TransferInformerDependencies transferInformerDependencies) {
         this.transferInformerDependencies = transferInformerDependencies;
      }

      @Override
      public Object get() {
         return Objects.requireNonNull(transferInformerDependencies.localeRepository(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Calls placesRepository at every get; both the details and city-info providers go through this
    * one adapter.
    */
   public static final class cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_placesRepository implements Provider {
      public final TransferInformerDependencies transferInformerDependencies;

      public cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_placesRepository(TransferInformerDependencies transferInformerDependencies) {
         this.transferInformerDependencies = transferInformerDependencies;
      }

      @Override
      public Object get() {
         return Objects.requireNonNull(transferInformerDependencies.placesRepository(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Calls restrictionsRepository at every get; a null result throws with the message shown.
    */
   public static final class cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_restrictionsRepository implements Provider {
      public final TransferInformerDependencies transferInformerDependencies;

      public cyvatix_flights_search_travelrestrictions_transferinformer_di_TransferInformerDependencies_restrictionsRepository(TransferInformerDependencies transferInformerDependencies) {
         this.transferInformerDependencies = transferInformerDependencies;
      }

      @Override
      public Object get() {
         return Objects.requireNonNull(transferInformerDependencies.restrictionsRepository(), "Cannot return null from a non-@Nullable component method");
      }
   }

  public static Factory factory() {
    return new Factory();
  }

  /**
   * Takes both inputs in one call, so a component can never be built with only one of them set.
   */
  public static final class Factory {
    private Factory() {
    }

    public DaggerTransferInformerComponent create(TransferInformerDependencies dependencies,
        TransferInformerInitialParams initialParams) {
      // These checks carry no message, so a null argument throws NullPointerException with a null
      // message.
      Objects.requireNonNull(dependencies);
      Objects.requireNonNull(initialParams);
      return new DaggerTransferInformerComponent(dependencies, initialParams, null);
    }
  }
}
