package ru.cyvatix.core.utils

import ru.cyvatix.core.search.params.SearchParams

/**
 *  Check if current search contains two segments (in case of two way flight)
 */
val SearchParams.isTwoWayFlight: Boolean
    get() = segments.size == 2 && type == 0

/**
 * Check if current search is a complex search (aka several race)
 */
val SearchParams.isComplexSearch: Boolean
    get() = type == 1

/**
 * Check if current search connotes economy class trip
 */
val SearchParams.isEconomyClass: Boolean
    get() = tripClass == "Y"

/**
 * Extracts destination IATA code from SearchParams
 * @return destination IATA code or empty string
 */
val SearchParams.destinationIata: String
    get() {
        // segments.first() and segments.last() throw on an empty list, so a search must hold at
        // least one segment.
        val first = segments.first()
        val last = segments.last()

        // A complex search (type 1) ends at the last segment's destination. Otherwise the first
        // segment is used, so a two-way trip reports its outbound destination, not the return
        // point.
        val destination = if (type == 1) {
            last.destination
        } else {
            first.destination
        }

        return destination ?: ""
    }


/**
 * Extracts origin IATA code from SearchParams
 *
 * @return origin IATA code or empty string
 */
val SearchParams.originIata: String
    get() {
        val first = segments.first()
        return first.origin ?: ""
    }

/**
 * Search departure date
 */
val SearchParams.departDate: String
    get() = segments.first().date

/**
 * Search return date (see also [isTwoWayFlight])
 */
val SearchParams.returnDate: String?
    get() {
        val last = segments.last()
        // A one-segment search has no return leg, so this is null.
        return if (segments.size > 1) {
            last.date
        } else {
            null
        }
    }

/**
 * Get number of passengers.
 */
val SearchParams.passengersCount: Int
    get() = passengers.passengersCount
