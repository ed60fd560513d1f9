/*
 * Wires the districts filter screen on top of a parent FiltersComponent. The constructor wraps six
 * of the parent's accessors in small Provider adapters. It feeds four of them into one factory to
 * get the DistrictsFilterInteractor provider. That provider, with the scheduler and router
 * adapters, then goes into a second factory whose result is cached as the presenter provider.
 * Builder.build creates the component only after checking that the parent has been set.
 */
package com.calbelor.ui.screen.filters.districts;

import cyvatix.profile.auth.impl.LoginRouter_Factory;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.screen.results.SubscriptionManageInteractor_Factory;

public final class DaggerDistrictsFilterComponent implements DistrictsFilterComponent {
  /**
   * Each provider field is assigned once, in the constructor. The first six adapt parent
   * accessors; the last two come from the two factories built on top of them.
   */
  public Provider<Filters> filtersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<FiltersInteractor> interactorProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<DistrictsFilterInteractor> districtsFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<FiltersRouter> routerProvider;

  public Provider<DistrictsFilterPresenter> districtsFilterPresenterProvider;

  /**
   * The suppression covers the unchecked cast of the interactor factory. No parent accessor runs
   * here, because each adapter only stores the parent, so a null from the parent surfaces on the
   * first get(), not at construction. The second argument is not read, and build() passes null for
   * it.
   */
  @SuppressWarnings("unchecked")
  public DaggerDistrictsFilterComponent(
      FiltersComponent filtersComponentParam, DaggerDistrictsFilterComponent$1 unused) {
    // Locals are kept beside the fields because the factories below take these adapter objects
    // directly. Each adapter has to exist before the factory that consumes it, which fixes the
    // order of steps.
    com_calbelor_ui_screen_filters_FiltersComponent_filters filters =
        new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    this.filtersProvider = filters;
    com_calbelor_ui_screen_filters_FiltersComponent_searchRepository searchRepository =
        new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
    this.searchRepositoryProvider = searchRepository;
    com_calbelor_ui_screen_filters_FiltersComponent_interactor interactor =
        new com_calbelor_ui_screen_filters_FiltersComponent_interactor(filtersComponentParam);
    this.interactorProvider = interactor;
    com_calbelor_ui_screen_filters_FiltersComponent_stringProvider strings =
        new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponentParam);
    this.stringProvider = strings;
    // Shared factory; the trailing id selects the produced type
    SubscriptionManageInteractor_Factory districtsFilterInteractor =
        new SubscriptionManageInteractor_Factory(filters, searchRepository, interactor, strings, 5);
    // The cast goes through the raw Provider type because Java rejects a direct cast from the
    // factory's declared type to Provider<DistrictsFilterInteractor>. The cast is unchecked at
    // runtime.
    this.districtsFilterInteractorProvider =
        (Provider<DistrictsFilterInteractor>) (Provider) districtsFilterInteractor;
    com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers rxSchedulers =
        new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    this.rxSchedulersProvider = rxSchedulers;
    com_calbelor_ui_screen_filters_FiltersComponent_router router =
        new com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponentParam);
    this.routerProvider = router;
    // DoubleCheck memoizes the result. The first get() builds the presenter through the factory,
    // and every later get() on this component returns that same instance. Locking makes concurrent
    // first calls still build one instance. The interactor provider passed in is not wrapped here.
    this.districtsFilterPresenterProvider =
        DoubleCheck.provider(
            new LoginRouter_Factory(districtsFilterInteractor, rxSchedulers, router, 2));
  }

  /**
   * get() asks the parent for its router on every call and caches nothing. A null result becomes a
   * NullPointerException carrying the message below.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      FiltersRouter router = filtersComponent.router();
      Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
      return router;
    }
  }

  /**
   * Same adapter shape as the router one: it is re-read from the parent on each get(), and null
   * throws.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      RxSchedulers schedulers = filtersComponent.rxSchedulers();
      Objects.requireNonNull(schedulers, "Cannot return null from a non-@Nullable component method");
      return schedulers;
    }
  }

  /**
   * Same adapter shape, for the string provider. It is one of the four inputs to the interactor
   * factory.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      StringProvider provider = filtersComponent.stringProvider();
      Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Same adapter shape, for the parent's FiltersInteractor. The districts interactor factory
   * consumes it.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_interactor implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_interactor(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      FiltersInteractor interactor = filtersComponent.interactor();
      Objects.requireNonNull(interactor, "Cannot return null from a non-@Nullable component method");
      return interactor;
    }
  }

  /**
   * Same adapter shape, for the search repository.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      SearchRepository repository = filtersComponent.searchRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Same adapter shape, for Filters. It is the first argument of the interactor factory.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      Filters filters = filtersComponent.filters();
      Objects.requireNonNull(filters, "Cannot return null from a non-@Nullable component method");
      return filters;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single required input. filtersComponent(null) throws at once, and build() throws if
   * the setter was never called, so no component comes out of the builder without a parent.
   */
  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    public Builder filtersComponent(FiltersComponent filtersComponent) {
      this.filtersComponent = Objects.requireNonNull(filtersComponent);
      return this;
    }

    public DistrictsFilterComponent build() {
      Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      // Each build() returns a new component with its own presenter cache, so presenters are
      // shared only within one component instance.
      return new DaggerDistrictsFilterComponent(filtersComponent, null);
    }
  }
}
