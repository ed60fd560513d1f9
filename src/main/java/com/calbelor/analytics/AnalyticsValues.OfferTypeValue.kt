/*
 * Converts RoomsAvailability into a label that is mostly the lowercase name with underscores
 * removed, e.g. SOLD_OUT becomes "soldout".
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.sdk.model.RoomsAvailability
import io.denison.typedvalue.KeyValueDelegate

class OfferTypeValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = when (value as RoomsAvailability) {
        RoomsAvailability.AVAILABLE -> "available"
        RoomsAvailability.SOLD_OUT -> "soldout"
        RoomsAvailability.PROGRESS -> "progress"
        RoomsAvailability.NO_ROOMS -> "norooms"
        // UNKNOWN gives the only capitalized label, "Unknown". The when covers every constant and
        // has no else branch.
        RoomsAvailability.UNKNOWN -> "Unknown"
    }
}
