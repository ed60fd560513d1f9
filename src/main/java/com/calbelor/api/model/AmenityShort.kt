package com.calbelor.api.model

import java.io.Serializable

/**
 * An amenity as listed with search results: its slug, e.g. "tv", and display name.
 */
data class AmenityShort(
    val slug: String,
    val name: String
) : Serializable
