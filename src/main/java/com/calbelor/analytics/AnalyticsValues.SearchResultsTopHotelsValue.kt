/*
 * Reports the ids of the first hotels in a result list.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.sdk.model.GodHotel
import io.denison.typedvalue.KeyValueDelegate

class SearchResultsTopHotelsValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any): String {
        val hotels = value as List<GodHotel>
        // take(5) keeps at most five hotels. For example, ids 1, 2, 3 give "[1, 2, 3]", seven
        // hotels still give five ids, and an empty list gives "[]".
        return hotels.take(5).map { it.hotel.id }.joinToString(separator = ", ", prefix = "[", postfix = "]")
    }
}
