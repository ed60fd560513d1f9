/*
 * Labels where a hotel was opened from.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.core.hotel.HotelSource
import io.denison.typedvalue.KeyValueDelegate

class HotelReferrerValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * The list and map variants of Results share "results", so this label can't tell them apart,
     * and "Suggestions" is capitalized unlike the others. There is no else branch, so each
     * HotelSource subtype must be listed.
     */
    override fun serialize(value: Any) = when (value as HotelSource) {
        is HotelSource.Results.List,
        is HotelSource.Results.Map -> "results"
        is HotelSource.Results.Suggestions -> "Suggestions"
        is HotelSource.Favorites -> "favorites"
    }
}
