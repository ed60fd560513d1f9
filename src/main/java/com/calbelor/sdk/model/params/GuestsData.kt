package com.calbelor.sdk.model.params

/**
 * Guests of one search: the adults count and the age of each kid, in years.
 */
data class GuestsData(
    val adults: Int,
    val kids: List<Int>
) {
    /**
     * Kids of two years or older.
     */
    val childrenCount: Int
        get() = kids.count { it >= INFANT_AGE_LIMIT }

    /**
     * Kids younger than two years.
     */
    val infantCount: Int
        get() = kids.count { it < INFANT_AGE_LIMIT }

    private companion object {
        const val INFANT_AGE_LIMIT = 2
    }
}
