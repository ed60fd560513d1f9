/*
 * Builds an id label from a DestinationData, with the kind of destination as a prefix.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.sdk.model.params.DestinationData
import io.denison.typedvalue.KeyValueDelegate

class ContentIdValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any): String {
        val destination = value as DestinationData
        // Only the Hotel subtype gets "hotel_id:", and every other destination reports its cityId.
        // For example, hotelId 42 gives "hotel_id:42" and cityId 7 gives "location_id:7".
        return if (destination is DestinationData.Hotel) {
            "hotel_id:${destination.hotelId}"
        } else {
            "location_id:${destination.cityId}"
        }
    }
}
