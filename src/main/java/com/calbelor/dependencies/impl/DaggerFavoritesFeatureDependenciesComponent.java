/*
 * Adapts eight existing components to FavoritesFeatureDependencies for the favorites screens.
 * Construction outside this package goes through the nested Builder. builder() returns an empty
 * one, each setter records one component, and build() checks that all eight were supplied before
 * calling the package-private constructor. The finished object forwards each of its nine accessors
 * to one stored component and guards the result with Objects.requireNonNull. The component held as
 * imageLoaderComponent is a CoreUtilsComponent and answers deviceInfo(), rxSchedulers() and
 * stringProvider().
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.favorites.di.CoreFavoritesComponent;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.feature.favorites.di.FavoritesFeatureDependencies;
import com.calbelor.feature.favorites.di.FavoritesFeatureExternalNavigator;
import com.calbelor.navigator.ScreenNavigatorComponent;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import cyvatix.common.navigation.AppRouter;
import java.util.Objects;

/**
 * Hands the favorites screens the objects they need from the components that already exist.
 */
public final class DaggerFavoritesFeatureDependenciesComponent implements FavoritesFeatureDependencies {
  public final ApplicationComponent applicationComponent;

  public final AppAnalyticsComponent analyticsComponent;

  public final FavoritesAnalyticsComponent favoritesAnalyticsComponent;

  public final CoreProfileComponent coreProfileComponent;

  public final CoreUtilsComponent imageLoaderComponent;

  public final CoreFavoritesComponent coreFavoritesComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Source of externalNavigator(), which returns this component's favoritesFeatureNavigator().
   */
  public final ScreenNavigatorComponent screenNavigatorComponent;

  /**
   * Package-private, so code outside this package must use builder(). When reached through
   * build(), none of the eight arguments can be null.
   */
  DaggerFavoritesFeatureDependenciesComponent(ApplicationComponent applicationComponent, AppAnalyticsComponent analyticsComponent, FavoritesAnalyticsComponent favoritesAnalyticsComponent, CoreProfileComponent coreProfileComponent, CoreUtilsComponent imageLoaderComponent, CoreFavoritesComponent coreFavoritesComponent, CalbelorSdkComponent calbelorSdkComponent, ScreenNavigatorComponent screenNavigatorComponent) {
    this.applicationComponent = applicationComponent;
    this.analyticsComponent = analyticsComponent;
    this.favoritesAnalyticsComponent = favoritesAnalyticsComponent;
    this.coreProfileComponent = coreProfileComponent;
    this.imageLoaderComponent = imageLoaderComponent;
    this.coreFavoritesComponent = coreFavoritesComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
    this.screenNavigatorComponent = screenNavigatorComponent;
  }

  /**
   * Returns a new, empty Builder on every call, so builders obtained here are never shared between
   * callers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each accessor below calls the owning component every time and throws NullPointerException with
   * the fixed message if the result is null. Nothing is stored between calls, so whether two calls
   * return the same object is decided by the owning component.
   */
  @Override
  public AppRouter appRouter() {
    return Objects.requireNonNull(applicationComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    return Objects.requireNonNull(imageLoaderComponent.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The interface name and the upstream name differ: the screen navigator component's
   * favoritesFeatureNavigator() is what fills externalNavigator().
   */
  @Override
  public FavoritesFeatureExternalNavigator externalNavigator() {
    return Objects.requireNonNull(screenNavigatorComponent.favoritesFeatureNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    return Objects.requireNonNull(coreFavoritesComponent.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(imageLoaderComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(imageLoaderComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the eight components before construction. Each field stays null until its setter
   * runs, and setting one twice keeps the last value. Every setter returns this same builder, so
   * the calls can be chained in any order.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private AppAnalyticsComponent analyticsComponent;

    private FavoritesAnalyticsComponent favoritesAnalyticsComponent;

    private CoreProfileComponent coreProfileComponent;

    private CoreUtilsComponent imageLoaderComponent;

    private CoreFavoritesComponent coreFavoritesComponent;

    private CalbelorSdkComponent calbelorSdkComponent;

    private ScreenNavigatorComponent screenNavigatorComponent;

    private Builder() {
    }

    /**
     * Objects.requireNonNull rejects null at the moment of setting with a plain
     * NullPointerException. Because it throws before the assignment, the field keeps its previous
     * value and a null never reaches build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public Builder analyticsComponent(AppAnalyticsComponent analyticsComponent) {
      this.analyticsComponent = Objects.requireNonNull(analyticsComponent);
      return this;
    }

    public Builder favoritesAnalyticsComponent(FavoritesAnalyticsComponent favoritesAnalyticsComponent) {
      this.favoritesAnalyticsComponent = Objects.requireNonNull(favoritesAnalyticsComponent);
      return this;
    }

    public Builder coreProfileComponent(CoreProfileComponent coreProfileComponent) {
      this.coreProfileComponent = Objects.requireNonNull(coreProfileComponent);
      return this;
    }

    /**
     * Stored as imageLoaderComponent, but build() reports it under the type name
     * CoreUtilsComponent when it is missing.
     */
    public Builder imageLoaderComponent(CoreUtilsComponent imageLoaderComponent) {
      this.imageLoaderComponent = Objects.requireNonNull(imageLoaderComponent);
      return this;
    }

    public Builder coreFavoritesComponent(CoreFavoritesComponent coreFavoritesComponent) {
      this.coreFavoritesComponent = Objects.requireNonNull(coreFavoritesComponent);
      return this;
    }

    public Builder calbelorSdkComponent(CalbelorSdkComponent calbelorSdkComponent) {
      this.calbelorSdkComponent = Objects.requireNonNull(calbelorSdkComponent);
      return this;
    }

    public Builder screenNavigatorComponent(ScreenNavigatorComponent screenNavigatorComponent) {
      this.screenNavigatorComponent = Objects.requireNonNull(screenNavigatorComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when a part was not set.
     */
    public DaggerFavoritesFeatureDependenciesComponent build() {
      // The checks run in declaration order and stop at the first missing part, so each attempt
      // reports only one missing component. For example, with everything set except
      // coreProfileComponent and imageLoaderComponent, the message is
      // "com.calbelor.core.profile.di.CoreProfileComponent must be set". CoreUtilsComponent is
      // reported only after that first gap is filled.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      if (analyticsComponent == null) {
        throw new IllegalStateException(AppAnalyticsComponent.class.getCanonicalName() + " must be set");
      }
      if (favoritesAnalyticsComponent == null) {
        throw new IllegalStateException(FavoritesAnalyticsComponent.class.getCanonicalName() + " must be set");
      }
      if (coreProfileComponent == null) {
        throw new IllegalStateException(CoreProfileComponent.class.getCanonicalName() + " must be set");
      }
      if (imageLoaderComponent == null) {
        throw new IllegalStateException(CoreUtilsComponent.class.getCanonicalName() + " must be set");
      }
      if (coreFavoritesComponent == null) {
        throw new IllegalStateException(CoreFavoritesComponent.class.getCanonicalName() + " must be set");
      }
      if (calbelorSdkComponent == null) {
        throw new IllegalStateException(CalbelorSdkComponent.class.getCanonicalName() + " must be set");
      }
      if (screenNavigatorComponent == null) {
        throw new IllegalStateException(ScreenNavigatorComponent.class.getCanonicalName() + " must be set");
      }
      // All eight checks have passed, so every argument is non-null. The builder keeps its fields,
      // so calling build() again yields another instance that shares the same eight components.
      return new DaggerFavoritesFeatureDependenciesComponent(applicationComponent, analyticsComponent, favoritesAnalyticsComponent, coreProfileComponent, imageLoaderComponent, coreFavoritesComponent, calbelorSdkComponent, screenNavigatorComponent);
    }
  }
}
