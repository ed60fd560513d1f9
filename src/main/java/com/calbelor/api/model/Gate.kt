package com.calbelor.api.model

import java.io.Serializable

/**
 * A booking site that answers hotel searches.
 */
data class Gate(
    val id: Int,
    val name: String
) : Serializable
