/*
 * Models the labels shown on a search result, ordered only by a numeric priority, so sorting
 * badges ascending puts the lowest number first. Client badges carry fixed priorities 0 to 14,
 * except Custom, which takes its priority from the caller. Server badges keep a mutable priority
 * and other settings that are filled in after construction.
 */
package cyvatix.flights.search.engine.model

import cyvatix.flights.search.engine.model.tool.ColorSet
import cyvatix.shared.contextstring.ContextString

sealed class Badge(open val priority: Int) : Comparable<Badge> {

    /**
     * Only priority is compared, so different badges with equal priority tie at 0. For example, a
     * Custom badge built with priority 3 ties with CheapestWithBaggage, and a Server badge left at
     * its default priority ties with Advert. Advert (0) against Cheapest (4) gives a negative
     * result.
     */
    override fun compareTo(other: Badge): Int = priority.compareTo(other.priority)

    sealed class Client(priority: Int) : Badge(priority) {
        object Advert : Client(0)

        object Selected : Client(1)

        object Favorite : Client(2)

        object CheapestWithBaggage : Client(3)

        object Cheapest : Client(4)

        object ComfortableStopBags : Client(5)

        object ComfortableStop : Client(6)

        object DirectWithBags : Client(7)

        // Priority stays 8 whatever isSingle is. As a data class, two Direct badges are equal only
        // when isSingle matches.
        data class Direct(val isSingle: Boolean) : Client(8)

        object Fastest : Client(9)

        object Convenient : Client(10)

        object MorningEveningWay : Client(11)

        object Popular : Client(12)

        data class SightseeingLayover(val cityName: String?, val hours: Int) : Client(13)

        object PopularDirect : Client(14)

        // description is only validated, it is not kept
        class Custom(priority: Int, val text: String, description: String, val color: String, val type: BadgeType?) : Client(priority) {

            enum class BadgeType {
                DEFAULT,
                BAGGAGE,
            }
        }
    }

    /**
     * The 0 passed to Badge is overridden by the priority property below. compareTo reads that
     * property, so assigning priority changes where a Server badge sorts.
     */
    class Server protected constructor() : Badge(0) {
        override var priority: Int = 0
        var type: String? = null
        var scores: List<Double>? = null
        var name: ContextString? = null
        var position: Int = 0
        var limit: Int = 0
        var hideForBaggageFilter: Boolean = false
        var showFilter: String? = null
        var color: ColorSet? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Server) return false

            // Both type values must be non-null here, or !! throws NullPointerException. Wrapping
            // them in BadgeType compares their origin strings, which matches the plain string hash
            // used in hashCode.
            if (BadgeType(type!!) != BadgeType(other.type!!)) return false
            if (scores != other.scores) return false
            if (name != other.name) return false
            if (priority != other.priority) return false
            if (position != other.position) return false
            if (limit != other.limit) return false
            if (hideForBaggageFilter != other.hideForBaggageFilter) return false
            if (showFilter != other.showFilter) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (scores?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + priority
            result = 31 * result + position
            result = 31 * result + limit
            result = 31 * result + (if (hideForBaggageFilter) 1 else 0)
            result = 31 * result + (showFilter?.hashCode() ?: 0)
            result = 31 * result + (color?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Server(" +
                    "type=BadgeType(origin=$type), " +
                    "scores=$scores, " +
                    "name=$name, " +
                    "priority=$priority, " +
                    "position=$position, " +
                    "limit=$limit, " +
                    "hideForBaggageFilter=$hideForBaggageFilter, " +
                    "showFilter=$showFilter, " +
                    "color=$color" +
                    ")"
        }
    }
}
