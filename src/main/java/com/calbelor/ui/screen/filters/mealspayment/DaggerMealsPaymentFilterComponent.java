/*
 * Builds a MealsPaymentFilterPresenter from objects that a parent FiltersComponent exposes. The
 * Builder checks that the parent is set and hands it to the constructor. initialize() then wraps
 * each parent accessor in a small Provider and feeds filters, strings and the search repository
 * into the interactor factory. The cached interactor and the schedulers then go into the presenter
 * factory. Nothing is fetched from the parent until presenter() is first called, and DoubleCheck
 * keeps one interactor and one presenter per component.
 */
package com.calbelor.ui.screen.filters.mealspayment;

import cyvatix.flights.booking.assisted.usecase.BookOrderUseCase_Factory;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.NetworkModule_ProvideWeekendsServiceFactory;

public final class DaggerMealsPaymentFilterComponent implements MealsPaymentFilterComponent {
  public Provider<StringProvider> stringProvider;

  public Provider<Filters> filtersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<MealsPaymentFilterInteractor> mealsPaymentFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<MealsPaymentFilterPresenter> mealsPaymentFilterPresenterProvider;

  /**
   * The second argument is never read; Builder passes null for it.
   */
  public DaggerMealsPaymentFilterComponent(FiltersComponent filtersComponent,
      DaggerMealsPaymentFilterComponent$1 unused) {

    initialize(filtersComponent);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FiltersComponent filtersComponent) {
    this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent);
    this.stringProvider = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponent);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent);
    // Shared factory classes; the trailing index selects the binding they build.
    this.mealsPaymentFilterInteractorProvider =
        DoubleCheck.provider(new BookOrderUseCase_Factory(filtersProvider, stringProvider, searchRepositoryProvider, 2));
    // Only the presenter factory takes the schedulers, so this wrapper can be created after the
    // interactor.
    this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent);
    // DoubleCheck builds the presenter on the first get() and hands that same object to every
    // later caller of this component.
    this.mealsPaymentFilterPresenterProvider =
        DoubleCheck.provider((Provider) new NetworkModule_ProvideWeekendsServiceFactory(mealsPaymentFilterInteractorProvider, rxSchedulersProvider, 2));
  }

  @Override
  public MealsPaymentFilterPresenter presenter() {
    // The first call resolves the whole chain: presenter, interactor, then the parent's filters,
    // strings, repository and schedulers. A null from any of those accessors therefore surfaces
    // here as a NullPointerException, and later calls return the cached presenter.
    return mealsPaymentFilterPresenterProvider.get();
  }

  /**
   * Adapts the parent's filters() accessor to Provider; it stores only the parent and asks it
   * again on each get(), caching nothing itself.
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider<Filters> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Filters get() {
      // A null from the parent throws NullPointerException with this message instead of reaching
      // the interactor.
      return Objects.requireNonNull(filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through for rxSchedulers(), with the null check on every get().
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
   * Same pass-through for searchRepository().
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

  /**
   * Same pass-through for stringProvider().
   */
  public static final class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider<StringProvider> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(filtersComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the one required parent; build() fails with NullPointerException if it was never set.
   */
  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    public Builder filtersComponent(FiltersComponent filtersComponent) {
      // Rejects null at the setter, so a bad argument fails here rather than later in build().
      this.filtersComponent = Objects.requireNonNull(filtersComponent);
      return this;
    }

    public MealsPaymentFilterComponent build() {
      Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      // Each build() makes a new component, so the cached presenter and interactor are shared
      // within one component but not across components.
      return new DaggerMealsPaymentFilterComponent(filtersComponent, null);
    }
  }
}
