/*
 * This is the second step of a price update. It sends the cheapest offer's price and dates to the
 * subscriptions service for this subscription, then emits the model. If the call fails, that error
 * reaches the Single's subscriber.
 */
package ru.cyvatix.screen.subscriptions.repository

import io.reactivex.Single
import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.api.subscriptions.flexible.request.Price
import ru.cyvatix.api.subscriptions.flexible.request.PriceInfoUpdate
import ru.cyvatix.api.subscriptions.flexible.request.SearchInfo
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

class UpdateSubscriptionRequestFunction(
    private val repository: FlexibleSubscriptionsRepository,
) : io.reactivex.functions.Function<Pair<FlexibleSubscriptionDatabaseModel, PriceCalendarItem>,
    Single<FlexibleSubscriptionDatabaseModel>> {

    override fun apply(t: Pair<FlexibleSubscriptionDatabaseModel, PriceCalendarItem>): Single<FlexibleSubscriptionDatabaseModel> {
        val model = t.first
        val minItem = t.second
        return with(repository) {
            // The device token is sent both as userToken and inside the body. toSingleDefault
            // turns successful completion into the model. An offer without a return date sends an
            // empty string as its return date.
            subscriptionsService.updateFlexibleSubscriptionPrice(
                id = model.id,
                userToken = deviceDataProvider.token,
                update = PriceInfoUpdate(
                    host = deviceDataProvider.host,
                    token = deviceDataProvider.token,
                    marker = deviceDataProvider.marker,
                    price = Price(minItem.value.toLong()),
                    searchInfo = SearchInfo(minItem.departDate, minItem.returnDate.orEmpty())
                )
            ).toSingleDefault(model)
        }
    }
}
