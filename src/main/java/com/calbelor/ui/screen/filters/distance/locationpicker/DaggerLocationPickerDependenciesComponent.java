/*
 * Implements LocationPickerDependencies by forwarding each method to one of five app components
 * held in final fields. All five are set through Builder, then build(); each setter rejects null
 * at once. Each accessor checks the forwarded result and throws NullPointerException with a fixed
 * message when the owning component returns null. coreUtilsComponent serves two accessors,
 * distanceFormatter and rxSchedulers, and each of the other components serves one.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker;

import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.rx.RxSchedulers;

import cyvatix.common.navigation.AppRouter;

import java.util.Objects;

/**
 * Hands the location picker what it needs from the app components. Nothing is cached: each call
 * asks the owning component again.
 */
public final class DaggerLocationPickerDependenciesComponent implements LocationPickerDependencies {
  public final ApplicationComponent applicationComponent;

  public final CoreProfileComponent profileComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CoreFiltersComponent filtersComponent;

  public final CalbelorSdkComponent sdkComponent;

  /**
   * Only build() calls this private constructor, after checking all five, so none of the fields is
   * null here.
   */
  private DaggerLocationPickerDependenciesComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.profileComponent = builder.profileComponent;
    this.coreUtilsComponent = builder.coreUtilsComponent;
    this.filtersComponent = builder.filtersComponent;
    this.sdkComponent = builder.sdkComponent;
  }

  /**
   * Returns a new, empty builder on each call.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SearchRepository searchRepository() {
    // The result is checked on every call, since nothing is stored, so a null from the SDK
    // component shows up here rather than later in the picker.
    return Objects.requireNonNull(sdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DistanceFormatter distanceFormatter() {
    // distanceFormatter and rxSchedulers both read coreUtilsComponent, so that one component has
    // to supply both.
    return Objects.requireNonNull(coreUtilsComponent.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(profileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Objects.requireNonNull(filtersComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Objects.requireNonNull(applicationComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Holds the five components until build(); build() does not clear them, so each further build()
   * makes another component from the current values.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private CoreProfileComponent profileComponent;

    private CoreUtilsComponent coreUtilsComponent;

    private CoreFiltersComponent filtersComponent;

    private CalbelorSdkComponent sdkComponent;

    private Builder() {
    }

    /**
     * Each setter returns the builder for chaining and keeps only the last value set; a null
     * throws here, before build() is reached.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public Builder profileComponent(CoreProfileComponent profileComponent) {
      this.profileComponent = Objects.requireNonNull(profileComponent);
      return this;
    }

    public Builder coreUtilsComponent(CoreUtilsComponent coreUtilsComponent) {
      this.coreUtilsComponent = Objects.requireNonNull(coreUtilsComponent);
      return this;
    }

    public Builder filtersComponent(CoreFiltersComponent filtersComponent) {
      this.filtersComponent = Objects.requireNonNull(filtersComponent);
      return this;
    }

    public Builder sdkComponent(CalbelorSdkComponent sdkComponent) {
      this.sdkComponent = Objects.requireNonNull(sdkComponent);
      return this;
    }

    /**
     * The checks run in this order, so with profileComponent and sdkComponent both unset the
     * exception names CoreProfileComponent, the first missing one.
     */
    public DaggerLocationPickerDependenciesComponent build() {
      Objects.requireNonNull(applicationComponent, "ApplicationComponent must be set");
      Objects.requireNonNull(profileComponent, "CoreProfileComponent must be set");
      Objects.requireNonNull(coreUtilsComponent, "CoreUtilsComponent must be set");
      Objects.requireNonNull(filtersComponent, "CoreFiltersComponent must be set");
      Objects.requireNonNull(sdkComponent, "CalbelorSdkComponent must be set");
      return new DaggerLocationPickerDependenciesComponent(this);
    }
  }
}
