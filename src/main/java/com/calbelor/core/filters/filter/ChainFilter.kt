package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.sdk.model.GodHotel

/**
 * Hotels of one chain; an empty [chain] stands for hotels of no known chain.
 */
class ChainFilter(
    val chain: String,
) : SerializableFilterWithoutParams<GodHotel>() {

    override val tag: String = "CHAIN_$chain"

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: GodHotel): Double = if (item.hotel.chain == chain) 1.0 else 0.0
}
