/*
 * Holds the notifications service for notification statistics and has no other members.
 */
package ru.cyvatix.statistics

import ru.cyvatix.api.notifications.NotificationsService

class NotificationStatistics(
    val notificationsService: NotificationsService
)
