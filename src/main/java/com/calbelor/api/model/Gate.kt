package com.calbelor.api.model

import java.io.Serializable

/**
 * A booking site that answers hotel searches. showToUser tells whether the search progress lists
 * it, order is its place in that list.
 */
data class Gate(
    val id: Int,
    val name: String,
    val showToUser: Boolean = true,
    val order: Int = 0
) : Serializable
