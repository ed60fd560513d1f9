/*
 * Hosts the assisted booking tab's navigation stack with BookingFragment as its only root, taking
 * feature flags from the application component.
 */
package cyvatix.flights.booking.assisted

import cyvatix.common.navigation.TabFragment
import cyvatix.flights.booking.assisted.booking.BookingFragment
import ru.cyvatix.di.AppComponent

class AssistedBookingTabFragment : TabFragment(
    mainRootFragment = BookingFragment::class.java.name,
    additionalRootFragments = emptyArray(),
    featureFlagsRepository = AppComponent.appComponent.featureFlagsRepository()
) {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
