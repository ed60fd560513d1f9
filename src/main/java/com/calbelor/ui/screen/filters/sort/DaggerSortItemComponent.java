/*
 * Builds the sort item screen's object graph from a parent FiltersComponent. Builder takes the
 * parent, build() calls the constructor, and the constructor creates one Provider per dependency,
 * each after the providers it needs. Router, sort, string provider, search repository and
 * schedulers come from the parent through small adapter classes, and every get() asks the parent
 * again. The interactor and presenter come from factories fed with those providers and are wrapped
 * by DoubleCheck, so each is created at most once per component instance.
 */
package com.calbelor.ui.screen.filters.sort;

import cyvatix.profile.findticket.ui.FindTicketRouter_Factory;

import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerSortItemComponent implements SortItemComponent {
  public Provider<FiltersRouter> routerProvider;

  public Provider<Sort> sortProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<SortItemInteractor> sortItemInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SortItemPresenter> sortItemPresenterProvider;

  @SuppressWarnings("unchecked")
  public DaggerSortItemComponent(FiltersComponent filtersComponentParam, DaggerSortItemComponent$1 marker) {

    // Each adapter stores only the parent reference, so nothing is read from the parent until some
    // get() call.
    Provider routerProvider = new com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponentParam);
    this.routerProvider = routerProvider;

    Provider  sortProvider = new com_calbelor_ui_screen_filters_FiltersComponent_sort(filtersComponentParam);
    this.sortProvider = sortProvider;

    Provider  stringProvider = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponentParam);
    this.stringProvider = stringProvider;

    Provider  searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
    this.searchRepositoryProvider = searchRepositoryProvider;

    // The interactor factory receives the sort, string and repository providers plus the constant
    // 2, which is passed through as is.
    Provider  sortItemInteractorProvider = new FindTicketRouter_Factory(sortProvider, stringProvider, searchRepositoryProvider, (2));

    // DoubleCheck keeps the first instance the factory returns, and every later get() yields that
    // same interactor.
    this.sortItemInteractorProvider = DoubleCheck.provider(sortItemInteractorProvider);

    Provider  rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    this.rxSchedulersProvider = rxSchedulersProvider;

    // This passes the cached field, not the raw factory, so the presenter shares the single
    // interactor. It must run after the assignment above, or it would receive null.
    Provider  sortItemPresenterProvider = new SortItemPresenter_Factory(routerProvider, (Provider) this.sortItemInteractorProvider, rxSchedulersProvider);

    // The presenter is cached the same way, so repeated get() calls on this field return one
    // presenter per component.
    this.sortItemPresenterProvider = DoubleCheck.provider(sortItemPresenterProvider);
  }

  /**
   * There is no caching here: each get() calls filtersComponent.sort() again. A null result throws
   * NullPointerException with the message below instead of reaching a factory.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_sort implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_sort(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(filtersComponent.sort(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works like the sort adapter, but it reads stringProvider() from the parent on every call.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(filtersComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads rxSchedulers() from the parent on each get(); the presenter factory is its only consumer
   * in this class.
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
   * Reads router() from the parent on each get(). Only the presenter factory receives it, not the
   * interactor.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(filtersComponent.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads searchRepository() from the parent on each get(). A null result fails here with
   * NullPointerException.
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

  /**
   * The required call order is builder(), then filtersComponent(parent), then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    /**
     * A null parent is rejected at once. Calling this again replaces the earlier parent.
     */
    public Builder filtersComponent(FiltersComponent filtersComponent) {
      this.filtersComponent = Objects.requireNonNull(filtersComponent);
      return this;
    }

    /**
     * Throws NullPointerException if filtersComponent(...) was never called. Each call creates a
     * new component with its own cached interactor and presenter.
     */
    public SortItemComponent build() {
      Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      return new DaggerSortItemComponent(filtersComponent, null);
    }
  }
}
