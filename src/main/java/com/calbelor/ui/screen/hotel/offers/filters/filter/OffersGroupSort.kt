/*
 * Holds the chosen offer-group sort type and pushes each actual change into a relay that replays
 * the current type to new subscribers.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.properties.Delegates

class OffersGroupSort {
    enum class Type {
        BY_OFFER_COUNT,
        BY_AGENCY_COUNT,
        BY_MIN_PRICE
    }

    var type: Type by Delegates.observable(Type.BY_OFFER_COUNT) { _, old, new ->
        if (old != new) {
            sortTypeStream.accept(new)
        }
    }

    val sortTypeStream: BehaviorRelay<Type> = BehaviorRelay.createDefault(type)
}
