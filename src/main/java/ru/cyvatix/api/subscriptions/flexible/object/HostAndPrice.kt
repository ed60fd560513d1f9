/*
 * Pairs a host string with an integer price value.
 */
package ru.cyvatix.api.subscriptions.flexible.`object`

data class HostAndPrice(val host: String, val value: Int)
