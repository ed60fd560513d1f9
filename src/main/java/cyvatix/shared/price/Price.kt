/*
 * Holds an amount in one currency spread over a count of units; minus and compareTo throw
 * IllegalArgumentException when the two currencies differ.
 */
package cyvatix.shared.price

data class Price(
    val value: Double,
    val currency: Currency, // TODO: проверять на кейс ошибок
    val units: Int,
) : Comparable<Price> {

    /**
     * Computed once at construction; units of 0 gives Infinity or NaN instead of an error, e.g.
     * 100.0 / 0 = Infinity.
     */
    val perUnit = value / units

    operator fun minus(another: Price): Price {
        require(another.currency == currency)
        // The result keeps this price's units and ignores the other's.
        return copy(value = value - another.value)
    }

    operator fun times(another: Number): Price {
        // Only value is scaled; currency and units stay unchanged.
        return copy(value = value * another.toDouble())
    }

    override fun compareTo(other: Price): Int {
        require(currency == other.currency)
        return value.compareTo(other.value)
    }

    // Equality and hash code consider only value and currency, not units.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Price

        if (value != other.value) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }
}
