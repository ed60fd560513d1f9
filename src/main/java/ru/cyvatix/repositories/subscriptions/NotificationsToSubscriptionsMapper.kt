/*
 * Rx function that collects the pushId of every notification in a grouped body, keeping their
 * order; an empty group yields an empty list.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Function

import ru.cyvatix.firebase.objects.GroupNotificationBody
import ru.cyvatix.firebase.objects.SubscriptionNotificationBody

internal object NotificationsToSubscriptionsMapper : Function<GroupNotificationBody, List<String>> {
    override fun apply(body: GroupNotificationBody): List<String> {
        return body.notifications.map { obj: SubscriptionNotificationBody -> obj.pushId }
    }
}
