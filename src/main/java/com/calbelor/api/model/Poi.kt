/*
 * Serializable point record with no nullable properties, which Java accesses through getters.
 */
package com.calbelor.api.model

import java.io.Serializable

data class Poi(
    val id: Int,
    val name: String,
    val category: String,
    val coordinates: Coordinates,
    val metaSearchRequired: Boolean
) : Serializable
