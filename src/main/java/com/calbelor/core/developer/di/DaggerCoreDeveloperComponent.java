/*
 * Builds the developer-settings object graph. The application that CoreDeveloperDependencies
 * supplies is wrapped in a Provider and passed with the argument 1 to an
 * InformationRouter_Factory. DoubleCheck wraps the result, so developerPreferences() yields one
 * cached instance per component. The feature-availability object is not built here: the caller
 * passes it in and gets it back unchanged. Construction only creates and links provider objects,
 * and the adapter asks the dependencies object for the application only inside its own get().
 */
package com.calbelor.core.developer.di;

import android.app.Application;

import cyvatix.profile.home.information.InformationRouter_Factory;

import com.calbelor.core.developer.feature.DeveloperFeatureAvailability;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.developer.preferences.DeveloperPreferencesImpl;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerCoreDeveloperComponent implements CoreDeveloperComponent {
  public Provider<Application> applicationProvider;

  public Provider<DeveloperPreferencesImpl> developerPreferencesImplProvider;

  public final DeveloperFeatureAvailability bindDeveloperFeatureAvailability;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerCoreDeveloperComponent(CoreDeveloperDependencies coreDeveloperDependenciesParam, DeveloperFeatureAvailability bindDeveloperFeatureAvailabilityParam, Object unused) {
    this(coreDeveloperDependenciesParam, bindDeveloperFeatureAvailabilityParam);
  }

  public DaggerCoreDeveloperComponent(CoreDeveloperDependencies coreDeveloperDependenciesParam,
      DeveloperFeatureAvailability bindDeveloperFeatureAvailabilityParam) {
    this.bindDeveloperFeatureAvailability = bindDeveloperFeatureAvailabilityParam;
    initialize(coreDeveloperDependenciesParam, bindDeveloperFeatureAvailabilityParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoreDeveloperDependencies coreDeveloperDependenciesParam,
      final DeveloperFeatureAvailability bindDeveloperFeatureAvailabilityParam) {
    this.applicationProvider = new com_calbelor_core_developer_di_CoreDeveloperDependencies_application(coreDeveloperDependenciesParam);
    // applicationProvider is assigned on the line above because the factory receives the field's
    // current value here; with the two lines swapped it would get null.
    this.developerPreferencesImplProvider = DoubleCheck.provider((Provider) new InformationRouter_Factory(this.applicationProvider, 1));
  }

  @Override
  public DeveloperFeatureAvailability developerFeatureAvailability() {
    // Returns the object given to the constructor as is, with no null check, so a null argument
    // comes back as null.
    return bindDeveloperFeatureAvailability;
  }

  @Override
  public DeveloperPreferences developerPreferences() {
    // The first call creates the instance through the factory, and DoubleCheck stores it, so every
    // later call on this component returns that same object.
    return developerPreferencesImplProvider.get();
  }

  public static final class com_calbelor_core_developer_di_CoreDeveloperDependencies_application implements Provider<Application> {
    public final CoreDeveloperDependencies coreDeveloperDependencies;

    public com_calbelor_core_developer_di_CoreDeveloperDependencies_application(CoreDeveloperDependencies coreDeveloperDependencies) {
      this.coreDeveloperDependencies = coreDeveloperDependencies;
    }

    @Override
    public Application get() {
      // Asks the dependencies object again on each call, without caching, and throws
      // NullPointerException with this message if it returns null.
      return Objects.requireNonNull(coreDeveloperDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
