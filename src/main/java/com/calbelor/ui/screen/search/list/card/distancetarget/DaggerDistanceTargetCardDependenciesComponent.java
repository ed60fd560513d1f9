/*
 * Adapts five app-wide components to DistanceTargetCardDependencies. The builder collects them,
 * build() checks that each was set, and each accessor delegates to coreUtilsComponent,
 * coreFiltersComponent, coreProfileComponent or calbelorSdkComponent. The result is what
 * DaggerDistanceTargetCardComponent's builder takes as its dependencies.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

/**
 * Hands the distance-target card what it needs from the app components. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerDistanceTargetCardDependenciesComponent implements DistanceTargetCardDependencies {
  public final ApplicationComponent applicationComponent;

  public final CoreProfileComponent coreProfileComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CoreFiltersComponent coreFiltersComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Fields come from a builder that build() has checked, so none of them is null.
   */
  private DaggerDistanceTargetCardDependenciesComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.coreProfileComponent = builder.coreProfileComponent;
    this.coreUtilsComponent = builder.coreUtilsComponent;
    this.coreFiltersComponent = builder.coreFiltersComponent;
    this.calbelorSdkComponent = builder.calbelorSdkComponent;
  }

  /**
   * Returns a new, empty builder; set all five components, in any order, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DistanceFormatter distanceFormatter() {
    // A null from the utils component becomes a NullPointerException with this message here, so
    // the card never receives null.
    return Objects.requireNonNull(coreUtilsComponent.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    // Asked afresh on each call; the filters repository returned is whatever coreFiltersComponent
    // gives at that moment.
    return Objects.requireNonNull(coreFiltersComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    // coreUtilsComponent backs three of the six accessors: distanceFormatter, rxSchedulers and
    // stringProvider.
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    // The search repository is the one dependency here that comes from calbelorSdkComponent; the
    // distance filter card's dependencies have no such accessor.
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(coreUtilsComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    /**
     * Fields start null; build() reads that null as a component that was never set.
     */
    private ApplicationComponent applicationComponent;

    private CoreProfileComponent coreProfileComponent;

    private CoreUtilsComponent coreUtilsComponent;

    private CoreFiltersComponent coreFiltersComponent;

    private CalbelorSdkComponent calbelorSdkComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Setters reject null at once and return the builder for chaining; calling one twice keeps
      // the last value.
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public Builder coreProfileComponent(CoreProfileComponent coreProfileComponent) {
      this.coreProfileComponent = Objects.requireNonNull(coreProfileComponent);
      return this;
    }

    public Builder coreUtilsComponent(CoreUtilsComponent coreUtilsComponent) {
      this.coreUtilsComponent = Objects.requireNonNull(coreUtilsComponent);
      return this;
    }

    public Builder coreFiltersComponent(CoreFiltersComponent coreFiltersComponent) {
      this.coreFiltersComponent = Objects.requireNonNull(coreFiltersComponent);
      return this;
    }

    public Builder calbelorSdkComponent(CalbelorSdkComponent calbelorSdkComponent) {
      this.calbelorSdkComponent = Objects.requireNonNull(calbelorSdkComponent);
      return this;
    }

    /**
     * Checks run in field order and stop at the first gap: with only calbelorSdkComponent missing,
     * the other four checks pass and the message names CalbelorSdkComponent.
     */
    public DaggerDistanceTargetCardDependenciesComponent build() {
      Objects.requireNonNull(applicationComponent, "ApplicationComponent must be set");
      Objects.requireNonNull(coreProfileComponent, "CoreProfileComponent must be set");
      Objects.requireNonNull(coreUtilsComponent, "CoreUtilsComponent must be set");
      Objects.requireNonNull(coreFiltersComponent, "CoreFiltersComponent must be set");
      Objects.requireNonNull(calbelorSdkComponent, "CalbelorSdkComponent must be set");
      // Each call makes a new component over the same references, so one builder can produce
      // several.
      return new DaggerDistanceTargetCardDependenciesComponent(this);
    }
  }
}
