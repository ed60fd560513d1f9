/*
 * Wires the restore-filters presenter from objects owned by a parent FiltersComponent. The Builder
 * requires that parent. The constructor wraps four of the parent's accessor methods in small
 * Provider adapters and hands them to NearestLocationsProvider_Factory, whose result becomes the
 * presenter provider. Each adapter asks the parent again on every get() and rejects a null answer.
 * The presenter provider is wrapped in DoubleCheck, so it is built once per component instance and
 * reused afterwards.
 */
package com.calbelor.ui.screen.filters.restore;

import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.core.location.NearestLocationsProvider_Factory;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerRestoreFiltersComponent implements RestoreFiltersComponent {
  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<FiltersAnalyticsData> filtersAnalyticsDataProvider;

  public Provider<FiltersInteractor> interactorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Single caching source of the presenter, assigned only in the constructor after the four
   * adapters it depends on.
   */
  public Provider<RestoreFiltersPresenter> restoreFiltersPresenterProvider;

  @SuppressWarnings("unchecked")
  public DaggerRestoreFiltersComponent(
      FiltersComponent filtersComponentParam, DaggerRestoreFiltersComponent$1 accessMarker) {
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
    this.filtersAnalyticsDataProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filtersAnalyticsData(filtersComponentParam);
    this.interactorProvider = new com_calbelor_ui_screen_filters_FiltersComponent_interactor(filtersComponentParam);
    this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    Provider provider =
        new NearestLocationsProvider_Factory(
            searchRepositoryProvider,
            filtersAnalyticsDataProvider,
            interactorProvider,
            rxSchedulersProvider,
            5);
    // DoubleCheck.provider memoizes, so the first get() builds the presenter and later calls
    // return that same instance; the instanceof test avoids wrapping a provider that already
    // caches.
    this.restoreFiltersPresenterProvider =
        !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
  }

  /**
   * Adapts the parent's searchRepository() method to the Provider interface so it can be passed to
   * the factory; the three sibling classes below do the same for the other parent methods.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      // Calls the parent on every get() without caching; a null result throws NullPointerException
      // with this message instead of reaching the presenter.
      return Objects.requireNonNull(
          filtersComponent.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_filters_FiltersComponent_filtersAnalyticsData implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_filtersAnalyticsData(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.filtersAnalyticsData(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_filters_FiltersComponent_interactor implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_interactor(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the one required parent component until build() is called.
   */
  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    public Builder filtersComponent(FiltersComponent filtersComponent) {
      // Passing null fails here, at the setter, rather than later in build().
      this.filtersComponent = Objects.requireNonNull(filtersComponent);
      return this;
    }

    public RestoreFiltersComponent build() {
      // Fails with this message when filtersComponent(...) was never called, so no component is
      // created without its parent.
      Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      return new DaggerRestoreFiltersComponent(filtersComponent, null);
    }
  }
}
