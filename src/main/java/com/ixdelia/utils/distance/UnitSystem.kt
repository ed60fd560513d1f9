package com.ixdelia.utils.distance

/**
 * The units distances are shown in: kilometres and metres, or miles.
 */
enum class UnitSystem {
    METRIC,
    NON_METRIC
}
