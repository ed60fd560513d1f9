/*
 * Converts a DestinationType into a search-type label.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.sdk.model.params.DestinationType
import io.denison.typedvalue.KeyValueDelegate

class SearchTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * The four listed types get their own text, e.g. USER_LOCATION gives "mylocation". Every other
     * DestinationType falls to the else branch and is reported as "hotel".
     */
    override fun serialize(value: Any): String = when (value as DestinationType) {
        DestinationType.CITY -> "city"
        DestinationType.USER_LOCATION -> "mylocation"
        DestinationType.MAP_POINT -> "mappoint"
        DestinationType.POI -> "poi"
        else -> "hotel"
    }
}
