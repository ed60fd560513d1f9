/*
 * Builds a HotelNamePickerPresenter from a HotelNamePickerDependencies object and a
 * FiltersComponent.FiltersModule, not from a parent accessor for filters. The filters are made by
 * the module's factory from the FiltersRepository that the dependencies supply. They go, with the
 * search repository and the schedulers, into a cached interactor. The presenter is built from the
 * schedulers and that interactor, and both are held by DoubleCheck so each component has one of
 * each.
 */
package com.calbelor.ui.screen.filters.name.picker;

import cyvatix.profile.findticket.domain.usecase.CheckSingleBookingUseCase_Factory;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.StatisticsModule_ProvideFirebaseAnalyticsFactory;

public final class DaggerHotelNamePickerComponent implements HotelNamePickerComponent {
  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<Filters> provideFiltersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<HotelNamePickerInteractor> hotelNamePickerInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<HotelNamePickerPresenter> hotelNamePickerPresenterProvider;

  /**
   * The third argument is never read; the other two are kept only through the providers built in
   * initialize().
   */
  public DaggerHotelNamePickerComponent(FiltersComponent.FiltersModule filtersModule,
      HotelNamePickerDependencies hotelNamePickerDependencies, DaggerHotelNamePickerComponent$1 unused) {

    initialize(filtersModule, hotelNamePickerDependencies);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FiltersComponent.FiltersModule filtersModule,
      final HotelNamePickerDependencies hotelNamePickerDependencies) {
    // Set first because both the interactor and the presenter factories receive this same
    // Provider, which asks the dependencies object again on each get().
    this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_rxSchedulers(hotelNamePickerDependencies);
    this.filtersRepositoryProvider = new com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_filtersRepository(hotelNamePickerDependencies);
    // Unlike the other sources, filters come from the module applied to the dependencies'
    // FiltersRepository. This provider has no DoubleCheck, and in this component only the
    // interactor factory receives it.
    this.provideFiltersProvider = new FiltersComponent_FiltersModule_ProvideFiltersFactory(filtersModule, filtersRepositoryProvider);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_searchRepository(hotelNamePickerDependencies);
    // Shared factory classes; the trailing index selects the binding they build.
    this.hotelNamePickerInteractorProvider = DoubleCheck.provider((Provider) new CheckSingleBookingUseCase_Factory(provideFiltersProvider, searchRepositoryProvider, rxSchedulersProvider, 1));
    // Cached like the interactor: the first get() builds one presenter from the schedulers and the
    // single interactor, and later calls reuse it.
    this.hotelNamePickerPresenterProvider = DoubleCheck.provider((Provider) new StatisticsModule_ProvideFirebaseAnalyticsFactory(rxSchedulersProvider, hotelNamePickerInteractorProvider, 2));
  }

  @Override
  public HotelNamePickerPresenter presenter() {
    // The first call triggers the whole chain, including the module's filters factory and the
    // dependency accessors. A null from any accessor shows up here as a NullPointerException.
    return hotelNamePickerPresenterProvider.get();
  }

  /**
   * Forwards to filtersRepository() on the dependencies; its only consumer is the filters factory.
   */
  public static final class com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_filtersRepository implements Provider<FiltersRepository> {
    public final HotelNamePickerDependencies hotelNamePickerDependencies;

    public com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_filtersRepository(HotelNamePickerDependencies hotelNamePickerDependencies) {
      this.hotelNamePickerDependencies = hotelNamePickerDependencies;
    }

    @Override
    public FiltersRepository get() {
      // A null repository fails here with this message instead of reaching the module.
      return Objects.requireNonNull(hotelNamePickerDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to rxSchedulers() on the dependencies and null-checks the result every time.
   */
  public static final class com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final HotelNamePickerDependencies hotelNamePickerDependencies;

    public com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_rxSchedulers(HotelNamePickerDependencies hotelNamePickerDependencies) {
      this.hotelNamePickerDependencies = hotelNamePickerDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(hotelNamePickerDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to searchRepository() on the dependencies for the interactor factory.
   */
  public static final class com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_searchRepository implements Provider<SearchRepository> {
    public final HotelNamePickerDependencies hotelNamePickerDependencies;

    public com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_searchRepository(HotelNamePickerDependencies hotelNamePickerDependencies) {
      this.hotelNamePickerDependencies = hotelNamePickerDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(hotelNamePickerDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
