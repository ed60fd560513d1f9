/*
 * Wraps a single month code string for subscription payloads.
 */
package ru.cyvatix.api.subscriptions.flexible.`object`

data class Month(val code: String)
