package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure to look up the ticket's subscriptions.
 */
class TicketSubscriptionsLookupErrorLogger private constructor() : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.tag("Unsubscribe from ticket").e(error)
    }

    companion object {
        @JvmField
        val INSTANCE = TicketSubscriptionsLookupErrorLogger()
    }
}
