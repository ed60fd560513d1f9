/*
 * Builds the agency filters picker's presenter from an AppComponent. The Builder must receive the
 * component before build is called; after that, each getPresenter call creates a new interactor
 * and a new presenter.
 */
package cyvatix.flights.search.filters.presentation.agencies.picker;

import cyvatix.flights.search.engine.SearchV2Kt;

import dagger.internal.Preconditions;

import ru.cyvatix.di.AppComponent;

/**
 * The agency filters picker's graph, as Dagger generates it: the interactor of the enabled search
 * engine and the presenter built on it.
 */
public final class DaggerAgencyFiltersPickerComponent {
  private final AppComponent appComponent;

  private DaggerAgencyFiltersPickerComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The engine flag is read on every call, so the interactor class follows whatever
   * isSearchV2Enabled returns at that moment. Both versions take the same two dependencies.
   */
  private AgencyFiltersPickerContract.Interactor interactor() {
    if (SearchV2Kt.isSearchV2Enabled()) {
      // A null from the component throws NullPointerException carrying the given message.
      return new AgencyFiltersPickerInteractorV2(
          Preconditions.checkNotNull(appComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.devSettings(), "Cannot return null from a non-@Nullable component method"));
    }
    return new AgencyFiltersPickerInteractorV1(
        Preconditions.checkNotNull(appComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.devSettings(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Nothing is cached: each call builds a new presenter around a new interactor.
   */
  public AgencyFiltersPickerContract.Presenter getPresenter() {
    return new AgencyFiltersPickerPresenter(interactor(),
        Preconditions.checkNotNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException at once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerAgencyFiltersPickerComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAgencyFiltersPickerComponent(appComponent);
    }
  }
}
