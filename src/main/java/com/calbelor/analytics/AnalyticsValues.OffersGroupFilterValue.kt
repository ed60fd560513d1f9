/*
 * Labels how offer groups are sorted by the quantity they sort on, not by the constant name.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersGroupSort
import io.denison.typedvalue.KeyValueDelegate

class OffersGroupFilterValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any): String = when (value as OffersGroupSort.Type) {
        // BY_OFFER_COUNT becomes "rooms", BY_AGENCY_COUNT becomes "agencies" and BY_MIN_PRICE
        // becomes "prices". There is no else branch, so a new sort type needs a label.
        OffersGroupSort.Type.BY_OFFER_COUNT -> "rooms"
        OffersGroupSort.Type.BY_AGENCY_COUNT -> "agencies"
        OffersGroupSort.Type.BY_MIN_PRICE -> "prices"
    }
}
