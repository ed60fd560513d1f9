/*
 * Request body holding a single integer flexibility value.
 */
package ru.cyvatix.api.subscriptions.params

data class SubscriptionFlexibilityParams(val flexibility: Int)
