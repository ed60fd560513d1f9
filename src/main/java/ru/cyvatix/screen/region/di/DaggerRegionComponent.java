/*
 * Builds the region screen's object graph from one RegionDependencies instance and hands it out
 * through getViewModelFactory. The constructor runs initialize once, which chains providers
 * together. The repository feeds the region use cases, outside services are reached through small
 * bridge classes that call RegionDependencies on every get, and all of these feed the
 * RegionViewModel provider. Only the repository is wrapped in DoubleCheck, so one instance is
 * shared within a component. Builder checks that dependencies were supplied before it constructs
 * anything.
 */
package ru.cyvatix.screen.region.di;

import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.priceutils.PriceFormatter_Factory;
import cyvatix.flights.booking.assisted.statistics.InitResponseTracker_Factory;
import cyvatix.flights.booking.assisted.statistics.PayResponseTracker_Factory;
import cyvatix.shared.profile.domain.repository.ProfileRepository;

import com.calbelor.analytics.search.SearchAnalytics_Factory;

import dagger.internal.DoubleCheck;

import java.util.Collections;

import javax.inject.Provider;

import ru.cyvatix.db.PersistentCacheInvalidator;
import ru.cyvatix.di.NetworkModule_ProvidePromoServiceFactory;
import ru.cyvatix.hotels.HotelsSearchInteractor;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.region.data.repository.RegionRepositoryImpl_Factory;
import ru.cyvatix.screen.region.domain.repository.RegionRepository;
import ru.cyvatix.screen.region.domain.usecase.GetAvailableRegionsUseCase;
import ru.cyvatix.screen.region.domain.usecase.GetCurrentRegionUseCase;
import ru.cyvatix.screen.region.domain.usecase.GetCurrentRegionUseCase_Factory;
import ru.cyvatix.screen.region.domain.usecase.IsValidRegionUseCase_Factory;
import ru.cyvatix.screen.region.domain.usecase.RestartSearchByRegionChangeUseCase;
import ru.cyvatix.screen.region.domain.usecase.SearchAvailableRegionsUseCase;
import ru.cyvatix.screen.region.domain.usecase.SendRegionChangeEventUseCase;
import ru.cyvatix.screen.region.domain.usecase.UpdateRegionUseCase;
import ru.cyvatix.screen.region.ui.RegionRouter;
import ru.cyvatix.screen.region.ui.RegionViewModel;
import ru.cyvatix.search.SearchDashboard;
import ru.cyvatix.search.SearchResultsHandler_Factory;
import ru.cyvatix.statistics.AsAppStatistics;

public final class DaggerRegionComponent implements RegionComponent {
  /**
   * Holds the DoubleCheck-wrapped repository; the same object is also handed straight to the
   * region use case factories.
   */
  public Provider<RegionRepository> bindRegionRepositoryProvider;

  public Provider<GetAvailableRegionsUseCase> getAvailableRegionsUseCaseProvider;

  public Provider<SearchAvailableRegionsUseCase> searchAvailableRegionsUseCaseProvider;

  public Provider<GetCurrentRegionUseCase> getCurrentRegionUseCaseProvider;

  public Provider<LocaleRepository> localeRepositoryProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<PersistentCacheInvalidator> persistentCacheInvalidatorProvider;

  public Provider<ProfileStorage> profileStorageProvider;

  public Provider<UpdateRegionUseCase> updateRegionUseCaseProvider;

  public Provider<AsAppStatistics> asAppStatisticsProvider;

  public Provider<SendRegionChangeEventUseCase> sendRegionChangeEventUseCaseProvider;

  public Provider<SearchDashboard> searchDashboardProvider;

  public Provider<SearchParamsRepository> searchParamsRepositoryProvider;

  public Provider<RestartSearchByRegionChangeUseCase> restartSearchByRegionChangeUseCaseProvider;

  public Provider<HotelsSearchInteractor> hotelsSearchInteractorProvider;

  public Provider<RegionRouter> regionRouterProvider;

  /**
   * Last link in the chain; getViewModelFactory exposes it keyed by RegionViewModel.class.
   */
  public Provider<RegionViewModel> regionViewModelProvider;

  /**
   * Unlike Builder, this does not check regionDependenciesParam for null; a null would only
   * surface as an exception when a bridge provider's get runs.
   */
  public DaggerRegionComponent(RegionDependencies regionDependenciesParam) {

    initialize(regionDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The last argument of the shared factory classes selects the binding they provide.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(RegionDependencies regionDependenciesParam) {
    // DoubleCheck keeps the first instance the shared factory returns, so every use case below
    // works against one repository.
    Provider regionRepositoryProvider = DoubleCheck.provider((Provider) RegionRepositoryImpl_Factory.InstanceHolder.INSTANCE);
    this.bindRegionRepositoryProvider = regionRepositoryProvider;
    // Combines the shared IsValidRegionUseCase factory instance with the cached repository; this
    // local is stored in the field and also passed to later factories.
    NetworkModule_ProvidePromoServiceFactory getAvailableRegionsFactory = new NetworkModule_ProvidePromoServiceFactory(IsValidRegionUseCase_Factory.InstanceHolder.INSTANCE, regionRepositoryProvider, 4);
    this.getAvailableRegionsUseCaseProvider = (Provider) getAvailableRegionsFactory;
    // Takes the available-regions provider as its only input, not the repository itself.
    InitResponseTracker_Factory searchAvailableRegionsFactory = new InitResponseTracker_Factory(getAvailableRegionsFactory, 2);
    this.searchAvailableRegionsUseCaseProvider = (Provider) searchAvailableRegionsFactory;
    // Reads from the same cached repository as the available-regions use case.
    GetCurrentRegionUseCase_Factory getCurrentRegionFactory = new GetCurrentRegionUseCase_Factory(regionRepositoryProvider, 0);
    this.getCurrentRegionUseCaseProvider = (Provider) getCurrentRegionFactory;
    this.localeRepositoryProvider = new ru_cyvatix_screen_region_di_RegionDependencies_localeRepository(regionDependenciesParam);
    this.profileRepositoryProvider = new ru_cyvatix_screen_region_di_RegionDependencies_profileRepository(regionDependenciesParam);
    this.persistentCacheInvalidatorProvider = new ru_cyvatix_screen_region_di_RegionDependencies_persistentCacheInvalidator(regionDependenciesParam);
    this.profileStorageProvider = new ru_cyvatix_screen_region_di_RegionDependencies_profileStorage(regionDependenciesParam);
    // The four bridges are the only inputs here, so updating the region depends solely on services
    // from RegionDependencies.
    SearchAnalytics_Factory updateRegionFactory = new SearchAnalytics_Factory(localeRepositoryProvider, profileRepositoryProvider, persistentCacheInvalidatorProvider, profileStorageProvider, 7);
    this.updateRegionUseCaseProvider = (Provider) updateRegionFactory;
    this.asAppStatisticsProvider = new ru_cyvatix_screen_region_di_RegionDependencies_asAppStatistics(regionDependenciesParam);
    // Takes only the statistics bridge as its input.
    PayResponseTracker_Factory sendRegionChangeEventFactory = new PayResponseTracker_Factory(asAppStatisticsProvider, 2);
    this.sendRegionChangeEventUseCaseProvider = (Provider) sendRegionChangeEventFactory;
    this.searchDashboardProvider = new ru_cyvatix_screen_region_di_RegionDependencies_searchDashboard(regionDependenciesParam);
    this.searchParamsRepositoryProvider = new ru_cyvatix_screen_region_di_RegionDependencies_searchParamsRepository(regionDependenciesParam);
    // Combines the dashboard and search-params bridges; searchDashboardProvider is also given
    // straight to the view model below.
    PriceFormatter_Factory restartSearchFactory = new PriceFormatter_Factory(searchDashboardProvider, searchParamsRepositoryProvider, 2);
    this.restartSearchByRegionChangeUseCaseProvider = (Provider) restartSearchFactory;
    this.hotelsSearchInteractorProvider = new ru_cyvatix_screen_region_di_RegionDependencies_hotelsSearchInteractor(regionDependenciesParam);
    this.regionRouterProvider = new ru_cyvatix_screen_region_di_RegionDependencies_regionRouter(regionDependenciesParam);
    // Passes the local factory variables, which are the same objects stored in the fields, so the
    // view model and any reader of those fields share providers; the last three inputs are bridges
    // with no use case between them and the view model.
    this.regionViewModelProvider = (Provider) new SearchResultsHandler_Factory(getAvailableRegionsFactory, searchAvailableRegionsFactory, getCurrentRegionFactory, updateRegionFactory, sendRegionChangeEventFactory, restartSearchFactory, searchDashboardProvider, hotelsSearchInteractorProvider, regionRouterProvider, 5);
  }

  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    // Creates a new ViewModelFactory on every call, backed by a single-entry immutable map keyed
    // by RegionViewModel.class.
    return new ViewModelFactory(Collections.singletonMap(RegionViewModel.class, regionViewModelProvider));
  }

  /**
   * Adapts RegionDependencies.hotelsSearchInteractor to a Provider and asks for it again on each
   * get; a null result throws NullPointerException so it never reaches the view model.
   */
  public static final class ru_cyvatix_screen_region_di_RegionDependencies_hotelsSearchInteractor implements Provider<HotelsSearchInteractor> {
    public final RegionDependencies regionDependencies;

    public ru_cyvatix_screen_region_di_RegionDependencies_hotelsSearchInteractor(RegionDependencies regionDependencies) {
      this.regionDependencies = regionDependencies;
    }

    @Override
    public HotelsSearchInteractor get() {
      HotelsSearchInteractor provided = regionDependencies.hotelsSearchInteractor();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Same bridge pattern for profileStorage, whose only consumer is the update-region factory.
   */
  public static final class ru_cyvatix_screen_region_di_RegionDependencies_profileStorage implements Provider<ProfileStorage> {
    public final RegionDependencies regionDependencies;

    public ru_cyvatix_screen_region_di_RegionDependencies_profileStorage(RegionDependencies regionDependencies) {
      this.regionDependencies = regionDependencies;
    }

    @Override
    public ProfileStorage get() {
      ProfileStorage provided = regionDependencies.profileStorage();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Bridge for searchParamsRepository; only the restart-search factory reads it.
   */
  public static final class ru_cyvatix_screen_region_di_RegionDependencies_searchParamsRepository implements Provider<SearchParamsRepository> {
    public final RegionDependencies regionDependencies;

    public ru_cyvatix_screen_region_di_RegionDependencies_searchParamsRepository(RegionDependencies regionDependencies) {
      this.regionDependencies = regionDependencies;
    }

    @Override
    public SearchParamsRepository get() {
      SearchParamsRepository provided = regionDependencies.searchParamsRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Bridge for persistentCacheInvalidator, used only by the update-region factory.
   */
  public static final class ru_cyvatix_screen_region_di_RegionDependencies_persistentCacheInvalidator implements Provider<PersistentCacheInvalidator> {
    public final RegionDependencies regionDependencies;

    public ru_cyvatix_screen_region_di_RegionDependencies_persistentCacheInvalidator(RegionDependencies regionDependencies) {
      this.regionDependencies = regionDependencies;
    }

    @Override
    public PersistentCacheInvalidator get() {
      PersistentCacheInvalidator provided = regionDependencies.persistentCacheInvalidator();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Bridge for regionRouter, passed directly to the view model provider with no use case between
   * them.
   */
  public static final class ru_cyvatix_screen_region_di_RegionDependencies_regionRouter implements Provider<RegionRouter> {
    public final RegionDependencies regionDependencies;

    public ru_cyvatix_screen_region_di_RegionDependencies_regionRouter(RegionDependencies regionDependencies) {
      this.regionDependencies = regionDependencies;
    }

    @Override
    public RegionRouter get() {
      RegionRouter provided = regionDependencies.regionRouter();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Bridge for profileRepository, the second input of the update-region factory.
   */
  public static final class ru_cyvatix_screen_region_di_RegionDependencies_profileRepository implements Provider<ProfileRepository> {
    public final RegionDependencies regionDependencies;

    public ru_cyvatix_screen_region_di_RegionDependencies_profileRepository(RegionDependencies regionDependencies) {
      this.regionDependencies = regionDependencies;
    }

    @Override
    public ProfileRepository get() {
      ProfileRepository provided = regionDependencies.profileRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Bridge for asAppStatistics, the only input of the region-change event factory.
   */
  public static final class ru_cyvatix_screen_region_di_RegionDependencies_asAppStatistics implements Provider<AsAppStatistics> {
    public final RegionDependencies regionDependencies;

    public ru_cyvatix_screen_region_di_RegionDependencies_asAppStatistics(RegionDependencies regionDependencies) {
      this.regionDependencies = regionDependencies;
    }

    @Override
    public AsAppStatistics get() {
      AsAppStatistics provided = regionDependencies.asAppStatistics();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Bridge for searchDashboard, used both by the restart-search factory and directly by the view
   * model.
   */
  public static final class ru_cyvatix_screen_region_di_RegionDependencies_searchDashboard implements Provider<SearchDashboard> {
    public final RegionDependencies regionDependencies;

    public ru_cyvatix_screen_region_di_RegionDependencies_searchDashboard(RegionDependencies regionDependencies) {
      this.regionDependencies = regionDependencies;
    }

    @Override
    public SearchDashboard get() {
      SearchDashboard provided = regionDependencies.searchDashboard();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Bridge for localeRepository, the first input of the update-region factory.
   */
  public static final class ru_cyvatix_screen_region_di_RegionDependencies_localeRepository implements Provider<LocaleRepository> {
    public final RegionDependencies regionDependencies;

    public ru_cyvatix_screen_region_di_RegionDependencies_localeRepository(RegionDependencies regionDependencies) {
      this.regionDependencies = regionDependencies;
    }

    @Override
    public LocaleRepository get() {
      LocaleRepository provided = regionDependencies.localeRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Collects the one required dependency. Each call to build creates a new component with its own
   * DoubleCheck, so two builds give two graphs with separate repositories.
   */
  public static final class Builder {
    private RegionDependencies regionDependencies;

    private Builder() {
    }

    public Builder regionDependencies(RegionDependencies regionDependencies) {
      // Rejects null at once, so the failure points to the code that passed it; a second call
      // replaces the value set before.
      this.regionDependencies = java.util.Objects.requireNonNull(regionDependencies);
      return this;
    }

    public RegionComponent build() {
      // Fails if regionDependencies was never called, and the message names the missing type.
      java.util.Objects.requireNonNull(regionDependencies, RegionDependencies.class.getCanonicalName() + " must be set");
      return new DaggerRegionComponent(regionDependencies);
    }
  }
}
