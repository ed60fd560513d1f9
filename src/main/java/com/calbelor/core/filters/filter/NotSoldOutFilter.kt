package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability

/**
 * While switched on, leaves out hotels whose rooms are sold out.
 */
class NotSoldOutFilter : SerializableFilterWithoutParams<GodHotel>() {

    override val tag: String = "NOT_SOLD_OUT_FILTER"

    override fun match(item: GodHotel): Double =
        if (item.roomsAvailability == RoomsAvailability.SOLD_OUT) 0.0 else 1.0
}
