/*
 * Callable that reads and consumes the last stored notification JSON for one direction
 * subscription and parses it into a GroupNotificationBody.
 */
package ru.cyvatix.repositories.subscriptions

import cyvatix.common.database.exceptions.DatabaseException

import com.google.gson.Gson

import java.util.concurrent.Callable

import ru.cyvatix.firebase.objects.GroupNotificationBody

internal class SendOpenPushEventCallable(
        private val repository: CommonSubscriptionsRepository,
        private val directionId: String
) : Callable<GroupNotificationBody?> {
    override fun call(): GroupNotificationBody? {
        // Locking on the shared database handler makes the read, clear and write one step for any
        // other code synchronizing on it.
        synchronized(repository.subscriptionsDBHandler) {
            return try {
                var payloadJson: String? = null
                val directionSubscription = repository.subscriptionsDBHandler.directionsModel.getDirectionById(directionId)
                if (directionSubscription != null) {
                    payloadJson = directionSubscription.lastNotificationJson
                    // Clearing before saving means a second call for the same direction finds
                    // null, so each stored notification is returned once.
                    directionSubscription.lastNotificationJson = null
                    repository.subscriptionsDBHandler.directionsModel.createOrUpdate(directionSubscription)
                }
                // Gson returns null for a null string, so a missing direction or an
                // already-consumed notification yields null.
                Gson().fromJson(payloadJson, GroupNotificationBody::class.java)
            } catch (exp: DatabaseException) {
                // Database failures collapse into the same null result as having no notification.
                null
            }
        }
    }
}
