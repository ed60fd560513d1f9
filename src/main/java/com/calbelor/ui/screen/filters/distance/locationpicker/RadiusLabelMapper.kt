/*
 * Turns a circle radius into a RadiusLabel, using the interactor's formatter and the profile's
 * current unit system.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import io.reactivex.functions.Function
import kotlin.math.roundToInt

class RadiusLabelMapper<T : Any, R : Any>(private val interactor: LocationPickerInteractor) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(radius: T): R {
        radius as Float
        // The radius is rounded to the nearest integer first, so 1499.6 is formatted as 1500.
        return LocationPickerView.ViewModel.RadiusLabel(
            interactor.distanceFormatter.formatShortWithFirstKmScaledToMeters(
                radius.roundToInt(),
                interactor.profilePreferences.unitSystem.get()
            )
        ) as R
    }
}
