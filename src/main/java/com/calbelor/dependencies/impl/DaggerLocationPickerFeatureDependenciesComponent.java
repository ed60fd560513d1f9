/*
 * Carries a picker's starting data and an RxJava SingleEmitter of LatLng, both fixed when the
 * component is built and returned as stored by the two accessors. Instances come from builder():
 * each setter rejects null at once, and build() rejects any part left unset, so a component built
 * that way never holds null.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.feature.locationpicker.LocationPickerFeatureDependencies;
import com.calbelor.feature.locationpicker.LocationPickerInitialData;
import com.ixdelia.maps.model.LatLng;
import io.reactivex.SingleEmitter;
import java.util.Objects;

/**
 * Hands the location picker its initial data and the emitter that receives the picked point.
 */
public final class DaggerLocationPickerFeatureDependenciesComponent implements LocationPickerFeatureDependencies {
  public final ApplicationComponent applicationApi;

  public final LocationPickerInitialData locationPickerInitialData;

  /**
   * Stored by plain assignment, so every resultEmitter() call returns this same emitter and the
   * picker and whoever built the component share one object.
   */
  public final SingleEmitter<LatLng> locationPickerListener;

  /**
   * Package-private and does no null checks itself; on the builder path nulls were already
   * refused, and otherwise the accessors' requireNonNull reports them on first use.
   */
  DaggerLocationPickerFeatureDependenciesComponent(ApplicationComponent applicationApi, LocationPickerInitialData locationPickerInitialData, SingleEmitter<LatLng> locationPickerListener) {
    this.applicationApi = applicationApi;
    this.locationPickerInitialData = locationPickerInitialData;
    this.locationPickerListener = locationPickerListener;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LocationPickerInitialData initialData() {
    return Objects.requireNonNull(locationPickerInitialData, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SingleEmitter<LatLng> resultEmitter() {
    return Objects.requireNonNull(locationPickerListener, "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private ApplicationComponent applicationApi;

    private LocationPickerInitialData locationPickerInitialData;

    private SingleEmitter<LatLng> locationPickerListener;

    private Builder() {
    }

    public Builder applicationApi(ApplicationComponent applicationApi) {
      // requireNonNull makes a null argument fail here with NullPointerException instead of
      // surfacing later in build().
      this.applicationApi = Objects.requireNonNull(applicationApi);
      return this;
    }

    public Builder locationPickerInitialData(LocationPickerInitialData locationPickerInitialData) {
      this.locationPickerInitialData = Objects.requireNonNull(locationPickerInitialData);
      return this;
    }

    public Builder locationPickerListener(SingleEmitter<LatLng> locationPickerListener) {
      this.locationPickerListener = Objects.requireNonNull(locationPickerListener);
      return this;
    }

    /**
     * Throws IllegalStateException when a part was not set.
     */
    public DaggerLocationPickerFeatureDependenciesComponent build() {
      // Checks run in this order and stop at the first gap: with only the listener set, the
      // message names ApplicationComponent, not LocationPickerInitialData.
      if (applicationApi == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      if (locationPickerInitialData == null) {
        throw new IllegalStateException(LocationPickerInitialData.class.getCanonicalName() + " must be set");
      }
      if (locationPickerListener == null) {
        throw new IllegalStateException(SingleEmitter.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationPickerFeatureDependenciesComponent(applicationApi, locationPickerInitialData, locationPickerListener);
    }
  }
}
