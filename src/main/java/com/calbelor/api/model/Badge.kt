package com.calbelor.api.model

import java.io.Serializable

/**
 * A label the server puts on a hotel, e.g. "top" or "cityCenter". color is a "#RRGGBB" string.
 */
data class Badge(
    val code: String,
    val label: String,
    val color: String,
    val showOnSearchCard: Boolean
) : Serializable
