/*
 * Deletes one flexible subscription from the database after first reporting the deletion to
 * statistics. The statistics event is sent only when a stored model with that id exists. The
 * delete runs whether or not the model was found, and an SQLException goes to handleSqlError
 * instead of propagating.
 */
package ru.cyvatix.screen.subscriptions.repository

import io.reactivex.functions.Action
import java.sql.SQLException

class RemoveSubscriptionAction(
    private val repository: FlexibleSubscriptionsRepository,
    private val subscriptionId: String,
    private val source: String,
    private val referenceScreen: String,
) : Action {

    override fun run() {
        // getAll loads every stored row just to find this id, and when no row matches, no
        // statistics are sent.
        repository.flexibleSubscriptionsDao.getAll()
            .find { it.id == subscriptionId }
            ?.let { model ->
                repository.statistics.sendSubscriptionDeleted(
                    cityIatas = listOf(model.destination),
                    source = source,
                    referenceScreen = referenceScreen,
                    originIata = model.origin,
                    type = "Flexible",
                    price = model.price,
                )
            }
        val commonDao = repository.flexibleSubscriptionsDao.commonDao
        try {
            commonDao.dao.deleteById(subscriptionId)
        } catch (e: SQLException) {
            commonDao.handleSqlError(e)
        }
    }
}
