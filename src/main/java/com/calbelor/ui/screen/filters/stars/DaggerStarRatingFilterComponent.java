/*
 * Builds the star rating filter screen's object graph from a parent FiltersComponent. Builder
 * collects the parent and build() runs the constructor. The constructor wraps the parent's
 * filters, search repository and schedulers in adapter providers. These feed an interactor factory
 * and then a presenter factory, and each factory's result is cached by DoubleCheck for the life of
 * the component.
 */
package com.calbelor.ui.screen.filters.stars;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerStarRatingFilterComponent implements StarRatingFilterComponent {
  public Provider<Filters> filtersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<StarRatingFilterInteractor> starRatingFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<StarRatingFilterPresenter> starRatingFilterPresenterProvider;

  @SuppressWarnings("unchecked")
  public DaggerStarRatingFilterComponent(FiltersComponent filtersComponentParam, DaggerStarRatingFilterComponent$1 marker) {

    // The filters and repository adapters have to exist before the interactor factory below,
    // because the factory captures them at construction.
    Provider  filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    this.filtersProvider = filtersProvider;

    Provider  searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
    this.searchRepositoryProvider = searchRepositoryProvider;

    // The factory gets only these two providers and no schedulers or string provider. Nothing is
    // created until the first get().
    Provider  starRatingFilterInteractorProvider = new StarRatingFilterInteractor_Factory(filtersProvider, searchRepositoryProvider);

    // DoubleCheck keeps the first interactor created and returns it on every later get().
    this.starRatingFilterInteractorProvider = DoubleCheck.provider(starRatingFilterInteractorProvider);

    Provider  rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    this.rxSchedulersProvider = rxSchedulersProvider;

    // The presenter factory gets the cached interactor field, the schedulers adapter and the
    // constant 0. Because the field is assigned above, the presenter shares that one interactor.
    Provider  starRatingFilterPresenterProvider = new StarRatingFilterPresenter_Factory(this.starRatingFilterInteractorProvider, rxSchedulersProvider, (0));

    // The presenter is cached per component instance as well.
    this.starRatingFilterPresenterProvider = DoubleCheck.provider(starRatingFilterPresenterProvider);
  }

  /**
   * Every get() calls filtersComponent.filters() again. A null result throws NullPointerException
   * with the message below.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads rxSchedulers() from the parent on each call, with no caching.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(filtersComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads searchRepository() from the parent on each call. Only the interactor factory uses it.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(filtersComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    /**
     * A null parent is rejected immediately, and a second call overwrites the first.
     */
    public Builder filtersComponent(FiltersComponent filtersComponent) {
      this.filtersComponent = Objects.requireNonNull(filtersComponent);
      return this;
    }

    /**
     * Throws NullPointerException if no parent was set. Separate build() calls give separate
     * components with separate cached objects.
     */
    public StarRatingFilterComponent build() {
      Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      return new DaggerStarRatingFilterComponent(filtersComponent, null);
    }
  }
}
