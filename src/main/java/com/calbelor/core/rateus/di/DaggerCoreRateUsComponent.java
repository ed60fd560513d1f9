/*
 * Builds the rate-us object graph from a CoreRateUsDependencies instance, and
 * rateUsConditionsTracker() hands out the tracker. The application is read from the dependencies
 * each time it is requested. The preferences object is built from the application and the tracker
 * from the preferences, and both are cached, so every caller of this component shares one of each.
 */
package com.calbelor.core.rateus.di;

import android.app.Application;

import com.calbelor.core.rateus.preferences.RateUsPreferencesImpl;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.rateus.tracker.RateUsConditionsTrackerImpl;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.db.model.FiltersDatabaseModel_Factory;
import ru.cyvatix.di.AdsModule_ProvideMediaBannerWebPageLoaderFactory;

public final class DaggerCoreRateUsComponent implements CoreRateUsComponent {
  public Provider<Application> applicationProvider;

  public Provider<RateUsPreferencesImpl> rateUsPreferencesImplProvider;

  public Provider<RateUsConditionsTrackerImpl> rateUsConditionsTrackerImplProvider;

  public DaggerCoreRateUsComponent(CoreRateUsDependencies coreRateUsDependenciesParam, DaggerCoreRateUsComponent$1 unused) {

    initialize(coreRateUsDependenciesParam);
  }

  /**
   * Order matters: each factory gets the provider field's value at the moment it is built, so a
   * provider must be assigned before the line that passes it on, or that factory would hold null.
   */
  private void initialize(final CoreRateUsDependencies coreRateUsDependenciesParam) {
    this.applicationProvider = new com_calbelor_core_rateus_di_CoreRateUsDependencies_application(coreRateUsDependenciesParam);
    // DoubleCheck keeps the first object its factory returns and gives that same object on later
    // get() calls, with locking so that concurrent first calls still create only one.
    this.rateUsPreferencesImplProvider = DoubleCheck.provider(new FiltersDatabaseModel_Factory(applicationProvider, 2));
    this.rateUsConditionsTrackerImplProvider = DoubleCheck.provider((Provider) new AdsModule_ProvideMediaBannerWebPageLoaderFactory(rateUsPreferencesImplProvider, 1));
  }

  @Override
  public RateUsConditionsTracker rateUsConditionsTracker() {
    // The first call triggers creation through the cached providers; later calls return the same
    // tracker.
    return rateUsConditionsTrackerImplProvider.get();
  }

  /**
   * Adapts CoreRateUsDependencies.application() to a Provider so it is read lazily; it keeps no
   * cache of its own.
   */
  public static final class com_calbelor_core_rateus_di_CoreRateUsDependencies_application implements Provider {
    public final CoreRateUsDependencies coreRateUsDependencies;

    public com_calbelor_core_rateus_di_CoreRateUsDependencies_application(CoreRateUsDependencies coreRateUsDependencies) {
      this.coreRateUsDependencies = coreRateUsDependencies;
    }

    @Override
    public Object get() {
      // Checked on every get(), not at construction, so a null application fails with
      // NullPointerException only when it is first requested.
      return Objects.requireNonNull(coreRateUsDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
