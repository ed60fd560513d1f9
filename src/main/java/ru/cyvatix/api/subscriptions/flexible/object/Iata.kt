/*
 * Location code paired with a type string such as "city".
 */
package ru.cyvatix.api.subscriptions.flexible.`object`

data class Iata(val code: String, val type: String)
