/*
 * Holds one shared formatter that writes departure dates as year-month-day with hyphens.
 */
package cyvatix.flights.booking.assisted.orderdetails.mapper

import org.threeten.bp.format.DateTimeFormatter

object OrderDetailsModelMapper {

    val departureDateFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
}
