package com.calbelor.api.model

import java.io.Serializable

/**
 * A district of a city; id -1 stands for hotels outside any known district.
 */
data class District(
    val id: Int,
    val name: String,
    val path: String
) : Serializable, Comparable<District> {

    override fun compareTo(other: District): Int = name.compareTo(other.name)
}
