/*
 * Holds passenger counts by age group and derives two totals; equality and hashing use only the
 * three counts.
 */
package cyvatix.flights.search.shared.searchparams

import java.io.Serializable

class Passengers(
    val adults: Int,
    val children: Int,
    val infants: Int
) : Serializable {
    val all: Int
    val paid: Int

    init {
        // Set once at construction, for example 2 adults, 1 child and 1 infant give all 4 and paid
        // 3, because infants are left out of paid.
        all = adults + children + infants
        paid = adults + children
    }

    @Suppress("SimplifyBooleanWithConstants")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Passengers) return false
        return adults == other.adults &&
                children == other.children &&
                infants == other.infants
    }

    /**
     * Uses the same three fields as equals, so equal objects hash alike and work as map or set
     * keys.
     */
    override fun hashCode(): Int {
        var result = adults.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + infants.hashCode()
        return result
    }

    override fun toString(): String {
        return "Passengers(" +
                "adults=$adults, " +
                "children=$children, " +
                "infants=$infants" +
                ")"
    }
}
