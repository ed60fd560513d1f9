package cyvatix.flights.booking.paymentsuccess.impl.domain

import cyvatix.common.statistics.api.StatisticsTracker

internal class SendPaymentSuccessOpenedEventUseCase(
    private val statisticsTracker: StatisticsTracker
)
