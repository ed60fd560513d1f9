package ru.cyvatix.firebase.objects

/**
 * Declares no properties, so instances carry no data.
 */
class SubscriptionNotificationBody
