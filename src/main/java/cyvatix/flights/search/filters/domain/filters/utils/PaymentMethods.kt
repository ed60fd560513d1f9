package cyvatix.flights.search.filters.domain.filters.utils

import cyvatix.flights.search.engine.model.PaymentMethod

/**
 * Payment methods, as the gates report them, that have filters of their own.
 */
object PaymentMethods {
    val UZ_CARD = PaymentMethod("uzcard")
}
