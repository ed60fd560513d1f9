/*
 * Maps each UnitSystem value to a localized distance-unit label from the given Resources, in a
 * full form and a short form.
 */
package com.ixdelia.utils.distance

import android.content.res.Resources
import ru.cyvatix.core.R

public class UnitSystemFormatter(private val resources: Resources) {

    public fun getString(unitSystem: UnitSystem): String {
        // The when has no else branch, so adding a UnitSystem constant stops compilation until
        // both methods map it.
        val resId = when (unitSystem) {
            UnitSystem.METRIC -> R.string.unit_system_kilometers
            UnitSystem.NON_METRIC -> R.string.unit_system_miles
        }

        return resources.getString(resId)
    }

    public fun getShortString(unitSystem: UnitSystem): String {
        val resId = when (unitSystem) {
            UnitSystem.METRIC -> R.string.unit_system_kilometers_short
            UnitSystem.NON_METRIC -> R.string.unit_system_miles_short
        }

        return resources.getString(resId)
    }
}
