package cyvatix.flights.booking.assisted

import cyvatix.common.navigation.Tab
import cyvatix.flights.booking.assisted.booking.BookingFragment
import ru.cyvatix.core.R

/**
 * Ties the tab id to BookingFragment as content and AssistedBookingTabFragment as dialog.
 */
object AssistedBookingTab : Tab(
    type = R.id.bb_assisted_tab,
    name = "Assisted booking",
    fragmentClassName = BookingFragment::class.java.name,
    dialogClassName = AssistedBookingTabFragment::class.java.name
)
