package com.calbelor.ui.screen.filters.distance.targetpicker;

import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import cyvatix.common.navigation.AppRouter;

import java.util.Objects;

/**
 * Hands the distance target picker what it needs from the app components. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerDistanceTargetPickerDependenciesComponent implements DistanceTargetPickerDependencies {
  public final ApplicationComponent applicationComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CoreFiltersComponent coreFiltersComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  private DaggerDistanceTargetPickerDependenciesComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.coreUtilsComponent = builder.coreUtilsComponent;
    this.coreFiltersComponent = builder.coreFiltersComponent;
    this.calbelorSdkComponent = builder.calbelorSdkComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Objects.requireNonNull(coreFiltersComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(coreUtilsComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Objects.requireNonNull(applicationComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private CoreUtilsComponent coreUtilsComponent;

    private CoreFiltersComponent coreFiltersComponent;

    private CalbelorSdkComponent calbelorSdkComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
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

    public DaggerDistanceTargetPickerDependenciesComponent build() {
      Objects.requireNonNull(applicationComponent, "ApplicationComponent must be set");
      Objects.requireNonNull(coreUtilsComponent, "CoreUtilsComponent must be set");
      Objects.requireNonNull(coreFiltersComponent, "CoreFiltersComponent must be set");
      Objects.requireNonNull(calbelorSdkComponent, "CalbelorSdkComponent must be set");
      return new DaggerDistanceTargetPickerDependenciesComponent(this);
    }
  }
}
