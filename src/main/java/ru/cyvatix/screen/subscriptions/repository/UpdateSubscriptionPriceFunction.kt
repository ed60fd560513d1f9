/*
 * This is the first step of a price update. It picks the cheapest offer, writes its price into the
 * given subscription model and saves that model. It then emits the model together with the offer
 * for UpdateSubscriptionRequestFunction.
 */
package ru.cyvatix.screen.subscriptions.repository

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import java.sql.SQLException
import java.util.concurrent.Callable
import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

class UpdateSubscriptionPriceFunction(
    private val repository: FlexibleSubscriptionsRepository,
    private val subscription: FlexibleSubscriptionDatabaseModel,
) : io.reactivex.functions.Function<List<PriceCalendarItem>, Single<Pair<FlexibleSubscriptionDatabaseModel,
    PriceCalendarItem>>> {

    override fun apply(t: List<PriceCalendarItem>): Single<Pair<FlexibleSubscriptionDatabaseModel, PriceCalendarItem>> {
        // The callable runs only when the Single is subscribed and on that thread. Any exception
        // it throws becomes the Single's error.
        return SingleFromCallable(Callable {
            // An empty list fails the Single with IllegalStateException. When two offers share the
            // lowest value, the first one wins.
            val minItem = checkNotNull(t.minByOrNull { it.value }) { "offers are empty" }
            // This changes the caller's model in place before saving, so the new price stays on it
            // even if the save fails.
            subscription.price = minItem.value.toLong()
            val commonDao = repository.flexibleSubscriptionsDao.commonDao
            try {
                commonDao.dao.createOrUpdate(subscription)
            } catch (e: SQLException) {
                commonDao.handleSqlError(e)
            }
            subscription to minItem
        })
    }
}
