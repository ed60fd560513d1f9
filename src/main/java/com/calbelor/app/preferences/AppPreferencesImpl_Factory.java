/*
 * Builds a new object on every get() call, choosing the constructor by classId and passing it
 * whatever appProvider returns; it caches nothing, so reuse has to come from a wrapper such as
 * DoubleCheck.
 */
package com.calbelor.app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import cyvatix.feature.citizenship.data.datasource.CitizenShipInfoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.screen.results.viewmodel.providers.SoftFiltersViewModelProvider;

/**
 * A shared {@link Factory} whose {@code classId} selects what it builds:
 * 0 - {@link AppPreferencesImpl}, 1 - {@link CitizenShipInfoDataSource},
 * anything else - {@link SoftFiltersViewModelProvider}.
 */
public final class AppPreferencesImpl_Factory implements Factory {
  public final int classId;
  public final Provider<Application> appProvider;

  /**
   * appProvider is taken as a raw Provider, so nothing at compile time ties its value to the type
   * that the selected case casts it to.
   */
  public AppPreferencesImpl_Factory(Provider appProvider, int classId) {
    this.classId = classId;
    this.appProvider = appProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new AppPreferencesImpl(appProvider.get());
      case 1:
        return new CitizenShipInfoDataSource((SharedPreferences) (Object) appProvider.get());
      default:
        return new SoftFiltersViewModelProvider((SearchDataRepository) (Object) appProvider.get());
    }
  }
}
