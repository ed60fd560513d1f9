/*
 * Holds a StatisticsTracker as a public property and declares no methods.
 */
package cyvatix.flights.booking.paymentsuccess.impl.domain

import cyvatix.common.statistics.api.StatisticsTracker

class SendPaymentSuccessOpenedEventUseCase(
    val statisticsTracker: StatisticsTracker
)
