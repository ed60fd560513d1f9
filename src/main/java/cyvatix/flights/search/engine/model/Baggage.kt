/*
 * Describes a baggage allowance and orders allowances from least to most generous: not included,
 * then unknown, then included. Included allowances compare by piece count, then weight, then
 * dimension sum, with a missing weight or dimensions counted as 0.0. Unknown is a single object,
 * while NotIncluded and Included are classes, so compareTo relies on type checks rather than
 * identity.
 */
package cyvatix.flights.search.engine.model

sealed class Baggage : Comparable<Baggage> {

    object Unknown : Baggage()

    /**
     * NotIncluded has no equals override, so two separate instances are unequal even though
     * compareTo returns 0 for them.
     */
    class NotIncluded : Baggage()

    class Included : Baggage() {
        var count: Int = 0

        var weight: Double? = null

        var dimensions: Dimensions? = null

        sealed class Dimensions {
            /**
             * This sum is the only dimension value compareTo uses. Nothing here derives it from
             * length, width and height, and Units equality and hash leave it out.
             */
            var sum: Double = 0.0

            class Units : Dimensions() {
                var length: Double = 0.0
                var width: Double = 0.0
                var height: Double = 0.0

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Units) return false

                    // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0,
                    // unlike == on plain doubles.
                    if (length.compareTo(other.length) != 0) return false
                    if (width.compareTo(other.width) != 0) return false
                    if (height.compareTo(other.height) != 0) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = length.hashCode()
                    result = 31 * result + width.hashCode()
                    result = 31 * result + height.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "Units(length=$length, width=$width, height=$height)"
                }

            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Included) return false

            if (count != other.count) return false
            if (weight != other.weight) return false
            if (dimensions != other.dimensions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = count.hashCode()
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + (dimensions?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Included(count=$count, weight=$weight, dimensions=$dimensions)"
        }
    }

    override fun compareTo(other: Baggage): Int {
        return when (this) {
            is NotIncluded -> when (other) {
                is NotIncluded -> 0
                else           -> -1
            }
            is Unknown -> when (other) {
                is Unknown     -> 0
                is NotIncluded -> 1
                is Included    -> -1
            }
            is Included -> when {
                // Any Included ranks above Unknown and NotIncluded. Example: one piece of 20.0
                // against one of 23.0 is negative by weight. With equal weights, a dimensions sum
                // of 158.0 against no dimensions compares 158.0 to 0.0 and is positive.
                other !is Included -> 1
                this.count < other.count -> -1
                this.count > other.count -> 1
                else -> when {
                    (this.weight ?: 0.0).compareTo(other.weight ?: 0.0) != 0 -> (this.weight ?: 0.0).compareTo(other.weight ?: 0.0)
                    else -> (this.dimensions?.sum ?: 0.0).compareTo(other.dimensions?.sum ?: 0.0)
                }
            }
        }
    }
}
