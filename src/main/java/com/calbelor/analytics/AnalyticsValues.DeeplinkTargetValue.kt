/*
 * Classifies LaunchParams by the first of three fields that is non-null.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.deeplink.LaunchParams
import io.denison.typedvalue.KeyValueDelegate

class DeeplinkTargetValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any): String = with(value as LaunchParams) {
        // The checks run in order, so params that carry both hotelId and locationId report
        // "hotel". If none of the three is set, the label is "Unknown".
        when {
            hotelId != null -> "hotel"
            locationId != null -> "city"
            destination != null -> "Location"
            else -> "Unknown"
        }
    }
}
