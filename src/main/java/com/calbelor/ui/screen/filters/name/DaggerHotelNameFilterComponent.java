/*
 * Builds a HotelNameFilterPresenter from a router, filters, search repository and schedulers taken
 * from a parent FiltersComponent. Each parent accessor is wrapped in a Provider that re-asks the
 * parent and null-checks the result on every get(). Filters and the search repository feed the
 * interactor factory. The router, the cached interactor and the schedulers feed the presenter
 * factory. Nothing is read from the parent until presenter() runs, and DoubleCheck makes the
 * interactor and presenter single instances within one component.
 */
package com.calbelor.ui.screen.filters.name;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.SearchModule_ProvideDefaultSortingTypeFactory;

public final class DaggerHotelNameFilterComponent implements HotelNameFilterComponent {
  public Provider<FiltersRouter> routerProvider;

  public Provider<Filters> filtersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<HotelNameFilterInteractor> hotelNameFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<HotelNameFilterPresenter> hotelNameFilterPresenterProvider;

  /**
   * The last argument is ignored; the Builder always passes null.
   */
  public DaggerHotelNameFilterComponent(FiltersComponent filtersComponent,
      DaggerHotelNameFilterComponent$1 unused) {

    initialize(filtersComponent);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FiltersComponent filtersComponent) {
    this.routerProvider = new com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponent);
    this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent);
    // Shared factory classes; the trailing index selects the binding they build.
    this.hotelNameFilterInteractorProvider = DoubleCheck.provider((Provider) new SearchModule_ProvideDefaultSortingTypeFactory(filtersProvider, searchRepositoryProvider, 2));
    // The schedulers are needed only by the presenter, so this wrapper is set just before the
    // presenter factory.
    this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent);
    // The presenter takes three inputs, and the router goes straight from the parent to the
    // presenter without passing through the interactor.
    this.hotelNameFilterPresenterProvider = DoubleCheck.provider((Provider) new HotelNameFilterPresenter_Factory(routerProvider, hotelNameFilterInteractorProvider, rxSchedulersProvider, 0));
  }

  @Override
  public HotelNameFilterPresenter presenter() {
    // The first call builds the presenter, which in turn builds the cached interactor and reads
    // the parent's accessors. Later calls return the same presenter.
    return hotelNameFilterPresenterProvider.get();
  }

  /**
   * Forwards to filters() on the parent, holding no value of its own.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider<Filters> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Filters get() {
      // A null from the parent becomes a NullPointerException carrying this message.
      return Objects.requireNonNull(filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to router() on the parent; the router is used only by the presenter factory here.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider<FiltersRouter> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public FiltersRouter get() {
      return Objects.requireNonNull(filtersComponent.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to rxSchedulers(), null-checking on each get().
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider<RxSchedulers> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(filtersComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to searchRepository(), which only the interactor factory consumes.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider<SearchRepository> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(filtersComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requires exactly one input, the parent component, and build() throws NullPointerException if
   * the setter was skipped.
   */
  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    public Builder filtersComponent(FiltersComponent filtersComponent) {
      // Null is rejected here, before build() is ever called.
      this.filtersComponent = Objects.requireNonNull(filtersComponent);
      return this;
    }

    public HotelNameFilterComponent build() {
      Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      // Each build() returns a fresh component with its own cached presenter and interactor.
      return new DaggerHotelNameFilterComponent(filtersComponent, null);
    }
  }
}
