/*
 * Builds the user language filter screen's object graph from a parent FiltersComponent. Builder
 * takes the parent and build() runs the constructor. The constructor wraps the parent's filters,
 * string provider and schedulers in adapter providers. It feeds the first two into the interactor
 * factory and the cached interactor plus schedulers into the presenter factory. Both factory
 * results are wrapped by DoubleCheck, so each is made at most once per component.
 */
package com.calbelor.ui.screen.filters.userlanguage;

import com.calbelor.core.filters.Filters;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.hotels.HotelsPreferencesObserver_Factory;
import ru.cyvatix.screen.searching.ShouldUseBannerConfigUseCase_Factory;

public final class DaggerUserLanguageFilterComponent implements UserLanguageFilterComponent {
  public Provider<Filters> filtersProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<UserLanguageFilterInteractor> userLanguageFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<UserLanguageFilterPresenter> userLanguageFilterPresenterProvider;

  @SuppressWarnings("unchecked")
  public DaggerUserLanguageFilterComponent(FiltersComponent filtersComponentParam, DaggerUserLanguageFilterComponent$1 marker) {

    // Adapters hold only the parent reference, and each get() asks the parent anew.
    Provider  filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    this.filtersProvider = filtersProvider;

    Provider  stringProvider = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponentParam);
    this.stringProvider = stringProvider;

    // The interactor factory takes the filters and string providers plus the constant 2, passed
    // through unchanged.
    Provider  userLanguageFilterInteractorProvider = new ShouldUseBannerConfigUseCase_Factory(filtersProvider, stringProvider, (2));

    // DoubleCheck stores the first interactor and returns it on every later get().
    this.userLanguageFilterInteractorProvider = DoubleCheck.provider(userLanguageFilterInteractorProvider);

    Provider  rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    this.rxSchedulersProvider = rxSchedulersProvider;

    // The presenter factory takes the cached interactor field, the schedulers adapter and the
    // constant 3. The field must be assigned first, or null would be passed.
    Provider  userLanguageFilterPresenterProvider = new HotelsPreferencesObserver_Factory(this.userLanguageFilterInteractorProvider, rxSchedulersProvider, (3));

    // The presenter is cached too, so one component yields a single presenter.
    this.userLanguageFilterPresenterProvider = DoubleCheck.provider(userLanguageFilterPresenterProvider);
  }

  /**
   * Calls filtersComponent.filters() on each get(). A null result throws NullPointerException with
   * the given message.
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
   * Calls stringProvider() on the parent for every get(). Only the interactor factory receives it.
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
   * Calls rxSchedulers() on the parent for every get(). The presenter factory is its only
   * consumer.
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

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    /**
     * A null parent is rejected at once. Repeated calls keep only the last parent.
     */
    public Builder filtersComponent(FiltersComponent filtersComponent) {
      this.filtersComponent = Objects.requireNonNull(filtersComponent);
      return this;
    }

    /**
     * Throws NullPointerException if filtersComponent(...) was skipped. Each call returns a fresh
     * component with fresh caches.
     */
    public UserLanguageFilterComponent build() {
      Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      return new DaggerUserLanguageFilterComponent(filtersComponent, null);
    }
  }
}
