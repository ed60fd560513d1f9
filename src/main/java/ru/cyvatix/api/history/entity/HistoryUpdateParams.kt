/*
 * Wraps a User as the single field of an update payload.
 */
package ru.cyvatix.api.history.entity

data class HistoryUpdateParams(
    val user: User
)
