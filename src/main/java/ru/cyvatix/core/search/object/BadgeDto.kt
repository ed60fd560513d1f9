package ru.cyvatix.core.search.`object`

import java.io.Serializable

/**
 * A badge the server gives a ticket: its place among the ticket's badges, texts, colour (as
 * "#rrggbb") and type (a type ending in "_baggage" is about baggage).
 */
class BadgeDto(
    val position: Int = 0,
    val title: String = "",
    val description: String = "",
    val color: String = "",
    val type: String = "",
) : Serializable
