/*
 * Dagger factory for AppInstallStatsInteractor, whose only dependency is a PropertyTracker. The
 * get method resolves that provider and builds a new interactor through newInstance, while create
 * wraps the constructor.
 */
package ru.cyvatix.api.mobiletracking.stats;

import cyvatix.common.statistics.propertytracker.PropertyTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstallStatsInteractor_Factory implements Factory<AppInstallStatsInteractor> {
  private final Provider<PropertyTracker> propertyTrackerProvider;

  public AppInstallStatsInteractor_Factory(Provider<PropertyTracker> propertyTrackerProvider) {
    this.propertyTrackerProvider = propertyTrackerProvider;
  }

  public static AppInstallStatsInteractor_Factory create(
      Provider<PropertyTracker> propertyTrackerProvider) {
    return new AppInstallStatsInteractor_Factory(propertyTrackerProvider);
  }

  public static AppInstallStatsInteractor newInstance(PropertyTracker propertyTracker) {
    return new AppInstallStatsInteractor(propertyTracker);
  }

  @Override
  public AppInstallStatsInteractor get() {
    // No instance is kept, so two calls give two interactors, each built from its own provider
    // lookup.
    return newInstance(propertyTrackerProvider.get());
  }
}
