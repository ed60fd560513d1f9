/*
 * Tells apart only the list and map results views of a HotelSource.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.core.hotel.HotelSource
import io.denison.typedvalue.KeyValueDelegate

class HotelSourceValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * Every other HotelSource, such as Favorites or Suggestions, falls to the else branch and
     * gives an empty string.
     */
    override fun serialize(value: Any): String = when (value as HotelSource) {
        is HotelSource.Results.List -> "list"
        is HotelSource.Results.Map -> "map"
        else -> ""
    }
}
