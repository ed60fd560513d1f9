/*
 * Holds an AppRouter and a StringProvider as public properties and declares no methods.
 */
package cyvatix.flights.booking.assisted.insurance

import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.resources.StringProvider

class InsurancesRouter(val appRouter: AppRouter, val strings: StringProvider)
