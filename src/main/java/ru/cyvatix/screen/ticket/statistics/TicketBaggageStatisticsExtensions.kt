/*
 * Turns a ticket's baggage option into a flat statistics map with seven fixed keys, so included
 * and not-included baggage report the same fields. Any other subtype gives an empty map.
 */
package ru.cyvatix.screen.ticket.statistics

import cyvatix.flights.search.ticket.domain.model.TicketBaggage

fun TicketBaggage.toMap() = when (this) {
    is TicketBaggage.Included -> baggage.run {
        // Null measurements are reported as 0, while count is passed through as it is.
        mapOf<String, Any?>(
            "count" to count,
            "weight" to (weight ?: 0),
            "totalWeight" to (totalWeight ?: 0),
            "length" to (length ?: 0),
            "width" to (width ?: 0),
            "height" to (height ?: 0),
            "sumDimension" to (sumDimension ?: 0)
        )
    }
    is TicketBaggage.NotIncluded -> mapOf<String, Int>(
        "count" to 0,
        "weight" to 0,
        "totalWeight" to 0,
        "length" to 0,
        "width" to 0,
        "height" to 0,
        "sumDimension" to 0
    )
    else -> emptyMap()
}
