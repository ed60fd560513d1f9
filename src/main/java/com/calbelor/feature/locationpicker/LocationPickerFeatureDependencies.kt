/*
 * Supplies the picker's starting data and the emitter that receives the chosen point.
 */
package com.calbelor.feature.locationpicker

import com.ixdelia.maps.model.LatLng
import io.reactivex.SingleEmitter

interface LocationPickerFeatureDependencies {
    fun initialData(): LocationPickerInitialData
    fun resultEmitter(): SingleEmitter<LatLng>
}
