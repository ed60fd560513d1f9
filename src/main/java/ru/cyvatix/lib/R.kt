package ru.cyvatix.lib

import android.content.res.Resources
import cyvatix.flights.booking.assisted.domain.model.BaggageDimensions

/**
 * The helpers that the baggage items call through R (`bool.asString(...)`); no resources.
 */
object R {

    object bool {

        fun asString(dimensions: BaggageDimensions, resources: Resources): String = dimensions.asString(resources)
    }
}
