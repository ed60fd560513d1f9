/*
 * Holds the app router and string provider that the order-details presenter uses for navigation.
 */
package cyvatix.flights.booking.assisted.orderdetails

import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.resources.StringProvider

class OrderDetailsRouter(
    val appRouter: AppRouter,
    val strings: StringProvider
)
