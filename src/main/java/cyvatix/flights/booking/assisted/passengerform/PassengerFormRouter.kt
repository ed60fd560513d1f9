/*
 * Bundles an app router and a string provider, with no behaviour.
 */
package cyvatix.flights.booking.assisted.passengerform

import cyvatix.common.navigation.AppRouter

import com.ixdelia.utils.resources.StringProvider

class PassengerFormRouter(
    val appRouter: AppRouter,
    val stringProvider: StringProvider
)
