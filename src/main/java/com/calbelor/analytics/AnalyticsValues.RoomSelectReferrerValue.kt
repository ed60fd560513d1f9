/*
 * Labels what led to a room being selected.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import io.denison.typedvalue.KeyValueDelegate

class RoomSelectReferrerValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * The labels differ from the constant names: SCROLL reports "floating_button" and
     * SCROLL_ON_OPEN reports "default_offer". A new RoomSelectReferrer needs a branch because
     * there is no else.
     */
    override fun serialize(value: Any) = when (value as RoomSelectReferrer) {
        RoomSelectReferrer.SCROLL -> "floating_button"
        RoomSelectReferrer.SCROLL_ON_OPEN -> "default_offer"
    }
}
