/*
 * Opens a location picker overlay and exposes the picked point as an RxJava Single, wiring the
 * Single's emitter into a Dagger component that the picker fragment receives.
 */
package com.calbelor.navigator

import cyvatix.common.navigation.AppRouter
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.dependencies.impl.DaggerLocationPickerFeatureDependenciesComponent
import com.calbelor.feature.locationpicker.LocationPickerFragment
import com.calbelor.feature.locationpicker.LocationPickerInitialData
import com.ixdelia.maps.model.LatLng
import io.reactivex.Single

interface LocationPickerScreenNavigator {
    fun openLocationPicker(initialLocation: LatLng?): Single<LatLng>

    class Impl(private val router: AppRouter) : LocationPickerScreenNavigator {

        override fun openLocationPicker(initialLocation: LatLng?): Single<LatLng> {
            // Nothing runs until subscription, and each subscriber builds its own component and
            // fragment and opens a new overlay; the emitter is handed over as the picker listener,
            // so the Single's result depends on that listener.
            return Single.create { emitter ->
                val component = DaggerLocationPickerFeatureDependenciesComponent.builder()
                    .applicationApi(ApplicationComponent.instance)
                    .locationPickerInitialData(LocationPickerInitialData(initialLocation))
                    .locationPickerListener(emitter)
                    .build()
                val locationPicker = LocationPickerFragment()
                locationPicker.dependencies = component
                router.openOverlay(locationPicker)
            }
        }
    }
}
