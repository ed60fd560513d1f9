/*
 * Builds the reviews-count filter's interactor from a parent FiltersComponent. The Factory takes
 * the parent, and the constructor turns the parent's filters() and searchRepository() methods into
 * Provider objects. Both are passed to StatisticsModule_ProvideStatisticsMapperFactory, and
 * DoubleCheck caches the result as the interactor provider. interactor() returns that cached
 * object, while rxSchedulers() is forwarded straight to the parent on each call.
 */
package com.calbelor.ui.screen.filters.reviewscount;

import com.ixdelia.utils.rx.RxSchedulers;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.StatisticsModule_ProvideStatisticsMapperFactory;

public final class DaggerReviewsCountFilterComponent implements ReviewsCountFilterComponent {
  /**
   * Kept so rxSchedulers() can ask the parent directly; filters and the repository reach the
   * interactor through the adapter providers instead.
   */
  public final FiltersComponent filtersComponent;

  public Provider<Filters> filtersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<ReviewsCountFilterInteractor> reviewsCountFilterInteractorProvider;

  @SuppressWarnings("unchecked")
  public DaggerReviewsCountFilterComponent(
      FiltersComponent filtersComponentParam, DaggerReviewsCountFilterComponent$1 accessMarker) {
    this.filtersComponent = filtersComponentParam;
    this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
    Provider provider =
        new StatisticsModule_ProvideStatisticsMapperFactory(
            filtersProvider,
            searchRepositoryProvider,
            2);
    // Wrapped once so every interactor() call on this component returns the same interactor; a
    // provider that is already a DoubleCheck is used as is.
    this.reviewsCountFilterInteractorProvider =
        !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
  }

  @Override
  public ReviewsCountFilterInteractor interactor() {
    return reviewsCountFilterInteractorProvider.get();
  }

  @Override
  public RxSchedulers rxSchedulers() {
    // Not cached: each call asks the parent again, and a null from the parent throws
    // NullPointerException with this message.
    return Objects.requireNonNull(filtersComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      // Read again from the parent on every get(); null is rejected with NullPointerException.
      return Objects.requireNonNull(
          filtersComponent.filters(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static ReviewsCountFilterComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ReviewsCountFilterComponent.Factory {
    @Override
    public ReviewsCountFilterComponent create(FiltersComponent filtersComponent) {
      // A null parent fails here, before any provider is created.
      return new DaggerReviewsCountFilterComponent(java.util.Objects.requireNonNull(filtersComponent), null);
    }
  }
}
