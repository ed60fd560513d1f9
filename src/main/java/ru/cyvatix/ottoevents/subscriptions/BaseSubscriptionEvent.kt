/*
 * Common base that gives each subscription event the task it concerns.
 */
package ru.cyvatix.ottoevents.subscriptions

import ru.cyvatix.subscriptions.SubscriptionTask

abstract class BaseSubscriptionEvent(val subscriptionTask: SubscriptionTask)
