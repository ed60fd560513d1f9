/*
 * Lists the event bus, booking review and hotel search services that the assisted payment success
 * component must be given from outside.
 */
package cyvatix.flights.booking.assisted.success.view

import ru.cyvatix.BusProvider
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.screen.afterbuy.BuyReviewInteractor

interface AssistedPaymentSuccessfulComponentDependencies {

    val busProvider: BusProvider

    val buyReviewInteractor: BuyReviewInteractor

    val hotelsSearchInteractor: HotelsSearchInteractor
}
