/*
 * Deletes subscription rows one id at a time, building and running a separate delete statement for
 * each id in the set. call returns null and lets any SQLException propagate to the caller.
 */
package ru.cyvatix.subscriptions

import java.sql.SQLException
import java.util.concurrent.Callable

class DeleteSubscriptionsCallable(private val dao: FlexibleSubscriptionsDao, private val idList: Set<String>) :
    Callable<Void> {

    @Throws(SQLException::class)
    override fun call(): Void? {
        for (id in idList) {
            val deleteBuilder = dao.commonDao.dao.deleteBuilder()
            deleteBuilder.where().eq("id", id)
            deleteBuilder.delete()
        }
        return null
    }
}
