/*
 * Returns the list itself as an Iterable, so a flattening operator emits each row separately.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Function
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData

/**
 * Hands the stored subscriptions on one by one.
 */
class FlattenTicketSubscriptions private constructor() :
    Function<List<TicketSubscriptionDBData>, Iterable<TicketSubscriptionDBData>> {

    override fun apply(tickets: List<TicketSubscriptionDBData>): Iterable<TicketSubscriptionDBData> = tickets

    /**
     * Shared instance; the constructor is private and there is no state.
     */
    companion object {
        @JvmField
        val INSTANCE = FlattenTicketSubscriptions()
    }
}
