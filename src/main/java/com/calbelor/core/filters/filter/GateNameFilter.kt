/*
 * Scores an offer 1.0 when its gate name equals name exactly, and 0.0 otherwise.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

/**
 * Offers of one agency, named by its gate.
 */
class GateNameFilter(
    val name: String,
) : SerializableFilterWithoutParams<Proposal>() {

    /**
     * The tag is the gate name itself, so two filters built for the same gate have the same tag.
     */
    override val tag: String = name

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: Proposal): Double = if (item.gate.name == name) 1.0 else 0.0
}
