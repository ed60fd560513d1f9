/*
 * Scores 0.0 for any offer whose options mark it as a dormitory and 1.0 for every other offer. It
 * uses a fixed tag.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

/**
 * While switched on, leaves out dormitory offers.
 */
class NotDormitoryFilter : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "NOT_DORMITORY_FILTER"

    override fun match(item: Proposal): Double = if (item.options.dormitory) 0.0 else 1.0
}
