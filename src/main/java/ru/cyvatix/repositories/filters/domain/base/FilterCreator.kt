package ru.cyvatix.repositories.filters.domain.base

import cyvatix.common.filters.base.Filter

/**
 * Collects what a filter needs to know about the search results ([record] is called for every
 * ticket, or every ticket's segments) and then builds the filter. The params of [create] are the
 * filter presets of the launch link ("filter_stops", "filter_gates", ...).
 */
interface FilterCreator<T> {

    fun record(data: T) {}

    fun create(params: Map<String, String>? = null): Filter<*>
}
