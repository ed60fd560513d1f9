/*
 * Flight model with read-only properties, whose equality, hashing and string form are built by
 * hand over all eight properties.
 */
package ru.cyvatix.repositories.alternativeflights.model

import org.threeten.bp.LocalDate

class AlternativeFlight(
    val originIata: String,
    val destinationIata: String,
    val departDate: LocalDate,
    val returnDate: LocalDate?,
    val price: Double,
    val isDirect: Boolean,
    val distanceDiff: Int?,
    val popularityPercent: Int?
) {
    /**
     * Price uses compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0, matching
     * price.hashCode(), which depends on the value's bits.
     */
    override fun equals(other: Any?) = (this === other)
            || ((other is AlternativeFlight)
            && originIata == other.originIata
            && destinationIata == other.destinationIata
            && departDate == other.departDate
            && returnDate == other.returnDate
            && price.compareTo(other.price) == 0
            && isDirect == other.isDirect
            && distanceDiff == other.distanceDiff
            && popularityPercent == other.popularityPercent
            )

    /**
     * Folds the fields in declaration order with multiplier 31, where nulls contribute 0 and
     * isDirect contributes 1 or 0. Int overflow wraps silently. Hashes 1 and 2 fold to 31*1+2 = 33
     * before the next step.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * (31 * (31 * originIata.hashCode()
        + destinationIata.hashCode())
        + departDate.hashCode())
        + (returnDate?.hashCode() ?: 0))
        + price.hashCode())
        + if (isDirect) 1 else 0)
        + (distanceDiff?.hashCode() ?: 0)) +
        (popularityPercent?.hashCode() ?: 0)

    /**
     * Prints every property in declaration order; returnDate and the optional ints appear as null
     * when absent.
     */
    override fun toString() = "AlternativeFlight(" +
            "originIata=$originIata" +
            ", destinationIata=$destinationIata" +
            ", departDate=$departDate" +
            ", returnDate=$returnDate" +
            ", price=$price" +
            ", isDirect=$isDirect" +
            ", distanceDiff=$distanceDiff" +
            ", popularityPercent=$popularityPercent" +
            ")"
}
