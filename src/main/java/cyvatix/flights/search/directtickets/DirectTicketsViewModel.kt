/*
 * Holds the direct-tickets block shown as a ResultItem: its rows plus the expand button state. The
 * rows form a sealed hierarchy of schedule rows, a different-carriers variant of them, and layover
 * rows that carry a count. Decisions about rounded bottom corners are delegated to
 * LastItemPredicate.
 */
package cyvatix.flights.search.directtickets

import cyvatix.common.ui.widget.multicarrierlogo.CarrierLogoMeta
import cyvatix.flights.search.results.baseitem.ResultItem

data class DirectTicketsViewModel(
    val items: List<ItemViewModel>,
    val expandButtonState: ExpandButtonState,
) : ResultItem {

    /**
     * Apart from carrierLogos, the base constructor parameters are not properties. Code holding a
     * plain ItemViewModel can therefore read only carrierLogos; the other fields come from each
     * subclass.
     */
    sealed class ItemViewModel(
        ticketSign: String,
        open val carrierLogos: List<CarrierLogoMeta>?,
        title: String?,
        price: String?,
        returnDate: String?,
    ) {

        /**
         * This is not a data class, so its equality is by reference. That also affects equality of
         * the enclosing data class, which compares items.
         */
        open class ScheduleItemViewModel(
            open val ticketSign: String,
            override val carrierLogos: List<CarrierLogoMeta>?,
            open val title: String?,
            open val price: String?,
            open val departureDate: String,
            open val returnDate: String?,
            val schedule: List<ScheduleViewModel?>?,
        ) : ItemViewModel(ticketSign, carrierLogos, title, price, returnDate)

        /**
         * The single schedule is wrapped with listOf, so a null schedule becomes a one-element
         * list holding null rather than an empty list.
         */
        class DifferentCarriersItemViewModel(
            override val ticketSign: String,
            override val carrierLogos: List<CarrierLogoMeta>?,
            override val title: String?,
            override val price: String?,
            override val departureDate: String,
            override val returnDate: String?,
            schedule: ScheduleViewModel?,
        ) : ScheduleItemViewModel(
            ticketSign = ticketSign,
            carrierLogos = carrierLogos,
            title = title,
            price = price,
            departureDate = departureDate,
            returnDate = returnDate,
            schedule = listOf(schedule),
        )

        data class ScheduleViewModel(
            val departureTime: String?,
            val returnTime: String?,
        )

        data class LayoverItemViewModel(
            val ticketSign: String,
            override val carrierLogos: List<CarrierLogoMeta>?,
            val title: String?,
            val price: String?,
            val returnDate: String?,
            val layoversCount: Int,
        ) : ItemViewModel(ticketSign, carrierLogos, title, price, returnDate)
    }

    /**
     * Only the last item gets rounded bottom corners, and only while no expand button follows it.
     */
    fun shouldBeRoundedBottom(position: Int): Boolean = LastItemPredicate(this).invoke(position)

    /**
     * Only HIDDEN lets the last row get rounded bottom corners.
     */
    enum class ExpandButtonState {
        EXPANDED, COLLAPSED, HIDDEN
    }
}
