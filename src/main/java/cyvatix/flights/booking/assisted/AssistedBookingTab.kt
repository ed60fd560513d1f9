package cyvatix.flights.booking.assisted

import cyvatix.common.navigation.Tab
import cyvatix.flights.booking.assisted.booking.BookingFragment
import ru.cyvatix.core.R

/**
 * Ties the tab id to BookingFragment as its root screen and AssistedBookingTabFragment as the
 * fragment that holds the tab's stack.
 */
object AssistedBookingTab : Tab(
    id = R.id.bb_assisted_tab,
    tag = "Assisted booking",
    mainRootFragment = BookingFragment::class.java.name,
    fragment = AssistedBookingTabFragment::class.java.name
)
