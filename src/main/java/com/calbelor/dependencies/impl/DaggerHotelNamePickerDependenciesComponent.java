/*
 * Supplies a hotel-name picker with a filters repository, Rx schedulers and a search repository by
 * forwarding each request to one of the three components passed to the constructor. The accessors
 * share no state besides those final references, so they can be called in any order and as often
 * as needed.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.ui.screen.filters.name.picker.HotelNamePickerDependencies;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.rx.RxSchedulers;
import dagger.internal.Preconditions;

/**
 * Hands the hotel-name picker component the objects it needs from the components that already
 * exist. Nothing is cached: each call asks the owning component again.
 */
public final class DaggerHotelNamePickerDependenciesComponent implements HotelNamePickerDependencies {
  public final CoreFiltersComponent coreFiltersComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Public constructor with no builder and no null checks; a null component is only noticed when
   * its accessor runs, as a NullPointerException from the method call on it.
   */
  public DaggerHotelNamePickerDependenciesComponent(CoreFiltersComponent coreFiltersComponent, CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent, Object unused) {
    this.coreFiltersComponent = coreFiltersComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
  }

  @Override
  public FiltersRepository filtersRepository() {
    // Dagger's checkNotNullFromComponent throws NullPointerException if the owning component
    // returns null, so a caller never receives null from any of the three accessors.
    return Preconditions.checkNotNullFromComponent(coreFiltersComponent.filtersRepository());
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNullFromComponent(coreUtilsComponent.rxSchedulers());
  }

  @Override
  public SearchRepository searchRepository() {
    return Preconditions.checkNotNullFromComponent(calbelorSdkComponent.searchRepository());
  }
}
