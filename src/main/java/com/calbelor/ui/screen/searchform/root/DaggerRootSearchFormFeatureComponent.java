/*
 * Builds the root search form's objects from a RootSearchFormFeatureDependencies. The builder must
 * be given the dependencies before build(). The presenter provider is wrapped in DoubleCheck, so
 * the first presenter() call constructs a RootSearchFormPresenter from four of the dependencies,
 * and every later call on the same component returns that instance. buildInfo() is not cached; it
 * asks the dependencies on each call.
 */
package com.calbelor.ui.screen.searchform.root;

import com.ixdelia.utils.BuildInfo;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of the root search form. The presenter is made once per component.
 */
public final class DaggerRootSearchFormFeatureComponent implements RootSearchFormFeatureComponent {
  public final RootSearchFormFeatureDependencies dependencies;

  public Provider<RootSearchFormPresenter> rootSearchFormPresenterProvider;

  private DaggerRootSearchFormFeatureComponent(RootSearchFormFeatureDependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    // DoubleCheck caches the first value get() returns and hands out that value from then on.
    this.rootSearchFormPresenterProvider = DoubleCheck.provider(new PresenterProvider(dependenciesParam));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public BuildInfo buildInfo() {
    // checkNotNullFromComponent throws a NullPointerException if the dependency returns null.
    return Preconditions.checkNotNullFromComponent(dependencies.buildInfo());
  }

  @Override
  public RootSearchFormPresenter presenter() {
    return rootSearchFormPresenterProvider.get();
  }

  public static final class PresenterProvider implements Provider<RootSearchFormPresenter> {
    public final RootSearchFormFeatureDependencies dependencies;

    public PresenterProvider(RootSearchFormFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RootSearchFormPresenter get() {
      // The arguments follow the presenter's constructor order: router, performance tracker,
      // search preferences, search repository. Any null among them fails here with a
      // NullPointerException.
      return new RootSearchFormPresenter(
          Preconditions.checkNotNullFromComponent(dependencies.appRouter()),
          Preconditions.checkNotNullFromComponent(dependencies.performanceTracker()),
          Preconditions.checkNotNullFromComponent(dependencies.searchPreferences()),
          Preconditions.checkNotNullFromComponent(dependencies.searchRepository()));
    }
  }

  public static final class Builder {
    private RootSearchFormFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(RootSearchFormFeatureDependencies dependencies) {
      // A null argument is rejected at once with a NullPointerException, not later at build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public RootSearchFormFeatureComponent build() {
      // Throws IllegalStateException if dependencies(...) was never called.
      Preconditions.checkBuilderRequirement(dependencies, RootSearchFormFeatureDependencies.class);
      return new DaggerRootSearchFormFeatureComponent(dependencies);
    }
  }
}
