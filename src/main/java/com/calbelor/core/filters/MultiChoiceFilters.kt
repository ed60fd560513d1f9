package com.calbelor.core.filters

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup

/**
 * A group of choices of one kind (chains, districts, meals, amenities...). With [matchAll] an item
 * must match every enabled choice, otherwise any one of them. Its state follows the children until
 * it is assigned; the assigned state then stands.
 */
open class MultiChoiceFilters<T, F : Filter<T>>(
    override val tag: String,
    private val matchAll: Boolean = false,
) : SerializableFilterGroup<T, F>() {

    private var assignedState: Filter.State? = null

    override var state: Filter.State
        get() = assignedState ?: super.state
        set(value) {
            assignedState = value
        }

    override fun match(item: T): Double = if (matchAll) smallestMatch(item) else anyMatch(item)
}
