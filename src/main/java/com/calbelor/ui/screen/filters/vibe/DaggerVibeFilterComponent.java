/*
 * Builds the vibe filter screen's Dagger object graph from a parent FiltersComponent. The Builder
 * requires that parent, and the constructor runs initialize once. initialize chains the providers:
 * the interactor is made from the parent's Filters, and the presenter from that interactor plus
 * the parent's RxSchedulers. The interactor and presenter providers are wrapped in DoubleCheck, so
 * each is created at most once per component and then reused. Filters and schedulers are fetched
 * from the parent on every request.
 */
package com.calbelor.ui.screen.filters.vibe;

import com.calbelor.core.filters.Filters;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppModule_ProvideAssetsFactory;

public final class DaggerVibeFilterComponent implements VibeFilterComponent {
  /**
   * Adapts the parent's filters() method to a Provider: each get() asks the parent again, and a
   * null result throws NullPointerException.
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

  public Provider<Filters> filtersProvider;

  public Provider<VibeFilterInteractor> vibeFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<VibeFilterPresenter> vibeFilterPresenterProvider;

  public DaggerVibeFilterComponent(FiltersComponent filtersComponentParam, DaggerVibeFilterComponent$1 marker) {

    initialize(filtersComponentParam);

  }

  /**
   * Order matters: each provider must be assigned before the factory that captures it is created,
   * or that factory would hold a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FiltersComponent filtersComponentParam) {
    this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    // DoubleCheck makes the interactor a per-component singleton, so the presenter and any other
    // consumer share one instance.
    this.vibeFilterInteractorProvider = DoubleCheck.provider((Provider) new VibeFilterInteractor_Factory(filtersProvider, 0));
    this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    this.vibeFilterPresenterProvider = DoubleCheck.provider((Provider) new AppModule_ProvideAssetsFactory(vibeFilterInteractorProvider, rxSchedulersProvider, 2));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    public Builder filtersComponent(FiltersComponent filtersComponent) {
      this.filtersComponent = Objects.requireNonNull(filtersComponent);
      return this;
    }

    public VibeFilterComponent build() {
      // Fails fast with this message if filtersComponent(...) was never called.
      Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      return new DaggerVibeFilterComponent(filtersComponent, null);
    }
  }
}
