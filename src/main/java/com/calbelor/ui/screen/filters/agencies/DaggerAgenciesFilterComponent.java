/*
 * Builds the agencies filter row's presenter from the objects a FiltersComponent hands out. The
 * constructor only wraps two providers in DoubleCheck, so nothing is built until presenter() is
 * first called; then the interactor is made, then the presenter around it. The presenter provider
 * draws its interactor from the interactor provider, so the presenter gets the cached interactor
 * rather than a second one. Builder refuses to build until a FiltersComponent has been set.
 */
package com.calbelor.ui.screen.filters.agencies;

import com.calbelor.ui.screen.filters.FiltersComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of the agencies filter row, built on the filters component. The interactor and the
 * presenter are made once per component.
 */
public final class DaggerAgenciesFilterComponent implements AgenciesFilterComponent {
  public final FiltersComponent filtersComponent;

  public Provider<AgenciesFilterInteractor> agenciesFilterInteractorProvider;

  public Provider<AgenciesFilterPresenter> agenciesFilterPresenterProvider;

  public DaggerAgenciesFilterComponent(FiltersComponent filtersComponentParam,
      DaggerAgenciesFilterComponent$1 unused) {
    this.filtersComponent = filtersComponentParam;
    // The interactor provider must be assigned before the presenter provider, which captures it;
    // with these two steps swapped, the presenter provider would hold null and fail on its first
    // get().
    this.agenciesFilterInteractorProvider = DoubleCheck.provider(new InteractorProvider(filtersComponentParam));
    this.agenciesFilterPresenterProvider =
        DoubleCheck.provider(new PresenterProvider(filtersComponentParam, agenciesFilterInteractorProvider));
  }

  @Override
  public AgenciesFilterPresenter presenter() {
    return agenciesFilterPresenterProvider.get();
  }

  public static final class InteractorProvider implements Provider<AgenciesFilterInteractor> {
    public final FiltersComponent filtersComponent;

    public InteractorProvider(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public AgenciesFilterInteractor get() {
      // Each value from the filters component is checked for null, so a null makes get() throw
      // instead of building a half-wired interactor.
      return new AgenciesFilterInteractor(
          Preconditions.checkNotNullFromComponent(filtersComponent.filters()),
          Preconditions.checkNotNullFromComponent(filtersComponent.searchRepository()),
          Preconditions.checkNotNullFromComponent(filtersComponent.interactor()),
          Preconditions.checkNotNullFromComponent(filtersComponent.stringProvider()));
    }
  }

  public static final class PresenterProvider implements Provider<AgenciesFilterPresenter> {
    public final FiltersComponent filtersComponent;
    public final Provider<AgenciesFilterInteractor> interactorProvider;

    public PresenterProvider(FiltersComponent filtersComponent, Provider<AgenciesFilterInteractor> interactorProvider) {
      this.filtersComponent = filtersComponent;
      this.interactorProvider = interactorProvider;
    }

    @Override
    public AgenciesFilterPresenter get() {
      // The interactor comes through the DoubleCheck-wrapped provider, so it is the cached
      // instance and not a new one.
      return new AgenciesFilterPresenter(
          interactorProvider.get(),
          Preconditions.checkNotNullFromComponent(filtersComponent.rxSchedulers()),
          Preconditions.checkNotNullFromComponent(filtersComponent.router()));
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    public Builder filtersComponent(FiltersComponent filtersComponent) {
      this.filtersComponent = java.util.Objects.requireNonNull(filtersComponent);
      return this;
    }

    public AgenciesFilterComponent build() {
      // build() fails with this message when filtersComponent(...) was never called; the setter
      // already rejects null.
      java.util.Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      return new DaggerAgenciesFilterComponent(filtersComponent, null);
    }
  }
}
