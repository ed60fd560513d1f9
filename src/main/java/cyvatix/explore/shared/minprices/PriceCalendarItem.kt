/*
 * Holds one price-chart entry. returnDate may be null, and duration is typed only as Any.
 */
package cyvatix.explore.shared.minprices

data class PriceCalendarItem(
    val departDate: String,
    val destination: String,
    val distance: Int,
    val duration: Any,
    val origin: String,
    val returnDate: String?,
    val value: Double,
    val numberOfChanges: Int
)
