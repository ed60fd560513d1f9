package com.calbelor.core.filters

import io.denison.typedvalue.TypedValue

/**
 * Keeps the filters of the last search, so they can be offered again on the next one.
 */
interface FiltersPreferences {
    val filtersSnapshot: TypedValue<Map<String, Any?>>
}
