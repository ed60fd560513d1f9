package ru.cyvatix.statistics.data

/**
 * The filters applied to the last results, kept for the buy statistics.
 */
class FiltersStatsPersistentData {
    var appliedFilters: List<String>? = null
}
