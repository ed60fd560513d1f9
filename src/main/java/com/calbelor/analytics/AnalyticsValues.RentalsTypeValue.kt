/*
 * Labels a Hotel.RentalsType.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.api.model.Hotel
import io.denison.typedvalue.KeyValueDelegate

class RentalsTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * ALL_RENTAL becomes "rentals", ALL_HOTEL becomes "hotel" and RENTAL_MIX becomes "mixed". The
     * when is exhaustive with no else branch, so each new type needs a branch here.
     */
    override fun serialize(value: Any) = when (value as Hotel.RentalsType) {
        Hotel.RentalsType.ALL_RENTAL -> "rentals"
        Hotel.RentalsType.ALL_HOTEL -> "hotel"
        Hotel.RentalsType.RENTAL_MIX -> "mixed"
    }
}
