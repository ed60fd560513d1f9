/*
 * Returns the given ticket list as the same instance, unchanged, as an Rx mapping step.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Function

import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData

object TicketListIdentityFunction : Function<List<TicketSubscriptionDBData>, List<TicketSubscriptionDBData>> {

	override fun apply(tickets: List<TicketSubscriptionDBData>): List<TicketSubscriptionDBData> {
		return tickets
	}
}
