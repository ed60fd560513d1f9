/*
 * Wires the district picker screen from a FiltersModule and a DistrictsPickerDependencies object,
 * both fixed at construction. The constructor builds Provider adapters over the dependency
 * accessors and two module factories. It combines seven of these providers into one
 * FiltersInteractor provider, which DoubleCheck caches per component. presenter() uses only that
 * cached provider from the graph. It calls the dependency accessors and the static provideFilters
 * method directly, wraps the shared FiltersInteractor in a new DistrictsFilterInteractor, and
 * returns a new DistrictsPickerPresenter on each call.
 */
package com.calbelor.ui.screen.filters.districts.choice;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideSortFactory;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.ui.screen.filters.districts.DistrictsFilterInteractor;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistrictsPickerComponent implements DistrictsPickerComponent {
  /**
   * Kept as a field because presenter() passes it straight to provideFilters on every call,
   * outside the provider graph.
   */
  public final FiltersComponent.FiltersModule filtersModule;

  /**
   * presenter() reads searchRepository, filtersRepository, stringProvider and rxSchedulers from
   * this object directly instead of going through the adapter fields.
   */
  public final DistrictsPickerDependencies districtsPickerDependencies;

  /**
   * Outside the constructor, the shown code reads only filtersInteractorProvider among the
   * provider fields. The others exist to build it.
   */
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<Filters> provideFiltersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<Sort> provideSortProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<FiltersInteractor> filtersInteractorProvider;

  /**
   * No dependency accessor or module method runs here, because each adapter only keeps the
   * dependencies object, so a null accessor result is reported on the first get(). The third
   * argument is not read.
   */
  @SuppressWarnings("unchecked")
  public DaggerDistrictsPickerComponent(
      FiltersComponent.FiltersModule filtersModuleParam,
      DistrictsPickerDependencies districtsPickerDependenciesParam,
      DaggerDistrictsPickerComponent$1 unused) {
    this.filtersModule = filtersModuleParam;
    this.districtsPickerDependencies = districtsPickerDependenciesParam;

    com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_buildInfo buildInfo =
        new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_buildInfo(districtsPickerDependenciesParam);
    this.buildInfoProvider = buildInfo;
    com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_deviceInfo deviceInfo =
        new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_deviceInfo(districtsPickerDependenciesParam);
    this.deviceInfoProvider = deviceInfo;
    com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_filtersRepository filtersRepository =
        new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_filtersRepository(districtsPickerDependenciesParam);
    this.filtersRepositoryProvider = filtersRepository;
    // Both module factories take the module together with the same filtersRepository adapter, so
    // Filters and Sort come from the one repository the dependencies expose.
    this.provideFiltersProvider =
        new FiltersComponent_FiltersModule_ProvideFiltersFactory(filtersModuleParam, filtersRepository);
    this.searchRepositoryProvider =
        new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_searchRepository(districtsPickerDependenciesParam);
    this.provideSortProvider =
        new FiltersComponent_FiltersModule_ProvideSortFactory(filtersModuleParam, filtersRepository);
    this.stringProvider =
        new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_stringProvider(districtsPickerDependenciesParam);
    // DoubleCheck makes the FiltersInteractor a single instance per component. The first get()
    // runs the factory with all seven providers, later calls return the cached instance, and
    // concurrent first calls still yield one instance.
    this.filtersInteractorProvider =
        DoubleCheck.provider(RateUsPresenter_Factory.createForFiltersInteractor(
            buildInfo,
            deviceInfo,
            provideFiltersProvider,
            filtersRepository,
            searchRepositoryProvider,
            provideSortProvider,
            stringProvider));
  }

  /**
   * Each call builds new Filters, a new DistrictsFilterInteractor and a new presenter. The
   * FiltersInteractor comes from the cached provider and is shared by every presenter from this
   * component. A null from any accessor throws NullPointerException at its check, so no presenter
   * is returned.
   */
  @Override
  public DistrictsPickerPresenter presenter() {
    FiltersComponent.FiltersModule module = this.filtersModule;
    FiltersRepository filtersRepository = districtsPickerDependencies.filtersRepository();
    Objects.requireNonNull(filtersRepository, "Cannot return null from a non-@Nullable component method");
    // The module method is called directly rather than through provideFiltersProvider, so it runs
    // again on every presenter() call.
    Filters filters = FiltersComponent_FiltersModule_ProvideFiltersFactory.provideFilters(module, filtersRepository);
    SearchRepository searchRepository = districtsPickerDependencies.searchRepository();
    Objects.requireNonNull(searchRepository, "Cannot return null from a non-@Nullable component method");
    // The first call here may build the FiltersInteractor, which then reads all seven providers.
    // Those include build and device info, which presenter() never requests itself.
    FiltersInteractor interactor = filtersInteractorProvider.get();
    StringProvider strings = districtsPickerDependencies.stringProvider();
    Objects.requireNonNull(strings, "Cannot return null from a non-@Nullable component method");
    DistrictsFilterInteractor districtsFilterInteractor =
        new DistrictsFilterInteractor(filters, searchRepository, interactor, strings);
    // Schedulers are fetched last and go only to the presenter, not to the districts interactor.
    RxSchedulers rxSchedulers = districtsPickerDependencies.rxSchedulers();
    Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
    return new DistrictsPickerPresenter(districtsFilterInteractor, rxSchedulers);
  }

  /**
   * The adapters below share one shape: get() calls the matching DistrictsPickerDependencies
   * accessor each time, caches nothing, and throws NullPointerException with the message below on
   * null.
   */
  public static final class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_stringProvider
      implements Provider {
    public final DistrictsPickerDependencies districtsPickerDependencies;

    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_stringProvider(
        DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }

    @Override
    public Object get() {
      StringProvider provider = districtsPickerDependencies.stringProvider();
      Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * The constructor stores this adapter in searchRepositoryProvider for the interactor factory,
   * while presenter() calls the accessor itself.
   */
  public static final class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_searchRepository
      implements Provider {
    public final DistrictsPickerDependencies districtsPickerDependencies;

    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_searchRepository(
        DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }

    @Override
    public Object get() {
      SearchRepository repository = districtsPickerDependencies.searchRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * This single adapter instance feeds both module factories and the interactor factory.
   */
  public static final class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_filtersRepository
      implements Provider {
    public final DistrictsPickerDependencies districtsPickerDependencies;

    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_filtersRepository(
        DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }

    @Override
    public Object get() {
      FiltersRepository repository = districtsPickerDependencies.filtersRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Reached only through filtersInteractorProvider; presenter() does not ask for device info
   * itself.
   */
  public static final class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_deviceInfo
      implements Provider {
    public final DistrictsPickerDependencies districtsPickerDependencies;

    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_deviceInfo(
        DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }

    @Override
    public Object get() {
      DeviceInfo info = districtsPickerDependencies.deviceInfo();
      Objects.requireNonNull(info, "Cannot return null from a non-@Nullable component method");
      return info;
    }
  }

  /**
   * Like the device info adapter, this one is read only when the cached FiltersInteractor is first
   * built.
   */
  public static final class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_buildInfo
      implements Provider {
    public final DistrictsPickerDependencies districtsPickerDependencies;

    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_buildInfo(
        DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }

    @Override
    public Object get() {
      BuildInfo info = districtsPickerDependencies.buildInfo();
      Objects.requireNonNull(info, "Cannot return null from a non-@Nullable component method");
      return info;
    }
  }
}
