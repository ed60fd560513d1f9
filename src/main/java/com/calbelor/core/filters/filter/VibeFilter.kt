/*
 * Matches a hotel when the search result's badges or the hotel's own badges contain a badge with
 * the same code.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Badge
import com.calbelor.sdk.model.GodHotel

/**
 * Hotels carrying one vibe badge.
 */
class VibeFilter(
    val badge: Badge,
) : SerializableFilterWithoutParams<GodHotel>() {

    override val tag: String = "VIBE_${badge.code}"

    override var state: Filter.State = Filter.State.AVAILABLE

    /**
     * Badges are compared by code only, so a badge object that differs in any other field still
     * matches.
     */
    override fun match(item: GodHotel): Double =
        if (item.badges.any { it.code == badge.code } || item.hotel.badges.any { it.code == badge.code }) 1.0 else 0.0
}
