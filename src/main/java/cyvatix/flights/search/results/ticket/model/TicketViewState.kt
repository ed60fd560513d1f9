/*
 * Bundles what TicketView.setData reads for one result card; a null badge hides the badge, and a
 * null or zero seat count hides the seat label.
 */
package cyvatix.flights.search.results.ticket.model

import cyvatix.common.ui.widget.multicarrierlogo.CarrierLogoMeta
import cyvatix.flights.search.results.ticket.model.badge.BadgeAbstractColor
import cyvatix.search.shared.modelids.TicketSign

data class TicketViewState(
    val sign: TicketSign,
    val badgeModel: BadgeViewState?,
    val segments: List<SegmentViewState>,
    val isAddedToFavourites: Boolean,
    val displayPrice: String,
    val passengersCount: Int,
    val carrierLogoMeta: List<CarrierLogoMeta>,
    val availableSeatsCount: Int?,
    val isAdvert: Boolean,
    val isPricePerPassengerVisible: Boolean
) {

    /**
     * Colours stay abstract here and are turned into actual colour values only with a view's
     * context.
     */
    data class BadgeViewState(
        val backgroundColor: BadgeAbstractColor,
        val text: String,
        val textColor: BadgeAbstractColor,
        val showPlaceholderAnimation: Boolean
    )
}
