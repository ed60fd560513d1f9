package ru.cyvatix.repositories.subscriptions

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.cyvatix.api.subscriptions.objects.response.ItemSubscriptionCreatedResponse
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.subscriptions.model.AddTicketSubscriptionModel

/**
 * Stores the ticket the server subscribed to, with the search it came from and the gates and
 * airlines it needs to be shown later, and passes the server's answer on with the stored row.
 */
class StoreAddedTicketSubscription(
    private val repository: TicketSubscriptionsRepository,
    private val model: AddTicketSubscriptionModel
) : Function<ItemSubscriptionCreatedResponse, SingleSource<Pair<ItemSubscriptionCreatedResponse, TicketSubscriptionDBData>>> {

    override fun apply(response: ItemSubscriptionCreatedResponse): SingleSource<Pair<ItemSubscriptionCreatedResponse, TicketSubscriptionDBData>> =
        Single.fromCallable {
            val data = TicketSubscriptionDBData(response.info.ticket, repository.appPreferences.currency.get()).apply {
                searchId = model.searchId
                searchTime = model.searchTime
                proposal = model.proposal
                searchParams = model.searchParams
            }
            // The add path, the removal and the lookups lock the same handler.
            synchronized(repository.subscriptionsDBHandler) {
                repository.subscriptionsDBHandler.ticketsModel.createOrUpdate(data)
                repository.subscriptionsDBHandler.updateGatesAndAirlines(model.gates, model.airlines)
            }
            response to data
        }
}
