/*
 * Rx function that reports a push as opened through the repository's notification service and
 * returns that call's result.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Function

internal class OpenPushEventSender(
        private val repository: CommonSubscriptionsRepository
) : Function<String, Any> {
    override fun apply(pushId: String): Any {
        return repository.notificationsService.sendOpenPushEvent(pushId)
    }
}
