/*
 * Builds the location picker's presenter from a dependencies object. Two small adapter providers
 * read the initial data and the result emitter from the dependencies. These feed a shared factory
 * set to selector 0. The factory is wrapped in DoubleCheck, so presenter() builds the presenter
 * once per component and returns that same instance afterwards.
 */
package com.calbelor.feature.locationpicker;

import com.ixdelia.maps.model.LatLng;

import dagger.internal.DoubleCheck;

import io.reactivex.SingleEmitter;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerLocationPickerFeatureComponent implements LocationPickerFeatureComponent {
    public Provider<LocationPickerInitialData> initialDataProvider;
    public Provider<SingleEmitter<LatLng>> resultEmitterProvider;
    public Provider<LocationPickerPresenter> locationPickerPresenterProvider;

    public DaggerLocationPickerFeatureComponent(LocationPickerFeatureDependencies locationPickerFeatureDependencies,
            DaggerLocationPickerFeatureComponent$1 unused) {
        initialDataProvider = new com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_initialData(locationPickerFeatureDependencies);
        resultEmitterProvider = new com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_resultEmitter(locationPickerFeatureDependencies);
        // Selector 0 picks the branch of the shared factory that constructs a
        // LocationPickerPresenter from these two providers.
        Provider<LocationPickerPresenter> presenterFactory =
                new LocationPickerPresenter_Factory(initialDataProvider, resultEmitterProvider, 0);
        // DoubleCheck memoizes the first object built. The dependencies are read only when
        // presenter() is first called, not here in the constructor.
        locationPickerPresenterProvider = DoubleCheck.provider(presenterFactory);
    }

    @Override
    public LocationPickerPresenter presenter() {
        // The first call builds the presenter through the factory, and each later call returns the
        // cached instance.
        return locationPickerPresenterProvider.get();
    }

    public static final class com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_resultEmitter implements Provider<SingleEmitter<LatLng>> {
        public final LocationPickerFeatureDependencies locationPickerFeatureDependencies;

        public com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_resultEmitter(LocationPickerFeatureDependencies locationPickerFeatureDependencies) {
            this.locationPickerFeatureDependencies = locationPickerFeatureDependencies;
        }

        @Override
        public SingleEmitter<LatLng> get() {
            // The dependencies object is asked again on every get(). Because the presenter is
            // cached, in practice that happens once per component.
            SingleEmitter<LatLng> emitter = locationPickerFeatureDependencies.resultEmitter();
            // Fails at once with a NullPointerException carrying this message if the dependencies
            // return null, rather than passing null into the presenter.
            Objects.requireNonNull(emitter, "Cannot return null from a non-@Nullable component method");
            return emitter;
        }
    }

    public static final class com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_initialData implements Provider<LocationPickerInitialData> {
        public final LocationPickerFeatureDependencies locationPickerFeatureDependencies;

        public com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_initialData(LocationPickerFeatureDependencies locationPickerFeatureDependencies) {
            this.locationPickerFeatureDependencies = locationPickerFeatureDependencies;
        }

        @Override
        public LocationPickerInitialData get() {
            // Same contract as the emitter adapter: the dependency is read on each get(), and a
            // null result throws instead of reaching the presenter.
            LocationPickerInitialData data = locationPickerFeatureDependencies.initialData();
            Objects.requireNonNull(data, "Cannot return null from a non-@Nullable component method");
            return data;
        }
    }
}
