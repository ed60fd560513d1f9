/*
 * Rx Action that, when run, empties the repository's flexible-subscription table.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Action

internal class CleanFlexibleSubscriptionsAction(
    private val repository: CommonSubscriptionsRepository
) : Action {
    override fun run() {
        repository.flexibleSubscriptionsDao.removeAll()
    }
}
